/*
 * Polls reactions for one target every 60 seconds until the calling coroutine is cancelled. A
 * failed fetch is reported and the loop goes on.
 */
package app.timeline.details

import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum
import kotlinx.coroutines.delay

private suspend fun TimelineDetailsViewModel.PeriodicReportCoroutine(targetType: TargetTypeEnum, targetId: String, key: String, id: String) {
    while (true) {
        try {
            val map = hashMapOf(key to id)
            likesRepository.fetchReactions(targetType, targetId, map)
        } catch (e: Exception) {
            viewModelErrorHandler.handle(e)
        }
        delay(60000)
    }
}
