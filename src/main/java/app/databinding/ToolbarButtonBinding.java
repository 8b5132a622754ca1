package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Mini player control binding with no expressions; the five IDs are only mapped into view slots 1
 * to 5.
 */
public final class ToolbarButtonBinding extends PlayerControlBinding {

    public static final SparseIntArray idToIndex = new SparseIntArray();
    static {

        // The index values give each view's position in the bound array, so changing them shifts
        // which view lands in which constructor argument.
        idToIndex.put(2131362518, 1);
        idToIndex.put(2131362517, 2);
        idToIndex.put(2131362520, 3);
        idToIndex.put(2131362519, 4);
        idToIndex.put(2131362516, 5);
    }

    public long dirtyFlags;

    public ToolbarButtonBinding(final F2.c_2 bindingComponent, final View root, final ImageButton ibtnControlPPausePlayer,
            final TextView durPlayItem, final ImageView imageMinPlayer, final ProgressBar pbMinPlayer,
            final FrameLayout timeOutPlay, final ConstraintLayout root2) {
        super(bindingComponent, root, ibtnControlPPausePlayer, durPlayItem, imageMinPlayer, pbMinPlayer, timeOutPlay, root2);
    }
    @Override
    public final void H() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
    @Override
    public final boolean K() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final void M() {
        synchronized (this) {
            // One flag bit only; a rebind writes nothing, so K() just reports that a first pass is
            // pending.
            dirtyFlags = 0x1L;
        }
        S();
    }
    @Override
    public final boolean Q(final int localFieldId, final int index, final Object localFieldObj) {
        // Returns false for every field because this binding observes nothing.
        return false;
    }

}
