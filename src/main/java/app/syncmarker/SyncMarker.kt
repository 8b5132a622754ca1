package app.syncmarker

/**
 * The range of updatedIds already synced: min is the lowest and max the highest one fetched so
 * far. ContactSync stores the two bounds in the preferences "contact-sync-marker-min" and
 * "contact-sync-marker-max".
 */
data class SyncMarker(val min: Long, val max: Long)
