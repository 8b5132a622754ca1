/*
 * Turns the Boolean value of a Compose State into a snapshotFlow and passes each distinct value to
 * collector through FlowCollector2 kind 2, suspending until it is cancelled.
 */
package app.flow2

import app.chat.send.FlowCollector2
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import callback.ClickHandler

class ComposableFlowCollectJob(
    private val state: State<*>,
    private val collector: ClickHandler
) {
    suspend fun collect() {
        val flow = snapshotFlow(ValueSupplier(state, 0))
        flow.collect(FlowCollector2(collector, 2))
    }
}
