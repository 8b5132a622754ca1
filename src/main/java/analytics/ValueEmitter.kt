package analytics

import retrofit2.Response
import kotlinx.coroutines.flow.FlowCollector

class ValueEmitter(
    private val source: Response<*>
) : suspend (FlowCollector<Any?>) -> Unit {

    /** The flow block that the collectors hand to flow { }: emits [source]. */
    override suspend fun invoke(collector: FlowCollector<Any?>) = emitTo(collector)

    /**
     * Emits the source object itself, not a value read from it.
     */
    suspend fun emitTo(collectedValue: FlowCollector<Any?>) {
        collectedValue.emit(source)
    }

}
