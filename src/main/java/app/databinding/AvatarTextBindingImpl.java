package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

/**
 * Binding that adds the avatar include; bit 1 is an avatar change and bit 2 a full rebind.
 */
public final class AvatarTextBindingImpl extends AvatarTextBinding {

    public static final k5.m_2 sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sIncludes = new k5.m_2(3);
        // The avatar layout is placed at view index 1 and the id-only view at index 2, which gives
        // three slots in all.
        sIncludes.S(0, new String[]{"view_avatar"}, new int[]{1}, new int[]{2131558757});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362233, 2);
    }

    @Override
    public final void H() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // The include is cleared together with this binding so that nothing stays pending.
        avatarBinding.I();
    }

    @Override
    public final boolean K() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // An avatar change alone still counts as pending work for this binding.
        if (avatarBinding.K()) {
            return true;
        }
        return false;
    }

    @Override
    public final void M() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        // The child is invalidated before S(), so one rebind pass covers it.
        avatarBinding.M();
        S();
    }

    @Override
    public final boolean Q(int i, int i2, Object obj) {
        // Only slot 0, the avatar, is watched; other indexes return false.
        if (i != 0) {
            return false;
        }
        return onAvatarChanged((AvatarItemBinding2) obj, i2);
    }

    // Marks the included avatar as dirty.
    private boolean onAvatarChanged(AvatarItemBinding2 avatarItemBinding2, int i) {
        // Only field id 0 sets the avatar bit; other ids are ignored.
        if (i == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    public AvatarTextBindingImpl(F2.c_2 bindingComponent, View root, AvatarItemBinding2 avatarItemBinding, TextView textView) {
        super(bindingComponent, root, avatarItemBinding, textView);
    }
}
