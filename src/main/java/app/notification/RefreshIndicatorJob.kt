package app.notification

/**
 * Reloads the first page while the refresh indicator is shown.
 */
internal suspend fun NotificationViewModel.refreshIndicatorJob() {
    readAllInProgress.value = true
    notificationRepository.loadNotificationsPage(
        page = 0,
        forceLoading = true
    ) {
        // Cleared both in the callback and after the call, so the indicator ends even if the
        // callback never runs.
        readAllInProgress.value = false
    }
    readAllInProgress.value = false
}
