package app.photo.detail

import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import app.analytics.AnalyticsPropertiesBuilder
import app.news.FeedType
import app.news.ObserveAppsWhenStarted
import app.evtafen.EvtaFen
import com.quaranix.messenger.android.feature.home.news.NewsFeedsFragment
import com.quaranix.messenger.android.feature.photo.PhotoDetailActivity
import java.util.ArrayList
import java.util.ConcurrentModificationException
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * The meaning of target depends on mode: 0 an activity, 1 the X4.c_2 object, 2 a callback list,
 * otherwise a news feeds fragment.
 */
class ViewPagerDispatcher(
    val target: Any?,
    val mode: Int
) : ViewPager2.OnPageChangeCallback() {

    // Dispatches every event to a list of registered callbacks.
    constructor() : this(ArrayList<ViewPager2.OnPageChangeCallback>(3), 2)

    override fun onPageScrollStateChanged(state: Int) {
        when (mode) {
            1 -> {
                (target as X4.c_2).b(false)
            }
            // Callbacks must not be added or removed while iterating; the list iterator's
            // concurrent modification is rethrown as a state error.
            2 -> try {
                target as ArrayList<ViewPager2.OnPageChangeCallback>
                for (callback in target) {
                    callback.onPageScrollStateChanged(state)
                }
            } catch (e: ConcurrentModificationException) {
                throw IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e)
            }
        }
    }

    /**
     * Only the list dispatcher forwards scroll offsets; other modes ignore them.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        when (mode) {
            2 -> try {
                target as ArrayList<ViewPager2.OnPageChangeCallback>
                for (callback in target) {
                    callback.onPageScrolled(position, positionOffset, positionOffsetPixels)
                }
            } catch (e: ConcurrentModificationException) {
                throw IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e)
            }
        }
    }

    override fun onPageSelected(position: Int) {
        when (mode) {
            0 -> {
                (target as PhotoDetailActivity).updateTitle(position + 1)
            }
            1 -> {
                (target as X4.c_2).b(false)
            }
            2 -> try {
                target as ArrayList<ViewPager2.OnPageChangeCallback>
                for (callback in target) {
                    callback.onPageSelected(position)
                }
            } catch (e: ConcurrentModificationException) {
                throw IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e)
            }
            else -> {
                // Any mode other than 0, 1 or 2 treats target as a news feeds fragment.
                val fragment = target as NewsFeedsFragment
                fragment.onPrepared()
                val value = fragment.getFeedsTabAdapter().getApp(position)

                val viewModel = fragment.getViewModel()
                // Only community and page timelines send the tab navigation event; other feed
                // types skip tracking.
                when (val feedType = viewModel.feedType) {
                    FeedType.COMMUNITY_TIMELINE, FeedType.PAGE_TIMELINE -> {
                        val screenName = if (feedType == FeedType.COMMUNITY_TIMELINE) "Community" else "Page"
                        viewModel.analyticsTracker.trackEvent(
                            "tab_navigation", AnalyticsPropertiesBuilder.build(
                                mapOf(
                                    "tabType" to when (EvtaFen.fromKey(value.key)) {
                                        // Info and About both report as "Info"; the activity
                                        // stream reports as "All Apps", everything else as "App".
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
                fragment.getHostListener()?.let { hostListener ->
                    hostListener.onAppSelected(EvtaFen.valueOf(value.key.uppercase(Locale.US)))
                }
                fragment.updateFloatingActionButton()
                // Launched in the view lifecycle scope so the work is cancelled with the
                // fragment's view.
                fragment.viewLifecycleOwner.lifecycleScope.launch {
                    app.news.ObserveAppsWhenStarted(value)
                }
            }
        }
    }
}
