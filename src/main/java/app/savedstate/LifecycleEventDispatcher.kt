/*
 * Routes lifecycle events from an owner to one of three targets chosen by the type code. A
 * saved-state restarter keeps a restored flag in step with start and stop. An entry renderer has
 * its entries moved to the event's target state. A translation loader is closed when the owner is
 * destroyed. The target is cast by type, so the pair passed at construction must match.
 */
package app.savedstate

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.home.lambda.EntryRenderer
import app.translations.TranslationLoader

class LifecycleEventDispatcher(
    val target: Any,
    val type: Int
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (type) {
            0 -> (target as SavedStateRestarter).let { restarter ->
                when (event) {
                    Lifecycle.Event.ON_START -> restarter.restored = true
                    Lifecycle.Event.ON_STOP -> restarter.restored = false
                    else -> {}
                }
            }
            1 -> (target as EntryRenderer).let { renderer ->
                renderer.state = event.targetState
                if (renderer.owner != null) {
                    // Iteration runs over a copy of the entries, so changes to renderer.entries
                    // made during update() do not affect the loop.
                    val snappedEntries = renderer.entries.toMutableList()
                    snappedEntries.forEach { entry ->
                        with(entry.holder) {
                            chart.lifecycle = event.targetState
                            lifecycle = event.targetState
                            update()
                        }
                    }
                }
            }
            else -> (target as TranslationLoader).let {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    it.close()
                }
            }
        }
    }
}
