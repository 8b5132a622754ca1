/*
 * Wraps PreviewStatusFetch in retryWithFallbackBackoff with the values 6, 2000L, 64000L and 2.0
 * and two dashboard.SwitchedFunction results.
 */
package app.sync

private suspend fun CapabilityCache.PreviewStatusFetcher(sourceId: String?, sourceType: String?) =
        dashboard.SwitchedFunction(13).let { fallback ->
            retryWithFallbackBackoff(6,
                    2000L, 64000L, 2.0, dashboard.SwitchedFunction(15), fallback
            ) { PreviewStatusFetch(sourceId, sourceType) }
        }
