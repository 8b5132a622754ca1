package app.sync

suspend fun ChannelSyncer.runContactSync() {
    statusFlag.i(true)
    // Once this flag is true, contacts sync over REST instead of the ZIP download.
    val hasCachedContacts = settings.sharedPrefs.get<Boolean>("key_contact_sync_by_zip_done", false)
    if (hasCachedContacts) {
        Ph.c_2.a.a("Using REST API to sync contacts")
        syncContactsViaRest()
    } else {
        Ph.c_2.a.a("Using ZIP download to sync contacts")
        syncContactsViaZip(this)
    }
}
