package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

    /**
     * Concrete tabbed pager binding; only two ids are mapped here, which start at slot 3.
     */
    public final class TabbedPagerBinding extends TabsPagerBinding {
        public static final SparseIntArray sViewsWithIds = new SparseIntArray();

        public long mDirtyFlags;

        static {
            // Slots 0 to 2 are not listed because those views are not looked up through this id
            // map.
            sViewsWithIds.put(2131362163, 3);
            sViewsWithIds.put(2131362164, 4);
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
                if (this.mDirtyFlags != 0L)
                    return true;
                return false;
            }
        }

        /**
         * The single dirty bit covers the whole layout, because there are no per-field flags.
         */
        @Override
        public final void M() {
            synchronized (this) {
                this.mDirtyFlags = 1L;
            }
            S();
        }

        /**
         * Always false, since the layout observes nothing.
         */
        @Override
        public final boolean Q(int localFieldId, int fieldId, Object object) {
            return false;
        }

        public TabbedPagerBinding(F2.c_2 bindingComponent, View root, AppBarLayout appbarTabbedPager,
                CoordinatorLayout coordinatorTabbedPager, TabLayout tabLayoutTabbedPager,
                ViewPager2 viewPager2TabbedPager) {
            super(bindingComponent, root, appbarTabbedPager, coordinatorTabbedPager, tabLayoutTabbedPager,
                    viewPager2TabbedPager);
        }
    }
