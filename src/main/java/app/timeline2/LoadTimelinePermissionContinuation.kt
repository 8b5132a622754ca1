/*
 * Asks the API for the permission of one timeline item, choosing the path segment from the item's
 * type, and forwards the result to the event stream for that type.
 */
package app.timeline2

import com.quaranix.messenger.android.io.model.receive.TimelineItemType

suspend fun TimelineViewModel.loadTimelinePermission(timelineItemType: TimelineItemType, timelineItemId: String) {
    // Only PAGE, EVENT and COMMUNITY make a request; any other type returns without calling the
    // API. Request errors are not caught here and reach the caller.
    when (timelineItemType) {
        TimelineItemType.PAGE -> {
            refreshEvents.i(
                timelineInteractor.api.getTimelineItemPermission(
                    "pages",
                    timelineItemId
                ).a.s0
            )
        }
        // EVENT forwards the item id when the flag holds and an empty string otherwise. For
        // example, id "42" with a false flag sends "".
        TimelineItemType.EVENT -> {
            messageEvents.i(
                if (timelineInteractor.api.getTimelineItemPermission(
                    "events",
                    timelineItemId
                ).a.s0
            ) timelineItemId else
                ""
            )
        }
        TimelineItemType.COMMUNITY -> {
            scrollEvents.i(
                timelineInteractor.api.getTimelineItemPermission(
                    "workspaces",
                    timelineItemId
                ).a.s0
            )
        }
        else -> {}
    }
}
