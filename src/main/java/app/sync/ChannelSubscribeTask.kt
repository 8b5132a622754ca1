package app.sync

/**
 * Task which queues the channel with [channelId] and runs its sync task.
 */
internal class ChannelSubscribeTask(
        private val syncer: ChannelSyncer,
        private val channelId: String
) {

    suspend fun run() {
        // A failed enqueue is ignored and the sync still runs.
        syncer.queue.trySend(ClientMessageId(channelId)).isSuccess
        syncer.runSync(channelId, syncer.syncTaskFactory.create(channelId))
    }
}
