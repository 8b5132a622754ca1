package app.sync

/**
 * The preview capability load that the socket's startup task launches once on the capability
 * cache (the cache's [CapabilityCache.saving] flag marks it as started; a refused fetch clears it).
 */
class PreviewImage(private val cache: CapabilityCache) {
    suspend operator fun invoke() = cache.CapabilitiesLoader()
}
