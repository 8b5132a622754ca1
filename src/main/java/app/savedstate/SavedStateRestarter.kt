/*
 * Holds the state for attaching a saved-state registry to its owner, with three constructors
 * giving different starting setups. The first is bound to an owner, with a fresh component map and
 * restored set. The second is detached and enabled, and the third leaves everything at its
 * defaults. attachRestarter is the one-time step that runs the attach action and registers a
 * lifecycle observer that keeps restored in step with start and stop.
 */
package app.savedstate

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.chat.send.SwitchAction
import app.collect.DefaultValue
import app.collect.EmptyMapping
import app.persistence.MultiHandler
import app.stateowner.StateOwner
import java.io.Serializable

class SavedStateRestarter {
    var owner: Any? = null
    var onAttach: Any? = null
    var components: Serializable? = null
    var attached: Boolean = false
    var enabled: Boolean = false
    var registry: Any? = null
    var restoredState: Cloneable? = null
    var restored: Boolean = false

    constructor(owner: StateOwner, onAttach: SwitchAction) {
        this.owner = owner
        this.onAttach = onAttach
        registry = MultiHandler(4)
        components = LinkedHashMap<Any?, Any?>()
        restored = true
    }

    constructor() {
        registry = DefaultValue.INSTANCE
        enabled = true
        components = EmptyMapping.EMPTY
    }

    // Leaves every field at its default value.
    constructor(@Suppress("UNUSED_PARAMETER") marker: Int)

    fun attachRestarter() {
        val owner: LifecycleOwner = owner as StateOwner
        // Attaching is allowed only while the owner's lifecycle is still INITIALIZED, and only
        // once. Either check throws IllegalStateException before the attach action runs.
        check(!(owner.lifecycle.currentState != Lifecycle.State.INITIALIZED)) { "Restarter must be created only during owner's initialization stage" }
        check(!attached) { "SavedStateRegistry was already attached." }
        (onAttach as SwitchAction).invoke()
        owner.lifecycle.addObserver(LifecycleEventDispatcher(this, 0))
        attached = true
    }
}
