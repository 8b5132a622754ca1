package app.search2

import app.chat.send.FlowCollector2
import app.repository2.GlobalSearchFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Implements a suspending function of a scope so one instance can be launched as a coroutine body
 * for a single query.
 */
class SearchQueryCollector(
    val viewModel: GlobalSearchViewModel,
    val searchQuery: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.globalSearchRepository
        // Search results are produced on the IO dispatcher and handed to the view model's collector
        val results = flow(GlobalSearchFlow(repository, searchQuery)).flowOn(Dispatchers.IO)
        // Collection runs in the caller's context; only upstream emission is moved to IO by
        // flowOn.
        results.collect(FlowCollector2(viewModel, 6))
    }
}
