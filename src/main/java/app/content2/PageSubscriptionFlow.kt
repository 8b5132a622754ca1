/*
 * Emits an empty result, waits for the page's comments to be observed once, emits another empty
 * result, then runs a one-stage flow through RetryCollector2 into the same collector.
 */
package app.content2

import analytics.ResultWithKeyB
import app.persistence.CommentRepository
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

class PageSubscriptionFlow(
    private val repository: CommentRepository,
    private val pageId: String,
    private val pageType: String?) {
    suspend fun collect(collector: FlowCollector<ResultWithKeyB<CommentWithUser>>) {
        collector.emit(ResultWithKeyB(null, null))
        // first() suspends until the comment store emits once. The value itself is discarded.
        repository.observeComments(pageId).first()
        collector.emit(ResultWithKeyB(null, null))
        flow { emit(FetchLambda(FetchStage.LOADING_DONE)) }
            .collect(RetryCollector2(collector, repository, pageId, 1))
    }
}
