/*
 * Marks contact sync as running, then uses REST when the ZIP-done preference is set (default
 * false) and a ZIP download otherwise.
 */
package app.sync

import app.deeplink.get

suspend fun ChannelSyncer.runContactSync() {
    statusFlag.postValue(true)
    val hasCachedContacts = settings.preferences["key_contact_sync_by_zip_done", false]
    if (hasCachedContacts) {
        timber.log.Timber.d("Using REST API to sync contacts")
        syncContactsViaRest()
    } else {
        timber.log.Timber.d("Using ZIP download to sync contacts")
        syncContactsViaZip(this)
    }
}
