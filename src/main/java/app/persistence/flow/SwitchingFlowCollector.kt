package app.persistence.flow

import analytics.ValueResult as Loaded
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that maps each upstream value in the way selected by [caseIndex]
 * and forwards the result to [downstream].
 */
class SwitchingFlowCollector : FlowCollector<Any?> {
    /**
     * Every emit writes to this collector; each branch decides what, if anything, reaches it for
     * one upstream value.
     */
    val downstream: FlowCollector<Any?>
    /**
     * Chosen once at construction and never changed, so a given instance always applies the same
     * mapping to every value.
     */
    val caseIndex: Int

    constructor(downstream: FlowCollector<Any?>, caseIndex: Int) {
        this.downstream = downstream
        this.caseIndex = caseIndex
    }

    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            // Cases 4 to 7, 10 and the else branch all wrap the value unchanged in Loaded, so
            // an unknown index is still forwarded rather than rejected.
            4 -> {
                value.let { result ->
                    downstream.emit(Loaded(result))
                }
            }

            5 -> {
                value.let { result ->
                    downstream.emit(Loaded(result))
                }
            }

            6 -> {
                value.let { result ->
                    downstream.emit(Loaded(result))
                }
            }

            7 -> {
                value.let { result ->
                    downstream.emit(Loaded(result))
                }
            }

            // A null count is emitted as 0, so downstream always receives a non-null Int.
            8 -> downstream.emit((value as Int?) ?: 0)
            10 -> downstream.emit(Loaded(value))

            else -> downstream.emit(Loaded(value))
        }
    }
}
