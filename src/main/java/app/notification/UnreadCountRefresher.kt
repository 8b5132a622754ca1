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
