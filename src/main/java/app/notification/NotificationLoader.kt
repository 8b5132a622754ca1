/*
 * Marks one notification clicked through the repository and, only on a successful non-null
 * response, stores the returned notification with clicked forced true and posts it to the view
 * model's notifications.
 */
package app.notification

import app.model2.Notification2
import app.network.unwrap
import com.quaranix.messenger.android.io.model.receive.NotificationResponse

internal suspend fun NotificationViewModel.loadNotification(details: Notification2) {
    val res = notificationRepository.markNotificationAsClicked(details.id)
    if (res == null || !res.isSuccessful) {
        return
    }
    // Other fields come from the response, not from details, so the stored copy reflects the
    // server's state.
    val response = res.unwrap() as NotificationResponse? ?: return
    val notification = with(response.toNotification()) {
        Notification2(
            id = id,
            author = author,
            messageKey = messageKey,
            messageArguments = messageArguments,
            category = category,
            clicked = true,
            seen = seen,
            created = created,
            excerpt = excerpt,
            typeName = typeName,
            targetId = targetId,
            target = target
        )
    }
    notificationRepository.notificationStore.insert(notification)
    mutableNotifications.postValue(notification)
}
