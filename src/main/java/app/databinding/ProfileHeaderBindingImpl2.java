package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Header binding that contains an included avatar binding and forwards rebind work to it.
 */
public final class ProfileHeaderBindingImpl2 extends ConstraintCardBinding {

    /**
     * Nine binding slots in total, matching the highest index used below plus one.
     */
    public static final k5.m_2 sIncludes = new k5.m_2(9);
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        // view 1 includes the "view_avatar" layout as binding index 2
        sIncludes.S(1, new String[]{"view_avatar"}, new int[]{2}, new int[]{2131558757});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362203, 3);
        sViewsWithIds.put(2131362816, 4);
        sViewsWithIds.put(2131362817, 5);
        sViewsWithIds.put(2131362815, 6);
        sViewsWithIds.put(2131362819, 7);
        sViewsWithIds.put(2131362818, 8);
    }

    @Override
    public final void H() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        // The included binding is rebound after this one's flags are cleared.
        cardBottom.I();
    }

    @Override
    public final boolean K() {
        synchronized (this) {
            // Pending work in either this binding or the included one counts as pending.
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (cardBottom.K()) {
            return true;
        }
        return false;
    }

    @Override
    public final void M() {
        synchronized (this) {
            // Bit 2 forces a full rebind; bit 1 marks the included binding changed.
            mDirtyFlags = 2L;
        }
        // Invalidating the child first keeps both bindings consistent on the next pass.
        cardBottom.M();
        S();
    }

    @Override
    public final boolean Q(int localFieldId, int fieldId, Object object) {
        // Only local field 0, the included avatar binding, is observed.
        if (localFieldId == 0) {
            AvatarItemBinding2 avatarBinding = (AvatarItemBinding2) object;
            if (fieldId == 0) {
                synchronized (this) {
                    mDirtyFlags |= 1L;
                    return true;
                }
            }
        }
        return false;
    }

    public ProfileHeaderBindingImpl2(F2.c_2 bindingComponent, View root, FrameLayout frameLayout,
            ConstraintLayout constraintLayout, AvatarItemBinding2 cardBottom, View firstView,
            AppCompatImageView imageView, View secondView, TextView firstTextView, TextView secondTextView) {
        super(bindingComponent, root, frameLayout, constraintLayout, cardBottom, firstView, imageView, secondView,
                firstTextView, secondTextView);
    }
}
