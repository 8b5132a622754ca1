/*
 * Syncs one channel's messages through the shared channel message sync, resuming from that
 * channel's stored message marker. It runs only forward and always reports itself as syncing.
 */
package app.sync

import retrofit2.Response
import defaults.Defaults
import app.sync2.MessageDaoWrapper
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import com.quaranix.messenger.android.io.model.receive.ContentResponse
import com.quaranix.messenger.android.io.model.receive.MessageResponse

internal class MessageRepository(
  private val messageDao: MessageDaoWrapper,
  private val api: CoyoApiInterface,
  dispatcher: CoroutineContext,
  channelId: String
) : ChannelMessageSync(messageDao, api, dispatcher, channelId) {

  override fun fetchAllChannels(): Deferred<Response<ContentResponse<MessageResponse>?>> {
    val marker = messageDao.getSyncMarker(channelId)
    // without a stored marker, start one page below the newest stored message
    val startMessagesFrom = if (marker == Defaults.defaultMarker) {
      // For example, an upper marker updatedId of 1000 gives 800, one 200-message page back; with
      // no such message the default marker's value is used.
      messageDao.getUpperMarkerAtStartOfPage(channelId)?.updatedId?.minus(200)
        ?: marker.maxLastSyncedUpdatedId
    } else {
      marker.maxLastSyncedUpdatedId
    }
    return async {
      api.getMessages(
        channelId,
        null,
        200,
        "updatedId,ASC",
        null,
        startMessagesFrom,
        null
      )
    }
  }

  override fun hasPendingSync(): Boolean {
    val marker = messageDao.getSyncMarker(channelId)
    // Pending only while the channel still holds the default marker, the same case that makes
    // fetchAllChannels step back one page.
    return marker == Defaults.defaultMarker
  }

  override fun canSyncNow(direction: SyncDirection?): Boolean {
    // A null direction is not FORWARD, so it returns false.
    return direction == SyncDirection.FORWARD
  }

  override fun isSyncing() = true
}
