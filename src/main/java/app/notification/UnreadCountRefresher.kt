package app.notification

/**
 * Loads the page that follows the notifications already stored.
 */
internal suspend fun NotificationViewModel.refreshUnreadCount() {
    // Integer division picks the page index, for example 25 unclicked items gives page 2.
    notificationRepository.loadNotificationsPage(
        page = notificationRepository.notificationStore.countUnclicked() / 10,
        refresh = false
    ) {}
}

/** [refreshUnreadCount] as the block that the paged list's boundary callback launches. */
class UnreadCountRefresher(private val viewModel: NotificationViewModel) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = viewModel.refreshUnreadCount()
}
