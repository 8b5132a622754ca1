package app.syncmarker

import android.content.SharedPreferences

/**
 * Reads the sync markers that the syncers keep in the preferences. A bound that was never stored
 * reads as Long.MIN_VALUE; when both bounds are negative there is no marker.
 */
class SyncMarkerStore(val prefs: SharedPreferences) {

    fun getContactsSyncMarker(): SyncMarker? {
        val min = prefs.getLong("contact-sync-marker-min", Long.MIN_VALUE)
        val max = prefs.getLong("contact-sync-marker-max", Long.MIN_VALUE)
        return if (min < 0L && max < 0L) null else SyncMarker(min, max)
    }
}
