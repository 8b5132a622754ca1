package app.sync

import app.model2.Channel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel as PageChannel

/** A fresh child job of the syncer for one pass over the channel pages. */
internal val ChannelSyncer.query: Job get() = Job(coroutineContext[Job])

/**
 * The channels the server returns, page by page, as [toChannelIds][ChannelRepository.toChannelIds]
 * stores them: [runSyncCoordinator] fetches the pages under [job] and closes the channel at the end.
 */
internal fun ChannelRepository.channelPages(job: Job): ReceiveChannel<List<Channel>> {
    val pages = PageChannel<Any>()
    CoroutineScope(dispatcher + job).launch { runSyncCoordinator(this@channelPages, Ref.ObjectRef(), pages) }
    @Suppress("UNCHECKED_CAST")
    return pages as ReceiveChannel<List<Channel>>
}
