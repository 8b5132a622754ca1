package app.sync

import app.data.ContactSaveRequest
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/** One download round of [ModelSyncLoop]: the stored channels' messages (see collectSyncedChannels). */
internal class SyncDownloadAction(private val syncer: ChannelSyncer) {
    suspend operator fun invoke() = syncer.collectSyncedChannels()
}

/** The other half of a [ModelSyncLoop] round, run beside [SyncDownloadAction]: the contacts (see runContactSync). */
internal class SyncUploadAction(private val syncer: ChannelSyncer) {
    suspend operator fun invoke() = syncer.runContactSync()
}

/**
 * Contacts through the users zip: [ContactsZipSync] downloads and parses it into a channel of saved
 * pages, published like the REST pages of [ModelSyncer.syncContactsViaRest]; a failed download closes
 * that channel with its error.
 */
internal suspend fun syncContactsViaZip(syncer: ChannelSyncer) {
    try {
        syncer.lifecycleEvents.postValue(ModelSyncer.ModelSyncEvent(ModelSyncEntity.USER_CONTACTS, false))
        coroutineScope {
            val pages = Channel<ContactSaveRequest>(Channel.UNLIMITED)
            launch {
                syncer.zippedContactsSyncer.contactSyncCoroutine(pages)
                pages.close()
            }
            for (page in pages) syncer.updates.postValue(page)
        }
        syncer.lifecycleEvents.postValue(ModelSyncer.ModelSyncEvent(ModelSyncEntity.USER_CONTACTS, true))
    } finally {
        syncer.statusFlag.postValue(false)
    }
}
