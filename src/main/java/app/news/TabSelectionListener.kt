package app.news

import com.google.android.material.tabs.TabLayout
import com.quaranix.messenger.android.feature.home.news.NewsFeedsFragment
import feed.BackPressHandler
import feed.FeedListener

/**
 * The feed tabs of a news feeds screen (kind 0): tapping the tab that is already selected takes its page back
 * to the top of its list.
 */
class TabSelectionListener(val fragment: NewsFeedsFragment, val kind: Int) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab) {}

    override fun onTabUnselected(tab: TabLayout.Tab) {}

    override fun onTabReselected(tab: TabLayout.Tab) {
        // The pager's adapter tags each page fragment "f" plus its position.
        when (val page = fragment.childFragmentManager.findFragmentByTag("f" + tab.position)) {
            is FeedListener -> page.scrollToTop()
            is BackPressHandler -> page.onBackPressed()
        }
    }
}
