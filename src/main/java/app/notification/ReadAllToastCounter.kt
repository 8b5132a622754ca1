package app.notification

import kotlinx.coroutines.CoroutineScope

import app.network.unwrap
import com.quaranix.messenger.android.io.model.receive.NotificationStatusResponse

/**
 * Shows the loading flag only around the network call; the toast counter advances only after a
 * successful, non-null status response.
 */
internal suspend fun NotificationViewModel.readAllToastCounter() {
    val p = sharedPrefsStorage
    mutableLoading.value = true
    // Marks every stored notification as seen on the server; the result is ignored.
    val res = notificationRepository.markAllAsClicked()
    mutableLoading.value = false
    if (res == null || !res.isSuccessful) {
        return
    }
    res.unwrap() as NotificationStatusResponse? ?: return
    // Caps the counter at 3, so the refresh trigger fires at most three times.
    if (p.readAllNotificationToastCount < 3) {
        p.readAllNotificationToastCount++
        p.readAllNotificationToastCount = p.readAllNotificationToastCount
        refreshTrigger.value = true
    }
}

/** [readAllToastCounter] as the notifications screen launches it on the view model. */
internal class ReadAllToastCounter(private val viewModel: NotificationViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.readAllToastCounter()
}
