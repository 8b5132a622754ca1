package app.timeline2

import com.quaranix.messenger.android.feature.home.HomeActivity
import home.SyncDirection

/** The timeline shows in the home screen: its tab's badge of new items goes. */
fun HomeActivity.onTimelineShown() = updateTabBadge(SyncDirection.TIMELINE, false)
