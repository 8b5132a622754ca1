package app.sync

import java.util.concurrent.CancellationException

/**
 * Refreshes the backend version and saves the result in the shared preferences.
 */
class BackendVersionRefresh(
    private val repository: OnboardScope
) {

    suspend fun refresh() {
        try {
            retryDefault(BackendVersionFetcher(repository))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            repository.errorHandler.e(e)
        }
    }
}
