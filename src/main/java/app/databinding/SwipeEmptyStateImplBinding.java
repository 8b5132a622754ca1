/*
 * Concrete binding for fragment_homepage, built by create from an inflated root. create maps five
 * slots by view id, passes four of them to the base class in a different order, clears the root's
 * layout tag, attaches itself to the root and requests a binding pass. The layout has no variables
 * or observed fields, so that pass only resets the dirty flag that invalidateAll set.
 */
package app.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quaranix.messenger.android.R;
import com.quaranix.messenger.android.views.RecyclerViewSupportingEmptyState;
import com.google.android.material.textview.MaterialTextView;

    public final class SwipeEmptyStateImplBinding extends SwipeEmptyStateBinding {
        /**
         * Ids map to slots 1 to 4, and slot 0 is the root ConstraintLayout; the array mapBindings
         * fills therefore has five slots.
         */
        public static final SparseIntArray sViewsWithIds = new SparseIntArray();

        public long mDirtyFlags;

        static {
            sViewsWithIds.put(R.id.swipe_refresh1, 1);
            sViewsWithIds.put(R.id.compose_view2, 2);
            sViewsWithIds.put(R.id.recycler_view3, 3);
            sViewsWithIds.put(R.id.text_view4_2, 4);
        }

        @Override
        public final void executeBindings() {
            synchronized (this) {
                this.mDirtyFlags = 0L;
            }
        }

        @Override
        public final boolean hasPendingBindings() {
            synchronized (this) {
                if (this.mDirtyFlags != 0L)
                    return true;
                return false;
            }
        }

        @Override
        public final void invalidateAll() {
            synchronized (this) {
                this.mDirtyFlags = 1L;
            }
            requestRebind();
        }

        @Override
        public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            return false;
        }

        public SwipeEmptyStateImplBinding(DataBindingComponent bindingComponent, View root, ComposeView composeView,
                MaterialTextView titleText, RecyclerViewSupportingEmptyState recyclerView,
                SwipeRefreshLayout swipeRefresh) {
            super(bindingComponent, root, composeView, titleText, recyclerView, swipeRefresh);
        }
    

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set through a BR id.
        return false;
    }

    /**
     * Builds the binding of layout fragment_homepage from its inflated root; the data-binding mapper
     * calls this once the root's tag matched.
     */
    public static SwipeEmptyStateImplBinding create(DataBindingComponent bindingComponent, View view) {
        Object[] views = mapBindings(bindingComponent, view, 5, null, sViewsWithIds);
        // Argument order differs from slot order: slot 2 goes to composeView, 4 to titleText, 3 to
        // recyclerView and 1 to swipeRefresh, matching the id map (compose_view2 at 2,
        // text_view4_2 at 4).
        SwipeEmptyStateImplBinding binding = new SwipeEmptyStateImplBinding(bindingComponent, view, (ComposeView) views[2], (MaterialTextView) views[4], (RecyclerViewSupportingEmptyState) views[3], (SwipeRefreshLayout) views[1]);
        // Replaced by 1 in invalidateAll below; in between, the root in slot 0 is cast to
        // ConstraintLayout, which throws if the root is another type, and its plain tag is
        // cleared.
        binding.mDirtyFlags = -1L;
        ((ConstraintLayout) views[0]).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }
}
