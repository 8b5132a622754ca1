/*
 * Supplies a two-page pager for one event: a details page and the event's timeline page. Each page
 * is a fresh fragment whose arguments carry the event, its id and the timeline permission flag.
 */
package app.event.details

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.model2.Event
import app.news.FeedType
import app.timeline2.TimelineFragment

class EventDetailsPagerAdapter(
    fragmentActivity: FragmentActivity,
    val eventDetails: Event,
    val createTimelinePermission: Boolean,
) : FragmentStateAdapter(fragmentActivity.supportFragmentManager, fragmentActivity.lifecycle) {

    /**
     * Fixed at two, so positions 0 and 1 are the only ones requested; the blank fragment branch
     * only covers other values.
     */
    override fun getItemCount(): Int = 2

    // Page 0 shows the event details, page 1 the event's timeline.
    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> EventDetailFragment().also { fragment ->
                fragment.arguments = Bundle().apply { putSerializable("event_details", eventDetails) }
            }
            1 -> TimelineFragment().also { fragment ->
                fragment.arguments = Bundle().apply {
                    // The timeline is keyed by the event's id under senderId, with EVENT_TIMELINE
                    // as its feed type and the caller's permission flag for creating items.
                    putString("senderId", eventDetails.id)
                    putSerializable(
                        "feedType",
                        FeedType.EVENT_TIMELINE
                    )
                    putBoolean(
                        "createTimelineItemPermission",
                        createTimelinePermission
                    )
                }
            }
            else -> Fragment()
        }
    }
}
