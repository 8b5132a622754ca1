/*
 * Collects flow into collector only while owner's lifecycle is at least the given state.
 * repeatOnLifecycle cancels collection when the lifecycle falls below that state and starts a new
 * StateCollectJob each time it climbs back.
 */
package app.flow2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.search2.SearchResultsHandler

class LifecycleCollectJob(
    private val owner: LifecycleOwner,
    private val lifecycle: Lifecycle.State,
    private val flow: EventStream,
    private val collector: SearchResultsHandler
) {
    suspend fun collect() {
        val ownerLifecycle = owner.lifecycle
        ownerLifecycle.repeatOnLifecycle(lifecycle) {
            StateCollectJob(flow, collector).collect()
        }
    }
}
