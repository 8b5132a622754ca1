/*
 * Streams the preview processing status of one attachment in a channel from the STOMP websocket.
 * With no websocket service it emits CANNOT_PROCESS once and ends. When the socket is not
 * connected it emits PROCESSING once. Otherwise it subscribes to a topic chosen by backend version
 * and forwards each parsed status, with errors and null results given as CANNOT_PROCESS.
 */
package app.sync

import com.quaranix.messenger.android.io.model.receive.PreviewStatus
import io.reactivex.Flowable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.reactive.collect
import ua.naiksoftware.stomp.dto.StompHeader

internal fun CapabilityCache.previewStatusFlow(
    channelId: String,
    attachmentId: String
): Flow<PreviewStatus> = flow {
    val webSocketService = webSocketStarter.webSocketService ?: run {
        emit(PreviewStatus.CANNOT_PROCESS)
        return@flow
    }
    val previewStatusFlow = if (webSocketService.isConnected()) {
        val backendVersion = webSocketService.sharedPrefsStorage.getBackendVersion()
        // Newer backends publish all preview states on one topic, filtered by a selector header
        val messages = if (backendVersion != null
            && (backendVersion.major >= 21 ||
                (backendVersion.major == 20 && backendVersion.minor == 3 && backendVersion.patch >= 3) ||
                (backendVersion.major == 20 && backendVersion.minor > 3) ||
                (backendVersion.major == 18 && backendVersion.minor == 8 && backendVersion.patch >= 2) ||
                (backendVersion.major == 18 && backendVersion.minor > 8))) {
            // For example, 18.8.2, 18.9.0, 20.3.3 and 20.4.0 qualify, while 19.x and 20.3.2 do
            // not. A null version takes the per-item topic.
            webSocketService.client.topic("/topic/item.preview.status", listOf(StompHeader("selector", "headers.toSubscribe=='$channelId.$attachmentId'")))
        } else {
            webSocketService.client.topic("/topic/item.$channelId.$attachmentId.preview.status", null)
        }
        messages
            .map { message -> webSocketService.parsePreviewStatus(message) }
            .onErrorReturn { PreviewStatus.CANNOT_PROCESS }
    } else {
        Flowable.just(PreviewStatus.PROCESSING)
    }
    previewStatusFlow.collect {
        emit((it ?: PreviewStatus.CANNOT_PROCESS))
    }
}
