package util

import androidx.lifecycle.LiveData
import helpers.debounce as debounceAfterQuiet

/** A LiveData that passes on this one's value once no newer value has come for [millis] (helpers.debounce). */
fun <T> LiveData<T>.debounce(millis: Long): LiveData<T> = debounceAfterQuiet(millis)
