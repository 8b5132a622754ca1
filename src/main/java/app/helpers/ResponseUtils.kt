package app.helpers

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/** The helper through which the chat screen's lifecycle observers observe their live data. */
object ResponseUtils {
    @JvmStatic
    fun <T> observeWith(liveData: LiveData<T>, owner: LifecycleOwner, observer: Observer<in T>) =
        liveData.observe(owner, observer)

    /** [observeWith] for a source that its caller holds untyped (the live data that a click action returned). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun observe(source: Any, owner: LifecycleOwner, observer: Observer<Any?>) =
        (source as LiveData<Any?>).observe(owner, observer)
}
