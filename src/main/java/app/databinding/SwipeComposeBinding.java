/*
 * Binds the timeline fragment layout. create maps seven slots and wraps the include in slot 2 in
 * its own LinearLayoutBinding. It passes that binding and four mapped views to
 * FragmentTimelineBinding, then requests the first bind. With no bound expressions, the dirty flag
 * only marks whether a rebind is pending.
 */
package app.databinding;

import android.widget.FrameLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.quaranix.messenger.android.R;

public final class SwipeComposeBinding extends FragmentTimelineBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags;

    static {
        // Slots 2 to 6 come from view ids; slot 0 is the root and slot 1 a FrameLayout.
        viewIdMap.put(2131363479, 2);
        viewIdMap.put(R.id.compose_view3, 3);
        viewIdMap.put(R.id.swipe_refresh4, 4);
        viewIdMap.put(R.id.recycler_view5, 5);
        viewIdMap.put(R.id.text_view6_2, 6);
    }

    public SwipeComposeBinding(DataBindingComponent _bindingComponent, View _root,
                               TextView errorView, LinearLayoutBinding emptyStateView, RecyclerView emptyStateList, SwipeRefreshLayout swipeRefresh, ComposeView composeView) {
        super(_bindingComponent, _root, errorView, emptyStateView, emptyStateList, swipeRefresh, composeView);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There is nothing to bind, so only the flag is cleared.
            this.dirtyFlags = 0L;
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so every change notice returns false.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set through a BR id.
        return false;
    }

    /**
     * Builds the binding of layout fragment_timeline from its inflated root; the data-binding mapper
     * calls this once the root's tag matched.
     */
    public static SwipeComposeBinding create(DataBindingComponent bindingComponent, View view) {
        Object[] views = mapBindings(bindingComponent, view, 7, null, viewIdMap);
        Object include2 = views[2];
        // If the include is missing from the tree, emptyStateView is passed as null instead of a
        // binding.
        LinearLayoutBinding linearLayoutBinding2 = include2 != null ? LinearLayoutBinding.bind((View) include2) : null;
        // Argument order differs from slot order: errorView is slot 6, emptyStateList 5,
        // swipeRefresh 4 and composeView 3.
        SwipeComposeBinding binding = new SwipeComposeBinding(bindingComponent, view, (TextView) views[6], linearLayoutBinding2, (RecyclerView) views[5], (SwipeRefreshLayout) views[4], (ComposeView) views[3]);
        // invalidateAll, a few lines below, narrows this to 1.
        binding.dirtyFlags = -1L;
        ((ConstraintLayout) views[0]).setTag(null);
        ((FrameLayout) views[1]).setTag(null);
        // The root gets this binding's tag only after the two container views' tags are cleared.
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }
}
