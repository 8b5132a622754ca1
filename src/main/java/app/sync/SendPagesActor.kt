/*
 * Turns each page response the actor receives into channel ids for a channel, pausing between
 * pages, and completes a shared deferred when the loop ends.
 */
package app.sync

import retrofit2.Response
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.ActorScope
import kotlinx.coroutines.channels.SendChannel

class SendPagesActor<T>(private val repository: BaseChannelSync<T>,
                                     private val holder: Ref.ObjectRef<CompletableDeferred<Unit>?>,
                                     private val channel: SendChannel<List<*>>) {
    private val completableDeferred: CompletableDeferred<Unit>
        get() = holder.element
            ?: throw UninitializedPropertyAccessException("lateinit property completableDeferred has not been initialized")

    suspend operator fun invoke(scope: ActorScope<Any>) {
        try {
            for (pages in scope) {
                // The cast checks only Response at runtime; any other message throws here and
                // closes the channel with that error.
                val ids = @Suppress("UNCHECKED_CAST") repository.toChannelIds(pages as Response<T>)
                channel.send(ids)
                // Spaces forwarded lists at least 400 ms apart.
                delay(400L)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            channel.close(e)
        } finally {
            // Runs on every exit, cancellation included; the holder must be set by then or the
            // getter throws.
            completableDeferred.complete(Unit)
        }
    }
}
