/*
 * Fetches capabilities with retries, stores the mapped response body and saves it; failures reset
 * the saving flag or go to errorHandler.
 */
package app.sync

import com.quaranix.messenger.android.io.network.UnsuccessfulRequestException
import java.util.concurrent.CancellationException

internal suspend fun CapabilityCache.CapabilitiesLoader() {
    try {
        retryWithBackoff { CapabilitiesFetch() }.also {
            // A failed response or a null body leaves capabilities unchanged and skips saving.
            capabilities =
                if (it.isSuccessful) it.body()?.toPreviewCapabilityMap()
                            ?: return@also
                else return@also
            // An empty mapped result is replaced by what loadCapabilities() returns before saving.
            saveCapabilities(if (capabilities.isEmpty()) loadCapabilities() else capabilities)
        }
    } catch (e: UnsuccessfulRequestException) {
        saving.set(false)
    } catch (e: CancellationException) {
        // Rethrown so that cancellation is not reported as an error.
        throw e
    } catch (t: Throwable) {
        errorHandler.handleError(t)
    }
}
