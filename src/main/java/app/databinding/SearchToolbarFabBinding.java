/*
 * Concrete binding for layout manage_group_channel_base_fragment, made by the static create method
 * from an inflated root. create maps the tree into thirteen slots and passes the root slot plus
 * nine others to the constructor. It then clears the root's layout tag, attaches the binding to
 * the root and schedules a binding pass. The dirty flag goes from -1 to 1 there and to 0 when the
 * pass runs; with no variables, the pass does nothing else.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.quaranix.messenger.android.R;
import com.quaranix.messenger.android.ui.custom.search.ToolbarWithSearch;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

    public final class SearchToolbarFabBinding extends ManageGroupChannelBaseFragmentBinding {
        /**
         * Maps each view id to its slot in the 13-slot array that mapBindings fills; the twelve
         * ids here take slots 1 to 12, and slot 0 is the root.
         */
        public static final SparseIntArray sViewsWithIds = new SparseIntArray();

        public long mDirtyFlags;

        static {
            sViewsWithIds.put(R.id.app_bar_4, 1);
            sViewsWithIds.put(R.id.toolbar_2, 2);
            sViewsWithIds.put(R.id.divider, 3);
            sViewsWithIds.put(R.id.second_frame_layout_2, 4);
            sViewsWithIds.put(R.id.second_text_view, 5);
            sViewsWithIds.put(R.id.second_recycler_view, 6);
            sViewsWithIds.put(R.id.second_divider, 7);
            sViewsWithIds.put(R.id.third_frame_layout, 8);
            sViewsWithIds.put(R.id.recycler_view_3, 9);
            sViewsWithIds.put(R.id.frameLayout_2, 10);
            sViewsWithIds.put(R.id.text_view_3, 11);
            sViewsWithIds.put(R.id.fab, 12);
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

        /**
         * Returns false for every change, so no observed field ever causes a rebind.
         */
        @Override
        public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            return false;
        }

        public SearchToolbarFabBinding(DataBindingComponent bindingComponent, View root, ConstraintLayout constraintLayout,
                RecyclerView recyclerView, TextView textView, FloatingActionButton actionButton,
                TextView secondTextView, RecyclerView secondRecyclerView, View firstView, View secondView,
                FrameLayout frameLayout, ToolbarWithSearch toolbarWithSearch) {
            super(bindingComponent, root, constraintLayout, recyclerView, textView, actionButton, secondTextView,
                    secondRecyclerView, firstView, secondView, frameLayout, toolbarWithSearch);
        }
    

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set through a BR id.
        return false;
    }

    /**
     * Builds the binding of layout manage_group_channel_base_fragment from its inflated root; the data-binding mapper
     * calls this once the root's tag matched.
     */
    public static SearchToolbarFabBinding create(DataBindingComponent bindingComponent, View view) {
        // Example of the mapping: the view with id fab lands in slot 12 and becomes actionButton,
        // and toolbar_2 lands in slot 2 and becomes toolbarWithSearch.
        Object[] bindings = mapBindings(bindingComponent, view, 13, null, sViewsWithIds);
        // The layout's root has to be a ConstraintLayout, or this cast throws ClassCastException.
        ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
        SearchToolbarFabBinding binding = new SearchToolbarFabBinding(bindingComponent, view, (ConstraintLayout) bindings[0], (RecyclerView) bindings[9], (TextView) bindings[11], (FloatingActionButton) bindings[12], (TextView) bindings[5], (RecyclerView) bindings[6], (View) bindings[3], (View) bindings[7], (FrameLayout) bindings[8], (ToolbarWithSearch) bindings[2]);
        // Replaced at once by invalidateAll below, which sets 1 and requests a rebind.
        binding.mDirtyFlags = -1L;
        // Clears the root's plain tag, the layout marker that mapBindings read, before setRootTag
        // stores the binding on the root.
        rootLayout.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }
}
