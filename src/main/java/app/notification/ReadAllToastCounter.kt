package app.notification

import kotlinx.coroutines.CoroutineScope

import app.network.unwrap
import com.quaranix.messenger.android.io.model.receive.NotificationStatusResponse

/**
 * Shows the loading flag only around the network call; the toast counter advances only after a
 * successful, non-null status response. It runs on the view model's background context, so its
 * values are posted.
 */
internal suspend fun NotificationViewModel.readAllToastCounter() {
    val p = sharedPrefsStorage
    mutableLoading.postValue(true)
    // Marks every stored notification as seen on the server; the result is ignored.
    val res = notificationRepository.markAllAsClicked()
    mutableLoading.postValue(false)
    if (res == null || !res.isSuccessful) {
        return
    }
    res.unwrap() as NotificationStatusResponse? ?: return
    // Caps the counter at 3, so the refresh trigger fires at most three times.
    if (p.readAllNotificationToastCount < 3) {
        p.readAllNotificationToastCount++
        p.readAllNotificationToastCount = p.readAllNotificationToastCount
        refreshTrigger.postValue(true)
    }
}

/** [readAllToastCounter] as the notifications screen launches it on the view model. */
internal class ReadAllToastCounter(private val viewModel: NotificationViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.readAllToastCounter()
}
