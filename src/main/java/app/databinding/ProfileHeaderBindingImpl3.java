package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.flexbox.FlexboxLayout;

/**
 * Binding for the profile header. It includes one nested avatar layout.
 */
public final class ProfileHeaderBindingImpl3 extends ProgressRowBinding {

    public static final k5.m_2 includedLayouts;

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        // The root and views array holds 11 slots. Slot 1 is reserved for the included avatar
        // binding, slots 2 to 10 are for the id-mapped views below, and slot 0 is the root.
        k5.m_2 includedLayouts2 = new k5.m_2(11);
        includedLayouts = includedLayouts2;
        includedLayouts2.S(0, new String[]{"view_avatar"}, new int[]{1}, new int[]{2131558757});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131363485, 2);
        sparseIntArray.put(2131363486, 3);
        sparseIntArray.put(2131362553, 4);
        sparseIntArray.put(2131361943, 5);
        sparseIntArray.put(2131363313, 6);
        sparseIntArray.put(2131363268, 7);
        sparseIntArray.put(2131363159, 8);
        sparseIntArray.put(2131362307, 9);
        sparseIntArray.put(2131362850, 10);
    }

    public ProfileHeaderBindingImpl3(View[] rootViews) {
        Object[] boundViews = F2.i_2.P(rootViews, 11, includedLayouts, sViewsWithIds);
        View view = rootViews[0];
        TextView textView = (TextView) boundViews[5];
        TextView textView2 = (TextView) boundViews[9];
        FlexboxLayout flexboxLayout = (FlexboxLayout) boundViews[4];
        ImageView imageView = (ImageView) boundViews[10];
        TextView textView3 = (TextView) boundViews[8];
        ImageView imageView2 = (ImageView) boundViews[7];
        // The argument order must match the superclass constructor. Swapping two views of the same
        // type would compile but bind the wrong widgets.
        super(null, view, textView, textView2, imageView, textView3, imageView2, (TextView) boundViews[6], (AvatarItemBinding2) boundViews[1], (ProgressBar) boundViews[2], (ImageView) boundViews[3]);
        // All bits are set so the first M() and H() pass treats every binding as stale.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) boundViews[0]).setTag(null);
        // Link the included avatar binding back to this containing binding.
        if (this.avatar != null) {
            this.avatar.n = this;
        }
        // The root views must be registered before M() schedules the first rebind.
        V(rootViews);
        M();
    }

    @Override
    public final void H() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        this.avatar.I();
    }

    @Override
    public final boolean K() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return this.avatar.K();
    }

    @Override
    public final void M() {
        synchronized (this) {
            // Bit 2 is the "rebind all" flag. Bit 1 is reserved for changes to the avatar field.
            this.mDirtyFlags = 2L;
        }
        this.avatar.M();
        S();
    }

    @Override
    public final boolean Q(int localFieldId, int fieldId, Object obj) {
        if (localFieldId == 0) {
            AvatarItemBinding2 avatarItemBinding2 = (AvatarItemBinding2) obj;
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            }
        }
        return false;
    }
}
