/*
 * Consumes actions from an actor's channel until it closes, adding or removing each message's name
 * in the syncer's synced-channel collection and posting a fresh snapshot of it.
 */
package app.sync

import kotlinx.coroutines.channels.ActorScope
import logging.Logger

class ChannelEventCollector(private val syncer: ChannelSyncer) {

    suspend fun collect(actor: ActorScope<SyncAction>) {
        val channelsLiveData = syncer.channelsLiveData
        val syncedChannels = syncer.syncedChannels

        for (msg in actor.channel) {
            when (msg) {
                is ClientMessageId -> {
                    syncedChannels.add(msg.name)
                    // setOf over a copied array hands observers a separate set, not the mutable
                    // collection being edited.
                    channelsLiveData.postValue(setOf(*syncedChannels.toTypedArray()))
                }
                is ServerMessageId -> {
                    syncedChannels.remove(msg.name)
                    channelsLiveData.postValue(setOf(*syncedChannels.toTypedArray()))
                }
            }
            // Runs after every message, including any type matched by neither branch.
            Logger.log("Amount of channels being synced: ${syncedChannels.size}")
        }
    }

}
