package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

/**
 * Binding with one included avatar layout at slot 1 and a mapped edit action at slot 2.
 */
public final class AvatarHeaderBinding2 extends MessageStatusBinding {

    public static final k5.m_2 includes = new k5.m_2(3);
    static {
        // The include lives under the root at index 0; its layout resource matches the one
        // AvatarItemBinding2 inflates.
        includes.S(0,
            new String[] {"view_avatar"},
            new int[] {1},
            new int[] {2131558757});
    }
    public static final SparseIntArray idToIndex = new SparseIntArray();
    static {

        idToIndex.put(2131362235, 2);
    }

    public long dirtyFlags;

    public AvatarHeaderBinding2(final F2.c_2 bindingComponent, final View root, final AvatarItemBinding2 avatar,
            final TextView actionEdit) {
        super(bindingComponent, root, avatar, actionEdit);
    }
    @Override
    public final void H() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // Only the included layout has work, so it is executed after clearing the local flags.
        this.statusIndicator.I();
    }
    @Override
    public final boolean K() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A pending change inside the include makes this binding report pending too.
        if (statusIndicator.K()) {
            return true;
        }
        return false;
    }
    @Override
    public final void M() {
        synchronized (this) {
            // 0x2 is the full rebind bit; 0x1 is reserved for changes signalled by the include.
            dirtyFlags = 0x2L;
        }
        statusIndicator.M();
        S();
    }
    @Override
    public final boolean Q(final int localFieldId, final int index, final Object localFieldObj) {
        switch (localFieldId) {
            // Slot 0 is the included avatar; other slots report no change.
            case 0 :
                return onChangeAvatar((AvatarItemBinding2) localFieldObj, index);
        }
        return false;
    }
    private boolean onChangeAvatar(AvatarItemBinding2 Avatar, int fieldId) {
        // field id 0: the whole observable changed
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

}
