/*
 * Reads the backend version through the onboarding API and stores it in shared preferences, trying
 * a legacy endpoint only when the first HTTP response fails. If both fail, the stored value stays
 * unchanged, and exceptions from either call reach the caller.
 */
package app.sync

import com.quaranix.messenger.android.io.model.receive.BackendVersionInfo
import com.quaranix.messenger.android.io.model.receive.BackendVersionResponse

/**
 * Fetches the backend version and saves the result in the shared preferences.
 */
class BackendVersionFetcher(
    private val repository: OnboardScope
) {

    suspend fun fetch() {
        val prefs = repository.sharedPrefsStorage

        val versionResponse = repository.onboardApiInterface.getBackendVersion()
        if (versionResponse.raw().isSuccessful) {
            val responseBody = versionResponse.body()
            // A successful response without a body or info stores null, replacing any earlier
            // version.
            prefs.backendVersion = responseBody?.info?.version
        } else {
            // try legacy endpoint
            val versionResponseLegacy = repository.onboardApiInterface.getBackendVersionWithLegacy()
            if (versionResponseLegacy.raw().isSuccessful) {
                val responseBody = versionResponseLegacy.body()
                // The legacy body holds the version at its top level, not under info.
                prefs.backendVersion = responseBody?.version
            }
        }
    }
}
