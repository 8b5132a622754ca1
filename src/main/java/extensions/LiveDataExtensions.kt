package extensions

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/** Hands the next value (or the current one, if set) to [observer] once, then stops observing. */
fun <T> LiveData<T>.observeOnce(observer: Observer<T>) {
    observeForever(object : Observer<T> {
        override fun onChanged(value: T) {
            removeObserver(this)
            observer.onChanged(value)
        }
    })
}
