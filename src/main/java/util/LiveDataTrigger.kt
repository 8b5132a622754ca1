package util

import androidx.lifecycle.MutableLiveData

/** Fires an event that carries no value: its observers run once more. */
fun MutableLiveData<Unit>.trigger() {
    value = Unit
}
