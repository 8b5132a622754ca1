package app.syncmarker

import android.content.SharedPreferences

/**
 * Keeps the sync markers in the default shared preferences; the contacts marker is the pair of
 * bounds "contact-sync-marker-min" / "contact-sync-marker-max" that ContactSync reads.
 */
class SyncMarkerStore(val prefs: SharedPreferences) {

    /** The stored contacts marker, or null when neither bound was stored. */
    fun getContactsSyncMarker(): SyncMarker? {
        val min = prefs.getLong("contact-sync-marker-min", Long.MIN_VALUE)
        val max = prefs.getLong("contact-sync-marker-max", Long.MIN_VALUE)
        return if (min < 0L && max < 0L) null else SyncMarker(min, max)
    }
}
