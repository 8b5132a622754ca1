package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * No bound expressions; the flags only track a requested full rebind.
 */
public final class AppBarTabsBindingImpl extends TabPagerBinding {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        // Two view ids are mapped to slots 3 and 4 of the view array.
        sViewsWithIds.put(2131363095, 3);
        sViewsWithIds.put(2131363096, 4);
    }

    public AppBarTabsBindingImpl(DataBindingComponent dataBindingComponent, View view, AppBarLayout appBarLayout, CoordinatorLayout coordinatorLayout, TabLayout tabLayout, ViewPager2 viewPager2) {
        super(dataBindingComponent, view, appBarLayout, coordinatorLayout, tabLayout, viewPager2);
    }

    @Override
    public final void H() {
        synchronized (this) {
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
            // Bit 1 marks an invalidate-all before S() schedules the rebind.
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
