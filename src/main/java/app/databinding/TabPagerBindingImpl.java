/*
 * Concrete binding for fragment_home_feeds with no variables. create maps the root LinearLayout
 * and the views with ids tab_layout1 and view_pager2 into slots 0 to 2. It then clears the root's
 * tag, attaches the binding to the root and forces a first rebind, which only resets the dirty
 * flag.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.quaranix.messenger.android.R;

public final class TabPagerBindingImpl extends FragmentHomeFeedsBinding {

    public static final SparseIntArray sViewsWithIds;
    /**
     * Only zero versus nonzero matters: -1 after create's assignment, 1 after invalidateAll and 0
     * after executeBindings.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab_layout1, 1);
        sViewsWithIds.put(R.id.view_pager2, 2);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // Nothing is observed, so any field change is reported as unchanged.
        return false;
    }

    public TabPagerBindingImpl(DataBindingComponent bindingComponent, View root, LinearLayout container, TabLayout tabLayout, ViewPager2 viewPager) {
        super(bindingComponent, root, container, tabLayout, viewPager);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set through a BR id.
        return false;
    }

    /**
     * Builds the binding of layout fragment_home_feeds from its inflated root; the data-binding mapper
     * calls this once the root's tag matched.
     */
    public static TabPagerBindingImpl create(DataBindingComponent bindingComponent, View view) {
        Object[] views = mapBindings(bindingComponent, view, 3, null, sViewsWithIds);
        LinearLayout linearLayout0 = (LinearLayout) views[0];
        TabPagerBindingImpl binding = new TabPagerBindingImpl(bindingComponent, view, (LinearLayout) views[0], (TabLayout) views[1], (ViewPager2) views[2]);
        binding.mDirtyFlags = -1L;
        // The root's plain tag is cleared once mapping is done with it; setRootTag then links the
        // root to this binding.
        linearLayout0.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }
}
