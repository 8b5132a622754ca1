/*
 * Binds a layout with a swipe-to-refresh list and a header row, with no variables or observed
 * data. create maps six views into slots, passes four of them to the superclass fields and
 * requests one full rebind, which only clears the single dirty flag.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.quaranix.messenger.android.R;

public final class RefreshListWithTabBinding extends FragmentHomeNotificationsBinding {

    /**
     * Ids mapped to slots 1 to 5; slot 0 is the root coordinator layout.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipe_refresh1_2, 1);
        sViewsWithIds.put(R.id.flexbox4, 2);
        sViewsWithIds.put(2131363122, 3);
        sViewsWithIds.put(2131363123, 4);
        sViewsWithIds.put(R.id.recycler_view5_2, 5);
    }

    public long mDirtyFlags;

    public RefreshListWithTabBinding(DataBindingComponent bindingComponent, View root, LinearLayout appBarLayout,
            CoordinatorLayout coordinator, RecyclerView list, SwipeRefreshLayout refresh) {
        super(bindingComponent, root, appBarLayout, coordinator, list, refresh);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, so it is assigned rather than combined.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Nothing to evaluate: a rebind only clears the flag, after which hasPendingBindings
        // returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set through a BR id.
        return false;
    }

    /**
     * Builds the binding of layout fragment_home_notifications from its inflated root; the data-binding mapper
     * calls this once the root's tag matched.
     */
    public static RefreshListWithTabBinding create(DataBindingComponent bindingComponent, View view) {
        // 6 slots: the root plus the five ids above.
        Object[] views = mapBindings(bindingComponent, view, 6, null, sViewsWithIds);
        CoordinatorLayout coordinatorLayout0 = (CoordinatorLayout) views[0];
        // Slot 2 becomes appBarLayout, 5 the list and 1 the refresh layout, in the superclass's
        // constructor order rather than slot order.
        RefreshListWithTabBinding binding = new RefreshListWithTabBinding(bindingComponent, view, (LinearLayout) views[2], (CoordinatorLayout) views[0], (RecyclerView) views[5], (SwipeRefreshLayout) views[1]);
        binding.mDirtyFlags = -1L;
        // The root's lookup tag is cleared once the view is mapped.
        coordinatorLayout0.setTag(null);
        binding.setRootTag(view);
        // invalidateAll replaces the -1 with 0x1 and asks for the first rebind.
        binding.invalidateAll();
        return binding;
    }
}
