package app.state

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** Compose state holders as the view models create them. */
object ComposeHelpers {

    /** A snapshot state holding [value]; Compose readers recompose when it changes. */
    @JvmStatic
    fun <T> stateOf(value: T): MutableState<T> = mutableStateOf(value)
}
