/*
 * Page-change callback for a ViewPager2 whose target is cast according to mode. In mode 0 it keeps
 * the photo screen's title in step with the page. Otherwise it drives a news feeds fragment: it
 * tracks the tab switch for community and page timelines, tells the host which app was picked,
 * refreshes the action button and starts observing the selected app.
 */
package app.photo.detail

import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import app.analytics.AnalyticsPropertiesBuilder
import app.news.FeedType
import app.news.observeAppsWhenStarted
import app.evtafen.EvtaFenKind as EvtaFen
import com.quaranix.messenger.android.feature.home.news.NewsFeedsFragment
import com.quaranix.messenger.android.feature.photo.PhotoDetailActivity
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * The meaning of target depends on mode: 0 an activity, otherwise a news feeds fragment (modes 1 and 2,
 * which no file creates, stand in MergedViewPagerDispatcher).
 */
class ViewPagerDispatcher(
    val target: Any?,
    val mode: Int
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        when (mode) {
            // Titles are 1-based, so page 0 shows as 1.
            0 -> {
                (target as PhotoDetailActivity).updateTitle(position + 1)
            }
            else -> {
                // Any mode other than 0 treats target as a news feeds fragment.
                val fragment = target as NewsFeedsFragment
                fragment.onPrepared()
                val value = fragment.feedsTabAdapter.getApp(position)

                val viewModel = fragment.viewModel
                when (val feedType = viewModel.feedType) {
                    FeedType.COMMUNITY_TIMELINE, FeedType.PAGE_TIMELINE -> {
                        val screenName = if (feedType == FeedType.COMMUNITY_TIMELINE) "Community" else "Page"
                        // For example, page 0 of a community timeline whose app key maps to INFO
                        // sends tabType Info, stateName Community and position 1.
                        viewModel.analyticsTracker.trackEvent(
                            "tab_navigation", AnalyticsPropertiesBuilder.build(
                                mapOf(
                                    "tabType" to when (EvtaFen.fromKey(value.key)) {
                                        EvtaFen.INFO, EvtaFen.ABOUT -> "Info"
                                        EvtaFen.ACTIVITY_STREAM_APP -> "All Apps"
                                        else -> "App"
                                    },
                                    "stateName" to screenName,
                                    "position" to (position + 1).toString()
                                )
                            )
                        )
                    }
                    else -> {}
                }
                // valueOf needs the uppercased key to name an EvtaFen constant exactly, or it
                // throws; Locale.US keeps the uppercasing independent of the device language.
                fragment.hostListener?.let { hostListener ->
                    hostListener.onAppSelected(EvtaFen.valueOf(value.key.uppercase(Locale.US)))
                }
                fragment.updateFloatingActionButton()
                // Launched in the view lifecycle scope, so the observation is cancelled when the
                // fragment's view is destroyed.
                fragment.viewLifecycleOwner.lifecycleScope.launch {
                    fragment.observeAppsWhenStarted(value)
                }
            }
        }
    }
}
