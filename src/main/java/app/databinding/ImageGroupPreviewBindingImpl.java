/*
 * Concrete binding for view_image_group, a root holding three included item_image_group_preview
 * bindings: itemOne, itemTwo and itemThree. create maps the includes into slots 1 to 3 and
 * attaches each one as a child. Each child is an observed local field whose change sets its own
 * bit in dirtyFlags (1, 2 or 4), while invalidateAll sets bit 8. executeBindings clears every bit
 * and then executes the three children in order. hasPendingBindings is true when this binding or
 * any child still has work.
 */
package app.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;
import com.quaranix.messenger.android.R;

public final class ImageGroupPreviewBindingImpl extends MultiItemBinding {
    /**
     * Describes where the three includes sit under the root; built once in the static block.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public long dirtyFlags;

    public ImageGroupPreviewBindingImpl(DataBindingComponent bindingComponent, View root, ItemImageGroupPreviewBinding itemOne, ItemImageGroupPreviewBinding itemTwo, ItemImageGroupPreviewBinding itemThree) {
        super(bindingComponent, root, itemOne, itemTwo, itemThree);
    }

    static {
        ViewDataBinding.IncludedLayouts includedLayouts2;
        // Four slots: the root plus one for each include.
        includedLayouts2 = new ViewDataBinding.IncludedLayouts(4);
        includedLayouts = includedLayouts2;
        // Root index 0 holds includes at slots 1, 2 and 3, each inflated from
        // item_image_group_preview.
        includedLayouts2.setIncludes(0, new String[]{"item_image_group_preview", "item_image_group_preview", "item_image_group_preview"}, new int[]{1, 2, 3}, new int[]{R.layout.item_image_group_preview, R.layout.item_image_group_preview, R.layout.item_image_group_preview});
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Stops at the first child that still has pending work.
        if (this.itemOne.hasPendingBindings() || this.itemTwo.hasPendingBindings() || this.itemThree.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int indexType, Object obj, int localFieldId) {
        // indexType is the local field index: 0, 1 and 2 match itemOne, itemTwo and itemThree, and
        // any other value reports no change.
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
        // Only field id 0 counts. For itemOne it sets bit 1 and leaves the bits of the other
        // children as they are.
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
            // Bit 2 belongs to itemTwo. For example, flags of 3 (1 | 2) mean both the first and
            // the second child changed.
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeItemThree(ItemImageGroupPreviewBinding itemThree, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 4 belongs to itemThree, so all three changed gives 7.
            this.dirtyFlags |= 4;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // The flags are cleared before the children run, so a change raised while they execute
            // marks this binding dirty again.
            this.dirtyFlags = 0L;
        }
        executeBindingsOn(this.itemOne);
        executeBindingsOn(this.itemTwo);
        executeBindingsOn(this.itemThree);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 8 is separate from the child bits 1, 2 and 4. Only its being nonzero matters,
            // because executeBindings tests no single bit.
            this.dirtyFlags = 8L;
        }
        this.itemOne.invalidateAll();
        this.itemTwo.invalidateAll();
        this.itemThree.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set through a BR id.
        return false;
    }

    /**
     * Builds the binding of layout view_image_group from its inflated root; the data-binding mapper
     * calls this once the root's tag matched.
     */
    public static ImageGroupPreviewBindingImpl create(DataBindingComponent bindingComponent, View view) {
        // No viewIdMap is passed: the only views this binding keeps are the root and the three
        // includes.
        Object[] bindings = mapBindings(bindingComponent, view, 4, includedLayouts, null);
        ImageGroupPreviewBindingImpl binding = new ImageGroupPreviewBindingImpl(bindingComponent, view, (ItemImageGroupPreviewBinding) bindings[1], (ItemImageGroupPreviewBinding) bindings[2], (ItemImageGroupPreviewBinding) bindings[3]);
        // Replaced with 8 by the invalidateAll call below.
        binding.dirtyFlags = -1L;
        // Each include found in the view is attached as a child; a null slot is skipped.
        if (bindings[1] != null) {
            binding.setContainedBinding((ViewDataBinding) bindings[1]);
        }
        if (bindings[2] != null) {
            binding.setContainedBinding((ViewDataBinding) bindings[2]);
        }
        if (bindings[3] != null) {
            binding.setContainedBinding((ViewDataBinding) bindings[3]);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }
}
