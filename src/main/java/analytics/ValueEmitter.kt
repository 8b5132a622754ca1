package analytics

import retrofit2.Response
import kotlinx.coroutines.flow.FlowCollector

class ValueEmitter(
    private val source: Response<*>
) {

    /**
     * Emits the source object itself, not a value read from it.
     */
    suspend fun emitTo(collectedValue: FlowCollector<Any?>) {
        collectedValue.emit(source)
    }

}
