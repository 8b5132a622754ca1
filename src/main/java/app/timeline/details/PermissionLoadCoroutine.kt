/*
 * Asks the API for the item's permission under the collection that matches its type. It stores
 * whether the call succeeded in the event, page or workspace state, and other types are ignored.
 */
package app.timeline.details

import com.quaranix.messenger.android.io.model.receive.TimelineItemType

internal suspend fun TimelineDetailsViewModel.PermissionLoadCoroutine(itemId: String, timelineItemType: TimelineItemType) {
    val api = timelineInteractor.api
    when (timelineItemType) {
        TimelineItemType.EVENT -> eventPermission.value = api.getTimelineItemPermission("events", itemId).isSuccessful
        TimelineItemType.PAGE -> pagePermission.value = api.getTimelineItemPermission("pages", itemId).isSuccessful
        TimelineItemType.COMMUNITY -> workspacePermission.value = api.getTimelineItemPermission("workspaces", itemId).isSuccessful

        else -> {
        }
    }
}
