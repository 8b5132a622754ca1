package analytics

import Mh.S_2
import kotlinx.coroutines.flow.FlowCollector

class ValueEmitter(
    private val source: S_2<*>
) {

    /**
     * Emits the source object itself, not a value read from it.
     */
    suspend fun emitTo(collectedValue: FlowCollector<Any?>) {
        collectedValue.emit(source)
    }

}
