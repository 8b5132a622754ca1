/*
 * Suspends while collecting the owner's stateSource flow into a StateSink built from 2, the owner
 * and the scope.
 */
package app.tabs

import events.StateSink
import kotlinx.coroutines.CoroutineScope

class StateCollector(
    private val owner: WrapperAdapter,
    private val scope: CoroutineScope
) {
    suspend fun collectState() {
        owner.stateSource.flow.collect(
            StateSink(2, owner, scope)
        )
    }

}
