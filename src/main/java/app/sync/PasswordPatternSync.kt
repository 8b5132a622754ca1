package app.sync

import com.quaranix.messenger.android.io.model.receive.SettingsResponse

/**
 * Fetches the public settings from the backend and saves the
 * password pattern to the shared preferences if the app is registered
 * to a domain.
 */
class PasswordPatternSync(
    private val repository: OnboardScope
) {

    suspend fun sync() {
        try {
            // Only fetch when a domain is stored, since the settings request needs a registered
            // backend.
            if (repository.prefs.getDomain().length > 0) {
                val result = retryDefault(PublicSettingsFetcher(repository))
                if (result.raw.isSuccessful) {
                    val responseBody = result.body as SettingsResponse?
                    val pattern = responseBody?.passwordPattern ?: ""
                    repository.prefs.preferences.getString("key_password_pattern", "").set(pattern)
                }
            }
        } catch (e: Throwable) {
            // Any failure, including exhausted retries, is reported here instead of reaching the
            // caller.
            repository.errorHandler.e(e)
        }
    }
}
