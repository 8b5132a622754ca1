/*
 * Waits for the socket service to connect, then starts the preview job once if previews are
 * enabled, and starts syncing, settings and a likes refresh in that order.
 */
package app.sync

import logging.Logger
import com.quaranix.messenger.android.io.network.WebSocketService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ServiceStartupTask(private val service: WebSocketService) {
    suspend operator fun CoroutineScope.invoke() {
        // Polls every 200 ms with no limit, logging each wait.
        while (!service.isConnected()) {
            Logger.log("WebSocket, client not yet connected, waiting...")
            delay(200L)
        }

        val previewManager = service.previewManager
        if (previewManager.prefs.isEnabled()) {
            // getAndSet lets only the caller that flips the flag from false launch the preview
            // job.
            if (!previewManager.saving.getAndSet(true)) {
                previewManager.job = previewManager.launch { PreviewImage(previewManager).invoke() }
            }
            if (previewManager.capabilities.isEmpty()) {
                previewManager.loadCapabilities()
            }
            // reading the lateinit job fails if it was never launched
            previewManager.job
        }

        val syncer = service.modelSyncer
        syncer.start()

        service.settingsManager.start()

        service.socialReactionsRepository.refreshLikes()
    }
}
