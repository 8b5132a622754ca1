/*
 * Emits the single payload it was constructed with into a flow collector.
 */
package analytics

import kotlinx.coroutines.flow.FlowCollector

class PayloadEmitter(
    private val payload: Any?
) {

    suspend fun emitTo(collectedValue: FlowCollector<Any?>) {
        collectedValue.emit(payload)
    }

}
