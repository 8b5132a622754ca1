package app.notification

import kotlinx.coroutines.CoroutineScope

/**
 * Reloads the first page while the refresh indicator is shown.
 */
internal suspend fun NotificationViewModel.refreshIndicatorJob() {
    readAllInProgress.postValue(true)
    notificationRepository.loadNotificationsPage(
        page = 0,
        refresh = true
    ) {
        // Cleared both in the callback and after the call, so the indicator ends even if the
        // callback never runs.
        readAllInProgress.postValue(false)
    }
    readAllInProgress.postValue(false)
}

/** [refreshIndicatorJob] as the notifications screen launches it on the view model. */
internal class RefreshIndicatorJob(private val viewModel: NotificationViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.refreshIndicatorJob()
}
