/*
 * Routes fragment events by the integer given at construction. Type 0 treats the payload as a post
 * id and shows a message for it. Every other type binds item clicks for the given timeline data.
 */
package app.timeline.details

import app.loader2.ChatNavigator

class TimelineEventConsumer2(
    private val presenter: BaseTimelineDetailsFragment,
    private val eventType: Int
) : Function1<Any?, Unit> {
    override fun invoke(eventData: Any?) {
        when (eventType) {
            1 -> {
                val timelineData = eventData as TimelineItemWithMentions

                presenter.bindTimelineItemClicks(timelineData)
            }
            0 -> {
                val commsPostId = eventData as String

                ChatNavigator.showMessage(presenter, commsPostId)
            }
            else -> {
                val timelineData = eventData as TimelineItemWithMentions

                presenter.bindTimelineItemClicks(timelineData)
            }
        }
    }
}
