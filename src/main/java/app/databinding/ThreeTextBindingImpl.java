package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding built from an inflated view; the dirty flags start at -1 so every bit is set before the
 * first bind.
 */
public final class ThreeTextBindingImpl extends ThreeTextBinding4 {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // Index 0 is the root, so three ids give four slots for O().
        sViewsWithIds.put(2131361991, 1);
        sViewsWithIds.put(2131361992, 2);
        sViewsWithIds.put(2131361993, 3);
    }

    @Override
    public final void H() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean K() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void M() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        S();
    }

    @Override
    public final boolean Q(int i, int i2, Object obj) {
        return false;
    }

    public ThreeTextBindingImpl(View view) {
        // Views are collected before super() because the base constructor needs them; that makes
        // the binding component null.
        Object[] views = F2.i_2.O(view, 4, null, sViewsWithIds);
        TextView firstText = (TextView) views[1];
        TextView secondText = (TextView) views[2];
        super(null, view, firstText, secondText, (TextView) views[3]);
        ((ConstraintLayout) views[0]).setTag(null);
        // U(view) links the root to this binding before M() asks for the first rebind.
        U(view);
        M();
    }
}
