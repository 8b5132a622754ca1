/*
 * Loads a channel's app posts. It emits a placeholder result, waits once on the DAO, emits another
 * placeholder, then streams posts through a RequestCollector into the same collector.
 */
package app.content2

import analytics.ResultWithKeyB
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class ChannelFlowLoader(
    private val repository: AppRepository,
    private val userId: String,
    private val channelId: String,
    private val query: String,
    private val filter: String
) {

    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(ResultWithKeyB(null, null))
        // first() suspends until the observed flow yields once; the value is discarded, so this
        // only orders the steps.
        repository.appsDao.observe(userId, channelId).first()
        collector.emit(ResultWithKeyB(null, null))
        // flowOn moves only the upstream post flow to the repository's context.
        flow(AppPostFlowCollect(repository, filter, query),).flowOn(repository.coroutineContext).collect(
            RequestCollector(collector, repository, userId, channelId, 1),
        )
    }
}
