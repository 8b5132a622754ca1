/*
 * Supplies channel pages to the shared sync base class as deferred Retrofit calls run on the given
 * dispatcher, with the stored channel sync marker deciding where paging resumes. Each fetched page
 * passes through toChannelIds, which saves it through the DAO and returns the saved, non-deleted
 * channels.
 */
package app.sync

import retrofit2.Response
import channels.ChannelDaoWrapper
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import com.quaranix.messenger.android.io.model.receive.ContentResponse
import com.quaranix.messenger.android.io.model.receive.ChannelResponse as ChannelData
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import paging.direction
import paging.hasMore
import app.chat.AppPreferences

class ChannelRepository(
  private val channelDao: ChannelDaoWrapper,
  val api: CoyoApiInterface,
  dispatcher: CoroutineContext,
  private val sharedPrefsStorage: AppPreferences
) : BaseChannelSync<ContentResponse<ChannelData>>(dispatcher) {

  override fun fetchChannels(
    direction: SyncDirection,
    updatedAfter: Long?,
    updatedBefore: Long?
  ): Deferred<Response<*>> =
    async { channelPageFetchTask(direction, updatedAfter, updatedBefore) }

  override fun fetchUpdates(): Deferred<Response<*>> {
    val marker = channelDao.syncMarker
    return async { latestChannelsFetchTask(marker) }
  }

  override fun fetchAllChannels(): Deferred<Response<*>> {
    val marker = channelDao.syncMarker
    return async {
      // Requests up to 100 channels ordered by updatedId ascending, passing the stored marker's
      // max, or null when no marker is stored.
      api.getChannels(
        null,
        100,
        "updatedId,ASC",
        true,
        marker?.max,
        null
      )
    }
  }

  override fun hasPendingSync(): Boolean {
    val syncMarker = channelDao.syncMarker
    // Pending when no marker is stored or its min is 0 or more; a marker whose min is -1 reports
    // nothing pending.
    return syncMarker == null || syncMarker.min > -1L
  }

  override fun isSyncing(): Boolean {
    return channelDao.syncMarker != null
  }

  override fun toChannelIds(response: Response<ContentResponse<ChannelData>>): List<*> {
    val channelIds = mutableListOf<String>()
    val parsedResponse = response.body()
    // A null body or null content gives an empty id list, and deleted channels are dropped here so
    // they are never returned.
    val channels = parsedResponse?.content?.asSequence()?.filter { channelData ->
      !channelData.deleted
    }?.map(ChannelData::id)?.toList() ?: emptyList<String>()

    channelIds.addAll(channels)

    val content = parsedResponse?.content
    // saving also moves the stored channel sync marker
    val updatedChannelIds = if (content != null) {
      // True only when more pages exist and the page was fetched BACKWARD; hasMore with FORWARD
      // gives false.
      val forward = response.hasMore && response.direction == SyncDirection.BACKWARD
      channelDao.saveChannels(content, forward)
    } else {
      emptyList()
    }

    // Returns the page's channels that are not deleted, as the save stored them, newest first:
    // the channels whose messages the sync refreshes.
    val syncMarker = updatedChannelIds.asSequence()
      .filter { it.deleted != true }
      .filter { it.id in channelIds }
      .sortedByDescending { it.updated ?: 0L }
      .toList()

    return syncMarker
  }
}
