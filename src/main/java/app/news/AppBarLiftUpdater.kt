/*
 * Configures the home activity's app bar lift-on-scroll once the feed tabs are ready. With exactly
 * one tab, lifting follows the coordinator layout for the "timeline" key and the collapsing
 * toolbar image for any other key. With any other tab count, lifting is turned off and the app
 * bar's outline provider moves onto the fragment.
 */
package app.news

import com.quaranix.messenger.android.R
import com.quaranix.messenger.android.feature.home.HomeActivity
import com.quaranix.messenger.android.feature.home.news.NewsFeedsFragment

class AppBarLiftUpdater(private val fragment: NewsFeedsFragment) {

    suspend fun update() {
        updateAppBarLayout()
    }

    private suspend fun updateAppBarLayout() {
        fragment.waitForTabs()
        // If the fragment sits in any other activity, nothing changes.
        if (fragment.activity is HomeActivity) {
            val appBarLayout = (fragment.activity as HomeActivity).binding.appBarLayout
            if (fragment.feedsTabAdapter.apps.size == 1) {
                appBarLayout.setLiftOnScroll(true)
                val viewId = when (fragment.feedsTabAdapter.getApp(0).key) {
                    "timeline" -> R.id.coordinator_layout
                    else -> R.id.collapsing_toolbar_image
                }
                appBarLayout.setLiftOnScrollTargetViewId(viewId)
            } else {
                appBarLayout.setLiftOnScroll(false)
                // keep the outline provider on the fragment and remove it from the app bar
                if (appBarLayout.outlineProvider != null) {
                    // The provider is saved only when it is non-null, so a repeat call after it
                    // was cleared cannot overwrite the fragment's stored provider with null.
                    fragment.outlineProvider = appBarLayout.outlineProvider
                    appBarLayout.outlineProvider = null
                }
            }
        }
    }

}
