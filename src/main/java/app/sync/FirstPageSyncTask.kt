package app.sync

import logging.Logger

/**
 * Syncs the first page of the channel with [channelId] while its stored sync state is still the empty one.
 */
internal class FirstPageSyncTask(
        private val syncer: ChannelSyncer,
        private val channelId: String
) {

    suspend fun run() {
        val syncState = syncer.messageDao.find(channelId)
        // Skipped once any sync state other than the empty one is stored, so only never-synced
        // channels sync here.
        if (syncState == emptySyncState()) {
            Logger.log("Syncing first page of $channelId")
            syncer.syncChannel(channelId)
        }
    }
}
