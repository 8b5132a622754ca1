package app.sync

import app.util2.RetryDefaults as Defaults

import java.util.concurrent.CancellationException

/**
 * Refreshes the backend version and saves the result in the shared preferences.
 */
class BackendVersionRefresh(
    private val repository: OnboardScope
) {

    suspend fun refresh() {
        try {
            Defaults.retryDefault({ BackendVersionFetcher(repository).fetch() })
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            repository.errorHandler.handleError(e)
        }
    }
}
