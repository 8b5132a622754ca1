/*
 * When the messaging feature is on, collects every channel id from the repository's paged stream
 * and keeps those whose stored sync marker differs from the default. It then launches the id sync
 * task for them without waiting for it. The syncing flag is raised first and lowered on each exit
 * path.
 */
package app.sync

import defaults.Defaults
import java.util.concurrent.CancellationException
import kotlinx.coroutines.async

suspend fun ChannelSyncer.collectSyncedChannels() {
    if (!settings.enabledFeatures.contains("USE_MESSAGING")) return

    try {
        syncingFlag.postValue(true)
        val channelSet = mutableSetOf<String>()
        val channelStream = repository.channelPages(query)
        for (channels in channelStream) {
            channelSet.addAll(channels.map { it.id }.toSet())
        }
        val unsyncedIds = channelSet.filter { messageDao.getSyncMarker(it) != Defaults.defaultMarker }
        // Started on the syncer's scope and not awaited here
        async { channelIdSyncTask(unsyncedIds, this@collectSyncedChannels) }
    } catch (e: CancellationException) {
        syncingFlag.postValue(false)
        throw e
    } catch (e: Throwable) {
        try {
            // Errors other than cancellation are passed to the error handler and then swallowed;
            // only a failure inside the handler itself propagates.
            errorHandler.handle(e)
        } catch (e2: Throwable) {
            syncingFlag.postValue(false)
            throw e2
        }
    }
    syncingFlag.postValue(false)
}
