/*
 * Requests one page of channels from the api with the sort string "updatedId,DESC" and the
 * argument 100, bounded only when a sync marker is given.
 */
package app.sync

import retrofit2.Response

/**
 * Task which fetches a single page of the latest channels from backend.
 */
internal class LatestChannelsFetchTask(
        private val channelRepository: ChannelRepository,
        private val cursor: app.syncmarker.SyncMarker?
) {

    suspend fun run(): Response<*> = cursor.let {
        when {
            // A present cursor puts its min in the sixth argument, the slot ChannelPageFetchTask
            // fills with updatedBefore; without a cursor both bounds are null.
            it != null -> {
                channelRepository.api.getChannels(null,
                        100,
                        "updatedId,DESC",
                        true,
                        null,
                        it.min
                )
            }
            else -> channelRepository.api.getChannels(null,
                    100,
                    "updatedId,DESC",
                    true,
                    null,
                    null
            )
        }
    }
}
