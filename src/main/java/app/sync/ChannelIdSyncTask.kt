package app.sync

import kotlinx.coroutines.delay

/**
 * Queues the given channels and then syncs them one after another.
 */
internal class ChannelIdSyncTask(private val channelSyncer: ChannelSyncer, private val channelIds: List<String>) {

    suspend fun run() {
        // All ids are queued up front; a full or closed queue is ignored because the trySend
        // result is discarded.
        channelIds.forEach { channelId ->
            channelSyncer.queue.trySend(ClientMessageId(channelId)).isSuccess
        }
        channelIds.forEach {
            channelSyncer.syncChannel(it)
            // Also runs after the last channel, so run takes about one second per channel beyond
            // the sync time.
            delay(1000L) // pause between two channel syncs
        }
    }
}
