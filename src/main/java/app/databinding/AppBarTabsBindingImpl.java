/*
 * Turns an inflated layout with an app bar, a coordinator, a tab strip and a view pager into typed
 * fields of TabPagerBinding, with no data variables. create walks the view tree once, builds the
 * binding, binds the included toolbar layout found in slot 2, clears the tags of the captured
 * views and registers itself on the root. The dirty-flag methods only track whether a rebind is
 * pending, because executeBindings has no expressions to evaluate and just clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.quaranix.messenger.android.R;

public final class AppBarTabsBindingImpl extends TabPagerBinding {

    /**
     * Maps view ids to slots in the array that mapBindings returns. The tab strip goes to slot 3
     * and the pager to slot 4; mapBindings fills slots 0 to 2 from tagged views.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Holds the pending-rebind bits and is always read and written under this object's lock. Any
     * nonzero value makes hasPendingBindings report true.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tabs_2, 3);
        sViewsWithIds.put(R.id.tab_pager, 4);
    }

    public AppBarTabsBindingImpl(DataBindingComponent dataBindingComponent, View view, AppBarLayout appBarLayout, CoordinatorLayout coordinatorLayout, TabLayout tabLayout, ViewPager2 viewPager2) {
        super(dataBindingComponent, view, appBarLayout, coordinatorLayout, tabLayout, viewPager2);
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
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 marks an invalidate-all before requestRebind() schedules the rebind.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Always returns false, so a field change never triggers a rebind of this binding.
     */
    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set through a BR id.
        return false;
    }

    /**
     * Builds the binding of layout activity_page_subscription from its inflated root; the data-binding mapper
     * calls this once the root's tag matched.
     */
    public static AppBarTabsBindingImpl create(DataBindingComponent bindingComponent, View view) {
        // Five slots: 0 is the root coordinator, 1 the app bar, 2 the included toolbar's root, 3
        // the tabs and 4 the pager. The include in slot 2 is not passed to the constructor.
        Object[] bindings = mapBindings(bindingComponent, view, 5, null, sViewsWithIds);
        var appBar = (AppBarLayout) bindings[1];
        var coordinator = (CoordinatorLayout) bindings[0];
        var includedLayout = bindings[2];
        AppBarTabsBindingImpl binding = new AppBarTabsBindingImpl(bindingComponent, view, (AppBarLayout) bindings[1], (CoordinatorLayout) bindings[0], (TabLayout) bindings[3], (ViewPager2) bindings[4]);
        // Sets all bits until invalidateAll below replaces them with 1.
        binding.mDirtyFlags = -1;
        if (includedLayout != null) {
            // Binds the toolbar include on its own; the binding it returns is not kept.
            ToolbarBinding.bind((View) includedLayout);
        }
        // Clears the binding tags that mapBindings read, now that the views are held in fields.
        binding.appBar.setTag((Object) null);
        binding.coordinator.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }
}
