package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Empty-state binding spanning several root views instead of one.
 */
public final class EmptyStateBindingImpl extends ItemEmptyBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Begins fully dirty so pending work is reported until the first rebind.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(2131361895, 1);
        sViewsWithIds.put(2131361896, 2);
    }

    public EmptyStateBindingImpl(View[] roots) {
        // Three slots are collected across all the given roots.
        this(roots, F2.i_2.P(roots, 3, null, sViewsWithIds));
    }

    private EmptyStateBindingImpl(View[] roots, Object[] bindings) {
        // The first root serves as the binding's root view.
        super(0, roots[0], null);
        AppCompatImageView icon = (AppCompatImageView) bindings[1];
        AppCompatTextView text = (AppCompatTextView) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // V registers this binding on every root, not just the first.
        V(roots);
        M();
    }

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
            mDirtyFlags = 1L;
        }
        S();
    }

    @Override
    public final boolean Q(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
