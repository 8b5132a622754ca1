/*
 * Tab listener with two behaviours chosen by kind. With kind 0 the target is a NewsFeedsFragment:
 * selecting a tab stores its AppResponse on the fragment and a start time through
 * setLastLoadedPage, and leaving it stores an end time through setPageSize and passes both times
 * with the tab's app id to loadEntityFeed. Any other kind treats the target as a ViewPager2 and
 * only moves it to the selected tab's position. The view model fields link the two calls, so a
 * report uses the time of the latest selection.
 */
package app.news;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import com.quaranix.messenger.android.feature.home.news.FeedsViewModel;
import com.quaranix.messenger.android.feature.home.news.NewsFeedsFragment;
import com.quaranix.messenger.android.io.model.receive.AppResponse;

public final class PagerTrackingCallback implements TabLayout.OnTabSelectedListener {
    public final int kind;
    public final Object target;

    public PagerTrackingCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    private final void noOp() {}

    private final void noOpTab(TabLayout.Tab tab) {}

    // Tab selected: remembers the tab and when it was selected.
    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        int kind = this.kind;
        Object obj = this.target;
        // target is cast according to kind, so a kind 0 instance given anything but a
        // NewsFeedsFragment throws ClassCastException here.
        switch (kind) {
            case 0:
                NewsFeedsFragment fragment = (NewsFeedsFragment) obj;
                int realPageIndex = Integer.valueOf(tab.getPosition()).intValue();
                fragment.setAppResponse(fragment.getFeedsTabAdapter().getApp(realPageIndex));
                fragment.getViewModel().setLastLoadedPage(System.currentTimeMillis());
                return;
            default:
                ViewPager2 viewPager2 = (ViewPager2) obj;
                int realPageIndex2 = tab.getPosition();
                viewPager2.setCurrentItem(realPageIndex2);
                return;
        }
    }

    // Tab left: records the time and reports the visit of the left tab.
    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 0:
                NewsFeedsFragment fragment = (NewsFeedsFragment) obj;
                AppResponse feedsTabItem = null;
                // A null tab yields no position and no app, but the end time is still stored
                // below.
                Integer realPageIndex = tab != null ? (Integer) tab.getPosition() : null;
                if (realPageIndex != null) {
                    int realPosition = realPageIndex.intValue();
                    feedsTabItem = fragment.getFeedsTabAdapter().getApp(realPosition);
                }
                fragment.getViewModel().setPageSize(System.currentTimeMillis());
                if (feedsTabItem != null) {
                    fragment.getViewModel().getClass();
                    String appId = FeedsViewModel.Companion.resolveAppId(feedsTabItem);
                    // Example: selected at 1000 ms and left at 4000 ms gives loadEntityFeed(1000,
                    // 4000, appId); no feed call is made when the tab has no app.
                    fragment.getViewModel().loadEntityFeed(fragment.getViewModel().getLastLoadedPage(), fragment.getViewModel().getPageSize(), appId);
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 0:
                NewsFeedsFragment fragment = (NewsFeedsFragment) obj;
                long j = fragment.getViewModel().getLastLoadedPage();
                long j2 = fragment.getViewModel().getPageSize();
                String sh = "TrackingAppNew: ------ " + j + " ----- " + j2;
                System.out.println((Object) sh);
                return;
            default:
                return;
        }
    }
}
