package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;

/**
 * Has no bound expressions, so the dirty flags only record whether a full rebind was requested.
 */
public final class ScrollContainerBindingImpl extends NestedScrollBinding {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        // Maps one view id to slot 1 of the binding's view array; slot 0 is taken by the root.
        sViewsWithIds.put(2131362225, 1);
    }

    public ScrollContainerBindingImpl(DataBindingComponent dataBindingComponent, View view, NestedScrollView nestedScrollView, LinearLayout linearLayout) {
        super(dataBindingComponent, view, nestedScrollView, linearLayout);
    }

    @Override
    public final void H() {
        synchronized (this) {
            // Nothing to rebind, so executing bindings only clears the flags.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean K() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void M() {
        synchronized (this) {
            // Bit 1 marks an invalidate-all; S() then schedules the pending rebind.
            this.mDirtyFlags = 1L;
        }
        S();
    }

    @Override
    public final boolean Q(int i, int i2, Object obj) {
        // No observed fields, so no change notification ever marks this binding dirty.
        return false;
    }
}
