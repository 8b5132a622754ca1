package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Binding for the refresh-list layout; no observed fields, so 0x1 is only the full-rebind bit.
 */
public final class RefreshListWithTabBinding extends RefreshListBinding3 {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Five mapped views occupy slots 1 to 5 of the bindings array; slot 0 is the root.
        sViewsWithIds.put(2131362958, 1);
        sViewsWithIds.put(2131362394, 2);
        sViewsWithIds.put(2131363122, 3);
        sViewsWithIds.put(2131363123, 4);
        sViewsWithIds.put(2131362957, 5);
    }

    public long mDirtyFlags;

    public RefreshListWithTabBinding(F2.c_2 bindingComponent, View root, LinearLayout appBarLayout,
            CoordinatorLayout coordinator, RecyclerView list, SwipeRefreshLayout refresh) {
        super(bindingComponent, root, appBarLayout, coordinator, list, refresh);
    }

    @Override
    public final void M() {
        synchronized(this) {
                // Overwrites pending bits with the full-rebind bit, then schedules a pass.
                mDirtyFlags = 0x1L;
        }
        S();
    }

    @Override
    public final boolean K() {
        synchronized(this) {
            // Read under the lock shared with the writers.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean Q(int localFieldId, int fieldId, Object object) {
        // No observed fields, so no change can mark this dirty.
        return false;
    }

    @Override
    public final void H() {
        synchronized(this) {
            // No views are bound to data, so executing only clears flags.
            mDirtyFlags = 0;
        }
    }
}
