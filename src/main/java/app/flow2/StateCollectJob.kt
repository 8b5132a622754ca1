/*
 * Collects flow into collector, wrapped as FlowCollector2 kind 1, and suspends for as long as that
 * collection runs.
 */
package app.flow2

import app.chat.send.FlowCollector2
import app.search2.SearchResultsHandler

class StateCollectJob(
    private val flow: EventStream,
    private val collector: SearchResultsHandler
) {
    suspend fun collect() {
        flow.collect(FlowCollector2(collector, 1))
    }
}
