package app.sync

/**
 * Task which fetches a single page of channels for the given parameters.
 */
internal class ChannelPageFetchTask(
        private val channelRepository: ChannelRepository,
        private val direction: SyncDirection,
        private val updatedAfter: Long?,
        private val updatedBefore: Long?
) {

    /**
     * Fetches at most 100 channels per page, sorted by the direction's sort order and bounded by
     * the optional updatedAfter and updatedBefore values.
     */
    suspend fun run() = channelRepository.api.getChannels(
            null,
            100,
            direction.value,
            true,
            updatedAfter,
            updatedBefore
    )
}
