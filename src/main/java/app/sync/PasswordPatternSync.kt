package app.sync

import app.util2.RetryDefaults as Defaults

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
            if (repository.sharedPrefsStorage.getDomain().length > 0) {
                val result = Defaults.retryDefault({ PublicSettingsFetcher(repository).fetch() })
                if (result.raw().isSuccessful) {
                    val responseBody = result.body()
                    val pattern = responseBody?.passwordPattern ?: ""
                    repository.sharedPrefsStorage.preferences.getString("key_password_pattern", "").set(pattern)
                }
            }
        } catch (e: Throwable) {
            // Any failure, including exhausted retries, is reported here instead of reaching the
            // caller.
            repository.errorHandler.handleError(e)
        }
    }
}
