package app.databinding;

import android.view.View;

/**
 * Binding that hosts three included image group preview items and has no expressions of its own.
 */
public final class ImageGroupPreviewBindingImpl extends MultiItemBinding {
    public static final k5.m_2 includedLayouts;
    public long dirtyFlags;

    public ImageGroupPreviewBindingImpl(F2.c_2 bindingComponent, View root, ItemImageGroupPreviewBinding itemOne, ItemImageGroupPreviewBinding itemTwo, ItemImageGroupPreviewBinding itemThree) {
        super(bindingComponent, root, itemOne, itemTwo, itemThree);
    }

    static {
        k5.m_2 includedLayouts2;
        includedLayouts2 = new k5.m_2(4);
        includedLayouts = includedLayouts2;
        // Slot 0 holds three copies of the same item layout, bound to indexes 1 to 3.
        includedLayouts2.S(0, new String[]{"item_image_group_preview", "item_image_group_preview", "item_image_group_preview"}, new int[]{1, 2, 3}, new int[]{2131558641, 2131558641, 2131558641});
    }

    @Override
    public final boolean K() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Dirty if any included item has pending bindings, even when this binding's own flags are
        // clear.
        if (this.itemOne.K() || this.itemTwo.K() || this.itemThree.K()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean Q(int indexType, int localFieldId, Object obj) {
        // Field indexes 0 to 2 map to the three items, one dirty bit each (1, 2, 4).
        switch (indexType) {
            case 0:
                return onChangeItemOne((ItemImageGroupPreviewBinding) obj, localFieldId);
            case 1:
                return onChangeItemTwo((ItemImageGroupPreviewBinding) obj, localFieldId);
            case 2:
                return onChangeItemThree((ItemImageGroupPreviewBinding) obj, localFieldId);
            default:
                return false;
        }
    }

    private boolean onChangeItemOne(ItemImageGroupPreviewBinding itemOne, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeItemTwo(ItemImageGroupPreviewBinding itemTwo, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeItemThree(ItemImageGroupPreviewBinding itemThree, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    @Override
    public final void H() {
        // No expressions to evaluate here; clearing the flags and running each item's bindings is
        // the whole rebind.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        this.itemOne.I();
        this.itemTwo.I();
        this.itemThree.I();
    }

    @Override
    public final void M() {
        synchronized (this) {
            // Bit 8 lies beyond the three item bits, marking a full invalidation without claiming
            // any item changed.
            this.dirtyFlags = 8L;
        }
        this.itemOne.M();
        this.itemTwo.M();
        this.itemThree.M();
        S();
    }
}
