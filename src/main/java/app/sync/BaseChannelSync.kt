package app.sync

import app.network.util.body
import com.quaranix.messenger.android.io.model.receive.ContentResponse
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.launch
import retrofit2.Response

/**
 * Synchronizes channels page by page. Subclasses provide the requests of their syncing process.
 */
abstract class BaseChannelSync<T>(val dispatcher: CoroutineContext) : CoroutineScope {

    /**
     * Replaced by the job passed to subscribe, so coroutines launched afterwards run under that
     * job.
     */
    protected var job: Job = SupervisorJob()

    /**
     * Computed on every access, so launches pick up whichever job is current at that moment.
     */
    final override val coroutineContext: CoroutineContext
        get() = dispatcher + job

    abstract fun fetchAllChannels(): Deferred<Response<*>>

    abstract fun fetchUpdates(): Deferred<Response<*>>

    abstract fun fetchChannels(direction : SyncDirection, afterUpdated: Long?, beforeUpdated: Long?): Deferred<Response<*>>

    abstract fun toChannelIds(response: retrofit2.Response<T>): List<*>

    internal open fun canSyncNow(direction: SyncDirection?) = true

    internal abstract fun hasPendingSync(): Boolean

    internal abstract fun isSyncing(): Boolean

    fun subscribe(job: Job): ReceiveChannel<Response<*>> {
        this.job = job
        val channel = Channel<Response<*>>()
        // Only the first request fetches all channels; every later one, including retries after a
        // failure, fetches updates.
        var lastResponse: Response<*>? = null
        launch(coroutineContext) {
            syncChannelUpdates({
                (if (lastResponse == null) fetchAllChannels() else fetchUpdates()).await().also { lastResponse = it }
            }, channel)
        }
        return channel
    }

    /**
     * Fetches pages, starting with [initialFetch], until the last page is reached or [canSyncNow] returns false.
     * Errors other than cancellation close [sender] and end the loop.
     */
    internal suspend fun syncChannelUpdates(initialFetch: suspend () -> Response<*>, sender: SendChannel<Response<*>>) {
        var fetch = initialFetch
        var apiResponse: Response<*>? = null
        do {
            try {
                val response = retry {
                    // Each page is sent before the retry block returns, so a failed send is
                    // retried along with the fetch.
                    fetch().also { sender.send(it) }
                }
                apiResponse = response
                // An unsuccessful page (no body) ends the sync as the last page does: the next
                // page's bound is read from this page's body.
                if (ResponseUtils.isLastPage(response) || !response.isSuccessful) {
                    return
                }
                // The next page starts past the largest updatedId for LATEST or below the smallest
                // for OLDEST, as the after or before bound.
                fetch = {
                    val previous = apiResponse!!
                    val direction = ResponseUtils.getDirection(previous)
                    val boundary = previous.getBoundaryUpdatedId()
                    fetchChannels(
                        direction,
                        boundary.takeIf { direction == SyncDirection.LATEST },
                        boundary.takeIf { direction == SyncDirection.OLDEST }
                    ).await()
                }
            } catch (cancellation: CancellationException) {
                // Rethrown so cancelling the job stops the loop instead of closing the channel as
                // an error.
                throw cancellation
            } catch (throwable: Throwable) {
                // Once closed, later sends on this channel fail, so the loop ends here.
                sender.close(throwable)
                return
            }
        } while (canSyncNow(apiResponse?.let { ResponseUtils.getDirection(it) }))
    }

    /**
     * @return boundary updatedId based on the sync direction of the response or [Long.MIN_VALUE].
     */
    internal fun Response<*>.getBoundaryUpdatedId() = (body as ContentResponse<*>?)!!.content.map { channelDto -> (channelDto as UpdatedIdProvider).updatedId }
        .run {
            // With any other direction, or an empty page, the boundary falls back to
            // Long.MIN_VALUE.
            when (ResponseUtils.getDirection(this@getBoundaryUpdatedId)) {
                SyncDirection.LATEST -> maxOrNull()
                SyncDirection.OLDEST -> minOrNull()
                else -> null
            }
        } ?: Long.MIN_VALUE

    companion object {
        /** Runs the page loop from [fetch] on, sending each page to [sender]. */
        internal suspend fun sendSaveResponse(sync: BaseChannelSync<*>, fetch: suspend () -> Response<*>, sender: SendChannel<Any>) =
            sync.syncChannelUpdates(fetch, sender)

        /** Runs the update loop of [sync] when it has a sync pending; see [SaveResponseCheck]. */
        internal suspend fun saveResponseCheck(sync: BaseChannelSync<*>, holder: Ref.ObjectRef<SendChannel<Any>?>) =
            SaveResponseCheck(sync, holder)()
    }
}
