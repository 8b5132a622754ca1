/*
 * Shows one shared event on a timeline details screen: the share message with mentions, an unread
 * marker, the event's cover image, title, start date and time, and the user's participation text.
 * The host must implement OnTimelineItemClickListener, which onAttach checks. bindItem first lets
 * the base class bind its part of the item, then fills the shared-event views from the item's
 * timeline. Taps on the clickable area go back to the host with the whole item.
 */
package app.timeline.details

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import com.quaranix.messenger.android.R
import databinding.FragmentTimelineDetailsSharedEventBinding
import dates.eventDateAndOrTimeFullFormat
import dates.eventStartTimeFormat
import dates.eventStartdateShortFormat
import app.binding.viewBinding
import extensions.setMentions
import java.util.Date
import java.util.Locale

class TimelineDetailsSharedEventFragment : SharedPageFragment(R.layout.fragment_timeline_details_shared_event, 0) {

    lateinit var onClickDetailsTimelineItem: OnTimelineItemClickListener

    init {
        // Set in init, so the value holds from construction, before any lifecycle callback runs.
        showFooter = false
    }

    private val binding by viewBinding(FragmentTimelineDetailsSharedEventBinding::bind)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails fast when the host lacks the listener, so the lateinit field is always set before
        // bindItem can use it in a click.
        if (context is OnTimelineItemClickListener) {
            onClickDetailsTimelineItem = context
        } else {
            throw RuntimeException("$context must implement OnClickDetailsTimelineItem")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    }

    override fun bindItem(timelineItem: TimelineItemWithMentions) {
        with(binding.sharedEvent) {
            super.bindItem(timelineItem)

            // With no timeline, none of the views below are touched and they keep what they showed
            // before.
            timelineItem.timeline?.let { timeline ->
                val timelineWrapper = timeline.timelineItem

                clickableViews.setOnClickListener {
                    onClickDetailsTimelineItem.onClickDetailsTimelineItem(timelineItem)
                }

                postHeaderView.bind(
                    timelineWrapper,
                    this@TimelineDetailsSharedEventFragment,
                    this@TimelineDetailsSharedEventFragment
                )
                // The message is rendered as Markdown. A missing message sets the text to null,
                // and the visibility check below hides the view.
                topText.text = timelineWrapper.relevantShareResponse?.data?.message?.let { markwon.toMarkdown(it) }
                topText.setMentions(
                    timelineItem.mentions,
                    this@TimelineDetailsSharedEventFragment,
                    this@TimelineDetailsSharedEventFragment.view
                )
                topText.setLinkTextColor(topText.context.getColor(R.color.blue))
                topText.isVisible = timelineWrapper.relevantShareResponse?.data?.message.isNullOrEmpty().not()

                // The marker shows only while the share is unread and its sticky expiry is later
                // than the current time in milliseconds. A null expiry counts as 0, so the marker
                // stays hidden.
                unreadIndicator.unreadIndicator.isVisible =
                    (timelineWrapper.relevantShareResponse?.unread == true) &&
                            (timelineWrapper.relevantShareResponse?.stickyExpiry ?: 0L) > Date().time

                val event = timelineWrapper.data?.event
                eventImage.apply {
                    val eventPhotoUrl = event?.imageUrls?.cover
                    // A null, empty or blank cover URL hides the image instead of loading it.
                    if (eventPhotoUrl?.isNotBlank() == true) {
                        imageLoader.load(eventPhotoUrl).into(this)
                        isVisible = true
                    } else {
                        isVisible = false
                    }
                }

                eventTitle.text = event?.title
                // Both start texts become null when the event or its start date is missing.
                eventCountDays.text = event?.startDate?.let { startdateString ->
                    eventStartdateShortFormat(startdateString, Locale.getDefault())
                }
                eventCountTime.text = event?.startDate?.let { startdateString ->
                    eventStartTimeFormat(startdateString, Locale.getDefault())
                }
                // Missing dates are passed as empty strings and a missing fullDay as false,
                // leaving their handling to eventDateAndOrTimeFullFormat.
                infoDateText.text = eventDateAndOrTimeFullFormat(
                    (event?.startDate ?: ""),
                    (event?.endDate ?: ""),
                    Locale.getDefault(),
                    (event?.fullDay ?: false)
                )
                participationButton.text = event?.myParticipationText
            }
        }
    }
}
