/*
 * Serves two unrelated caching jobs from one BoundedCache subclass, chosen by the constructor:
 * mode records which one, and target holds the object that mode works on. In mode 0, a miss for an
 * app id goes through the AppSettingsSerializer, which may apply a stored config before the value
 * is looked up in its resultCache. In mode 1, entries are CachedBitmap values whose byteCount is
 * their size, and each removal is reported to the DialogAction's eviction handler. Each override
 * checks mode first and falls back to the base cache behaviour for the other mode.
 */
package app.analytics.dispatch

import android.text.TextUtils
import app.cache.CacheKey
import app.cache.CachedBitmap
import app.entries.EntryMap
import app.eviction.EvictionHandler
import app.lru.BoundedCache
import app.parcel.Preconditions
import app.session2.DialogAction
import app.settings.SettingsContext
import com.google.android.gms.internal.measurement.F_2
import com.google.android.gms.internal.measurement.w0_2

/**
 * Cache with two modes: mode 0 builds missing entries from an [AppSettingsSerializer],
 * mode 1 sizes [CachedBitmap] entries and hands evicted ones to the owner's [EvictionHandler].
 */
class MeasurementCacheAdapter : BoundedCache<Any, Any> {

    val mode: Int
    val target: Any

    /**
     * Mode 0 passes a fixed limit of 20 to the base cache and never takes a caller-chosen size.
     */
    constructor(serializer: AppSettingsSerializer) : super(20) {
        mode = 0
        target = serializer
    }

    /**
     * In mode 1, maxSize is measured in the same units as CachedBitmap.byteCount, because sizeOf
     * returns that value for each entry.
     */
    constructor(maxSize: Int, diskCache: DialogAction) : super(maxSize) {
        mode = 1
        target = diskCache
    }

    override fun create(key: Any): Any? {
        when (mode) {
            0 -> {
                val appId = key as String
                Preconditions.checkNotEmpty(appId)
                val serializer = target as AppSettingsSerializer
                serializer.checkState()
                Preconditions.checkNotEmpty(appId)
                if (!TextUtils.isEmpty(appId)) {
                    // The serializer is consulted only when a stored config exists for the app id
                    // and its l() is non-zero; otherwise create returns null.
                    val config = serializer.configs[appId] as w0_2?
                    if (config != null && config.l() != 0) {
                        if (serializer.configs.containsKey(appId) && serializer.configs[appId] != null) {
                            serializer.applyConfig(appId, serializer.configs[appId] as w0_2)
                        } else {
                            serializer.onMissingConfig(appId)
                        }
                        val cache = serializer.resultCache
                        val map: Map<*, *>
                        // The entries map is copied under the settings lock, so the lookup reads a
                        // snapshot rather than the live map while other threads may change it.
                        synchronized(cache.lock as SettingsContext) {
                            map = LinkedHashMap((cache.entries as EntryMap).map)
                        }
                        return map[appId] as F_2?
                    }
                }
                return null
            }
            else -> return super.create(key)
        }
    }

    override fun entryRemoved(key: Any, oldValue: Any, newValue: Any?) {
        // Only mode 1 forwards removals, passing the key together with the bitmap, tags and byte
        // count of the removed entry to the handler.
        if (mode == 1) {
            val removed = oldValue as CachedBitmap
            ((target as DialogAction).evictionHandler as EvictionHandler).onEvicted(
                key as CacheKey, removed.bitmap, removed.tags, removed.byteCount
            )
        } else {
            super.entryRemoved(key, oldValue, newValue)
        }
    }

    override fun sizeOf(key: Any, value: Any): Int {
        return if (mode == 1) {
            (value as CachedBitmap).byteCount
        } else {
            super.sizeOf(key, value)
        }
    }
}
