/*
 * Concrete binding for fragment_home_news, which has no expressions. create maps five slots, wraps
 * the toolbar's included view in its own binding, passes the views to the base constructor, clears
 * the layout tags, tags the root with this binding and invalidates it. Afterwards the class only
 * tracks dirtyFlags: invalidateAll sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings tests it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.quaranix.messenger.android.R;

public final class RefreshListBindingImpl extends FragmentHomeNewsBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags;

    static {
        // Slot 2 is filled by view ID with the toolbar's included view itself, not with a binding,
        // because no includes table is given to mapBindings.
        viewIdMap.put(2131362894, 2);
        viewIdMap.put(R.id.swipe_refresh3, 3);
        viewIdMap.put(R.id.recycler_view4, 4);
    }

    public RefreshListBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View root_, @NonNull LinearLayoutBinding toolbar, @NonNull ConstraintLayout root, @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout) {
        super(dataBindingComponent, root_, toolbar, root, recyclerView, refreshLayout);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // No observables are registered, so notifications are always ignored.
        if (localFieldId != 0) {
            return false;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set through a BR id.
        return false;
    }

    /**
     * Builds the binding of layout fragment_home_news from its inflated root; the data-binding mapper
     * calls this once the root's tag matched.
     */
    public static RefreshListBindingImpl create(DataBindingComponent bindingComponent, View view) {
        // Five slots: 0 and 1 come from binding tags, and 2 to 4 come from the IDs above.
        Object[] views = mapBindings(bindingComponent, view, 5, null, viewIdMap);
        Object include2 = views[2];
        // The included view is wrapped with LinearLayoutBinding.bind; when slot 2 stayed empty,
        // the toolbar argument is null.
        LinearLayoutBinding linearLayoutBinding2 = include2 != null ? LinearLayoutBinding.bind((View) include2) : null;
        ConstraintLayout constraintLayout0 = (ConstraintLayout) views[0];
        // views[0] serves as the root ConstraintLayout; the list comes from slot 4 and the refresh
        // layout from slot 3.
        RefreshListBindingImpl binding = new RefreshListBindingImpl(bindingComponent, view, linearLayoutBinding2, (ConstraintLayout) views[0], (RecyclerView) views[4], (SwipeRefreshLayout) views[3]);
        // All bits are set, then invalidateAll narrows the word to 1.
        binding.dirtyFlags = -1L;
        ((ConstraintLayout) views[1]).setTag(null);
        // Both layouts found by tag, slots 1 and 0, have their tags cleared.
        constraintLayout0.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }
}
