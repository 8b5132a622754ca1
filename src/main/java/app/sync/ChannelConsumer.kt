/*
 * Runs as an actor's body, taking each file upload from its channel in turn and passing it to the
 * upload manager.
 */
package app.sync

import app.model2.FileUpload
import java.util.concurrent.CancellationException
import kotlinx.coroutines.channels.ActorScope

class ChannelConsumer(private val manager: UploadManager) : suspend (ActorScope<FileUpload>) -> Unit {
    override suspend fun invoke(actor: ActorScope<FileUpload>) {
        for (upload in actor.channel) {
            try {
                manager.startUpload(upload)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                // Other failures are reported without ending the loop.
                manager.errorHandler.handleError(e)
            }
        }
    }
}
