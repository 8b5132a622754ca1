package app.notification

internal suspend fun NotificationViewModel.syncNotificationsJob() {
    notificationRepository.markAllAsSeen()
}
