/*
 * Counts idle time for a SessionTimeoutController. Every 50 seconds it raises the controller's
 * shared counter. At 12 ticks (about ten minutes unless the counter is reset) it sets the timeout
 * flag to false and cancels the given scope.
 */
package app.settings.language

import logging.Logger
import com.quaranix.messenger.android.feature.settings.TimeoutException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay

class InactivityTimeoutJob(private val controller: SessionTimeoutController,
                           private val scope: CoroutineScope) {

    suspend fun run() {
        while (true) {
            delay(50000)
            controller.noInteractionCounter++
            Logger.log("noInteractionCounter: ${controller.noInteractionCounter}")
            if (controller.noInteractionCounter >= 12) {
                Logger.log("Timeout occurred")
                controller.timedOutLiveData.value = false
                // Cancelling does not stop the loop at once; it ends at the next delay, which
                // throws because the scope is cancelled.
                scope.cancel("Timeout occurred", TimeoutException)
            }
        }
    }
}
