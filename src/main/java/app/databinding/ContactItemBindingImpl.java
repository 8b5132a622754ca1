package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;

/**
 * Contact row binding whose only observed field is the included avatar header.
 */
public final class ContactItemBindingImpl extends ContactItemBinding {
    public static final k5.m_2 includedLayouts;
    public static final SparseIntArray viewIdMap;

    public long dirtyFlags;

    static {
        k5.m_2 includedLayouts2;
        includedLayouts2 = new k5.m_2(3);
        includedLayouts = includedLayouts2;
        // Slot 0 hosts the contact item layout at index 1; index 2 is the plain view listed in
        // viewIdMap.
        includedLayouts2.S(0, new String[]{"adapter_item_contact"}, new int[]{1}, new int[]{2131558481});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(2131363252, 2);
    }

    @Override
    public final boolean K() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // A pending change inside the header alone still makes the whole row dirty.
        if (this.contactInclude.K()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean Q(int indexType, int localFieldId, Object obj) {
        // Only field index 0, the header, is handled; any other index reports no change.
        return indexType == 0 && onChangeContactInclude((AvatarHeaderBinding) obj, localFieldId);
    }

    private boolean onChangeContactInclude(AvatarHeaderBinding contactInclude, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    public ContactItemBindingImpl(F2.c_2 bindingComponent, View root, AvatarHeaderBinding contactInclude, CheckBox checkBox) {
        super(bindingComponent, root, contactInclude, checkBox);
    }

    @Override
    public final void H() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        // The row has no expressions of its own, so the rebind just runs the header's pending
        // bindings.
        this.contactInclude.I();
    }

    @Override
    public final void M() {
        synchronized (this) {
            // Bit 2 is outside the header's bit 1, meaning invalidate all.
            this.dirtyFlags = 2L;
        }
        this.contactInclude.M();
        S();
    }
}
