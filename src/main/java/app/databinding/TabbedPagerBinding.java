/*
 * Concrete binding for layout activity_communities_list, built by create from an inflated root.
 * create maps five slots and hands the coordinator root, app bar, tabs and pager to the base
 * class. It then clears the tags it read, binds the included toolbar layout found in slot 2 and
 * schedules a pass. With no variables, that pass only resets the dirty flag.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.quaranix.messenger.android.R;

    public final class TabbedPagerBinding extends TabsPagerBinding {
        /**
         * Only tabs and view_pager are mapped by id, to slots 3 and 4; slots 0 to 2 are filled
         * from the tags mapBindings reads on the root and its tagged children.
         */
        public static final SparseIntArray sViewsWithIds = new SparseIntArray();

        public long mDirtyFlags;

        static {
            sViewsWithIds.put(R.id.tabs, 3);
            sViewsWithIds.put(R.id.view_pager, 4);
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

        public TabbedPagerBinding(DataBindingComponent bindingComponent, View root, AppBarLayout appbarTabbedPager,
                CoordinatorLayout coordinatorTabbedPager, TabLayout tabLayoutTabbedPager,
                ViewPager2 viewPager2TabbedPager) {
            super(bindingComponent, root, appbarTabbedPager, coordinatorTabbedPager, tabLayoutTabbedPager,
                    viewPager2TabbedPager);
        }
    

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set through a BR id.
        return false;
    }

    /**
     * Builds the binding of layout activity_communities_list from its inflated root; the data-binding mapper
     * calls this once the root's tag matched.
     */
    public static TabbedPagerBinding create(DataBindingComponent bindingComponent, View view) {
        Object[] bindings = mapBindings(bindingComponent, view, 5, null, sViewsWithIds);
        var appBar = (AppBarLayout) bindings[1];
        var coordinator = (CoordinatorLayout) bindings[0];
        // Slot 2 holds the included toolbar's root when mapBindings found one; it is passed to
        // ToolbarBinding.bind below, and the null check skips that if the slot stayed empty.
        var includedLayout = bindings[2];
        // Slot 1 becomes the app bar, slot 0 (the root) the coordinator, slot 3 the tab layout and
        // slot 4 the pager.
        TabbedPagerBinding binding = new TabbedPagerBinding(bindingComponent, view, (AppBarLayout) bindings[1], (CoordinatorLayout) bindings[0], (TabLayout) bindings[3], (ViewPager2) bindings[4]);
        // Replaced by 1 when invalidateAll runs below.
        binding.mDirtyFlags = -1;
        binding.appBar.setTag(null);
        binding.coordinator.setTag(null);
        if (includedLayout != null) {
            ToolbarBinding.bind((View) includedLayout);
        }
        // Done after the tags on the app bar and coordinator were cleared, so the root then
        // carries this binding instead of its layout marker.
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }
}
