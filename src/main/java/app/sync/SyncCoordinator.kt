/*
 * Runs one sync pass: an actor runs SendPagesActor, two concurrent tasks feed save-response work
 * to it, then the actor is closed and the call waits on a shared completion signal. The given
 * channel is closed however the pass ends, and ordinary exceptions are logged rather than
 * propagated.
 */
package app.sync

import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.actor

suspend fun <T> CoroutineScope.runSyncCoordinator(
    syncManager: BaseChannelSync<T>,
    completableHolder: Ref.ObjectRef<CompletableDeferred<Unit>?>,
    channel: Channel<Any>
) {
    val deferred = CompletableDeferred<Unit>()
    // Stored before the actor starts so that SendPagesActor can complete it, which the await below
    // relies on.
    completableHolder.element = deferred
    try {
        val actor = actor<Any> {
            SendPagesActor(syncManager, completableHolder, channel)(this)
        }
        
        val saveResponseHolder = Ref.ObjectRef<SendChannel<Any>?>()
        saveResponseHolder.element = actor
        
        val deferred2 = async { BaseChannelSync.saveResponseCheck(syncManager, saveResponseHolder) }
        val deferred3 = async { sendSaveResponse(syncManager, saveResponseHolder) }
        
        awaitAll(deferred3, deferred2)
        
        val actor2 = saveResponseHolder.element
            ?: throw UninitializedPropertyAccessException("lateinit property saveResponseActor has not been initialized")
        // Closing the actor's mailbox lets it finish its queued messages and end once both
        // producers are done.
        actor2.close()
        
        val completableDeferred = completableHolder.element
            ?: throw UninitializedPropertyAccessException("lateinit property completableDeferred has not been initialized")
        completableDeferred.await()
    } catch (e: CancellationException) {
        channel.close()
        throw e
    } catch (e: Exception) {
        timber.log.Timber.e(e)
        channel.close(e)
    } catch (e: Throwable) {
        channel.close()
        throw e
    }
    // Also reached after a logged exception; closing an already closed channel has no effect.
    channel.close()
}
