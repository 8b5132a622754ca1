package app.persistence.flow

import analytics.ValueResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The stored-data flows of the repositories (apps 2 and 3, file details 4, widgets 5, wiki articles
 * 16; R8 merged their `map` transforms into one class under these numbers): each value of
 * [upstream] reaches the collector as a loaded result.
 */
class FlowSource(private val upstream: Flow<*>, val variant: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect { value -> collector.emit(ValueResult(value)) }
    }
}
