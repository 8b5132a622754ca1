package state

import kotlinx.coroutines.flow.MutableStateFlow

/** Holds a screen's state; [InitialState] is the state before anything was loaded. */
interface StateHolder {
    val state: MutableStateFlow<Any>
}

object InitialState
