/*
 * Collects the query's comment flow. collectLatest cancels handling of an emission once a newer
 * one arrives.
 */
package app.news

import kotlinx.coroutines.flow.collectLatest

class ObserveLatestQuery(
    private val controller: NewsViewModel,
    private val query: String,
) {
    suspend fun observe() {
        controller.commentsInteractor.observeComment(query).collectLatest(EmptySuspendJobB(2, null) as suspend (Any?) -> Unit)
    }
}
