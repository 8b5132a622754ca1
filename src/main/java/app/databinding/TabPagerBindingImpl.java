package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Binding with no variables; one dirty bit only forces the initial rebind.
 */
public final class TabPagerBindingImpl extends TabPagerBinding2 {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        // Id views take indexes 1 and 2; index 0 is the root.
        sViewsWithIds.put(2131362606, 1);
        sViewsWithIds.put(2131362607, 2);
    }

    @Override
    public final void H() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean K() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void M() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        S();
    }

    @Override
    public final boolean Q(int i, int i2, Object obj) {
        // Nothing is observed, so notifications are refused.
        return false;
    }

    public TabPagerBindingImpl(F2.c_2 bindingComponent, View root, LinearLayout container, TabLayout tabLayout, ViewPager2 viewPager) {
        super(bindingComponent, root, container, tabLayout, viewPager);
    }
}
