package app.notification

import kotlinx.coroutines.CoroutineScope

internal suspend fun NotificationViewModel.syncNotificationsJob() {
    notificationRepository.markAllAsSeen()
}

/** [syncNotificationsJob] as the notifications screen launches it on the view model. */
internal class SyncNotificationsJob(private val viewModel: NotificationViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.syncNotificationsJob()
}
