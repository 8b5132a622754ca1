package app.sync

import app.syncmarker.SyncMarker

/** One page of channels in [direction] within the given updated-id bounds (see [ChannelPageFetchTask]). */
internal suspend fun ChannelRepository.channelPageFetchTask(direction: SyncDirection, updatedAfter: Long?, updatedBefore: Long?) =
    ChannelPageFetchTask(this, direction, updatedAfter, updatedBefore).run()

/** The latest channels, before the stored marker when there is one (see [LatestChannelsFetchTask]). */
internal suspend fun ChannelRepository.latestChannelsFetchTask(marker: SyncMarker?) =
    LatestChannelsFetchTask(this, marker).run()
