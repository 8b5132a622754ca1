package app.timeline.details

import com.quaranix.messenger.android.io.model.receive.TimelineItemType

private suspend fun TimelineDetailsViewModel.PermissionLoadCoroutine(itemId: String, timelineItemType: TimelineItemType) {
    val api = timelineInteractor.api
    when (timelineItemType) {
        // Each of these types asks for permission under its own path segment and stores the
        // success flag in its own state.
        TimelineItemType.EVENT -> eventPermission.value = api.getTimelineItemPermission("events", itemId).data.success
        TimelineItemType.PAGE -> pagePermission.value = api.getTimelineItemPermission("pages", itemId).data.success
        TimelineItemType.WORKSPACE -> workspacePermission.value = api.getTimelineItemPermission("workspaces", itemId).data.success

        else -> {
        }
    }
}
