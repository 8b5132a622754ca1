/*
 * Caches custom kudos categories through createPostRepository and logs any Throwable instead of
 * rethrowing it.
 */
package app.content

import app.logging.Logger

class FetchKudosCategories(val viewModel: MainViewModel) {

    suspend operator fun invoke() {
        try {
            viewModel.createPostRepository.cacheCustomKudosCategories()
        } catch (t: Throwable) {
            Logger.e(t, "Failed to fetch kudos categories.")
        }
    }
}
