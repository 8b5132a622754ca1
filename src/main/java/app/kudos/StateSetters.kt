package app.kudos

import androidx.compose.runtime.MutableState

/** Sets the state's value (the setter under the name that the decompiled callers use). */
fun <T> MutableState<T>.setValue(value: T) {
    this.value = value
}
