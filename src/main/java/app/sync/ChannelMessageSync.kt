/*
 * Keeps one channel's messages in step with the server. The three fetch methods start async API
 * calls, and toChannelIds turns a returned page into Message2 objects and moves the channel's sync
 * marker. The marker holds a min and a max updatedId. fetchUpdates pages downward from the newest
 * message, or below the min once a marker is stored, and fetchAllChannels pages upward above the
 * max. toChannelIds reads the paging direction and hasMore from the response and rewrites the
 * marker it reads.
 */
package app.sync

import app.model2.Contact
import app.model2.FileUpload
import app.model2.Message2
import app.model2.MessagesSyncMarker
import app.sync2.MessageDaoWrapper
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import com.quaranix.messenger.android.io.model.receive.ContentResponse
import com.quaranix.messenger.android.io.model.receive.MessageResponse
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import defaults.Defaults
import logging.Logger
import paging.direction
import paging.hasMore
import retrofit2.Response

internal abstract class ChannelMessageSync(
    private val messageDaoWrapper: MessageDaoWrapper,
    val coyoApiInterface: CoyoApiInterface,
    dispatcher: CoroutineContext,
    val channelId: String
) :
    BaseChannelSync<ContentResponse<MessageResponse>?>(dispatcher) {
    /**
     * Delegates to messageFetchCoroutine, passing this sync so the shared fetch logic can use its
     * API and channelId.
     */
    final override fun fetchChannels(
        direction: LoadDirection,
        location: Long?,
        limit: Long?
    ): Deferred<Response<ContentResponse<MessageResponse>?>> =
        async { messageFetchCoroutine(this@ChannelMessageSync, direction, location, limit) }

    final override fun fetchUpdates(): Deferred<Response<ContentResponse<MessageResponse>?>> {
        // Read before async, so the request uses the marker as stored when fetchUpdates is called,
        // not when the coroutine runs.
        val lastSyncedMarker =
            messageDaoWrapper.getMessagesSyncMarker(channelId)

        return async {
            // With no stored marker the newest 200 messages are fetched; otherwise the next 200
            // below the lowest synced updatedId, still in descending order.
            if (lastSyncedMarker == Defaults.defaultMarker) {
                coyoApiInterface.getMessages(
                    channelId = channelId,
                    size = 200,
                    sort = "updatedId,DESC",
                    afterUpdatedId = null
                )

            } else {
                coyoApiInterface.getMessages(
                    channelId = channelId,
                    size = 200,
                    sort = "updatedId,DESC",
                    beforeUpdatedId = lastSyncedMarker.minLastSyncedUpdatedId
                )
            }
        }
    }

    override fun fetchAllChannels(): Deferred<Response<ContentResponse<MessageResponse>?>> {
        val lastSyncedMarker =
            messageDaoWrapper.getMessagesSyncMarker(channelId)
        return async {

            // Pages forward from the highest synced updatedId in ascending order, picking up
            // messages changed since that point.
            coyoApiInterface.getMessages(
                channelId = channelId,
                size = 200,
                sort = "updatedId,ASC",
                afterUpdatedId = lastSyncedMarker.maxLastSyncedUpdatedId,
                beforeUpdatedId = null

            )
        }
    }

    final override fun toChannelIds(response: Response<ContentResponse<MessageResponse>?>): List<Message2> {
        val messageMapper: (MessageResponse) -> Pair<Message2, List<*>> =
            { messageResponse ->

                val message = messageResponse.toMessage()

                val attachments = messageResponse.attachmentResponse?.map {
                    it.toAttachment(messageResponse.channelId)
                } ?: emptyList()
                message to attachments
            }

        // A missing body or content yields null here and an empty list below, and the sync marker
        // is left untouched.
        val messages = response.body()?.content?.let {
            // true when this page was loaded backwards through a paginated request
            val fetchedBackward =
                response.hasMore && response.direction == LoadDirection.BACKWARD

            // toMap keeps one entry per distinct Message2; if two responses map to equal messages,
            // the later one's attachments win.
            val mapOf: Map<Message2, List<*>> = it.map { messageResponse ->
                messageMapper(messageResponse)
            }.toMap()
            // Contacts are passed in response order, with Contact.EMPTY where a message has none,
            // so that list keeps one entry per response.
            messageDaoWrapper.combine(
                it.map { msgRes ->
                    msgRes.contactResponse?.toContact() ?: Contact.EMPTY
                },
                mapOf
            ).also {
                try {
                    // True when every combined message belongs to this channel, and also for an
                    // empty page; one stray message aborts the whole page before the marker moves.
                    val hasChannelIds =
                        it.none { it.channelId != channelId }
                    if (!hasChannelIds) {
                        throw IllegalArgumentException("Contains message with wrong channelId")
                    }

                    val chId = channelId
                    val messageSyncMarker = messageDaoWrapper.getMessagesSyncMarker(chId)

                    // The stored min and max bounds, this page and fetchedBackward together give
                    // the new range that is saved below.
                    val (pageRangeSince, pageRangeUntil) = Definitions.computeSyncMarker(
                        messageSyncMarker.minLastSyncedUpdatedId,
                        messageSyncMarker.maxLastSyncedUpdatedId,
                        it,
                        fetchedBackward
                    )
                    messageDaoWrapper.markerDao.upsert(
                        MessagesSyncMarker(
                            pageRangeSince,
                            pageRangeUntil,
                            chId
                        )
                    )
                } catch (e : Exception) {
                    // Logged and rethrown, so a failed channel check or marker write reaches the
                    // caller instead of returning the page.
                    Logger.e(e, "Exception while storing message sync marker.")
                    throw e
                }
            }
        }

        return messages ?: emptyList<Message2>()
    }
}
