package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;

/**
 * ComposeView host that binds no variables, so H only clears the flags.
 */
public final class ComposeScreenBinding extends app.databinding.ComposeHostBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Maps a view id to slot 1, with the root at slot 0.
        sViewsWithIds.put(2131362191, 1);
    }

    public long mDirtyFlags;

    @Override
    public final void H() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean K() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void M() {
        synchronized (this) {
            // Bit 1 only marks that the first pass is pending.
            mDirtyFlags = 1L;
        }
        S();
    }

    @Override
    public final boolean Q(int localFieldId, int fieldId, Object object) {
        // Nothing is observed, so notifications never dirty this binding.
        return false;
    }

    public ComposeScreenBinding(F2.c_2 bindingComponent, View root, ComposeView composeView) {
        super(bindingComponent, root, composeView);
    }

}
