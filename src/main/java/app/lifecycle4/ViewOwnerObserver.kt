package app.lifecycle4

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.util3.IncludedLayouts

/**
 * Watches a fragment's view lifecycle owner (kind 10 of the R8-merged app.callbacks.ScreenObserver): each new
 * view gets a cleaner that drops the held binding when that view is destroyed.
 */
class ViewOwnerObserver(val target: IncludedLayouts, @Suppress("unused") val kind: Int) : Observer<LifecycleOwner?> {
    override fun onChanged(value: LifecycleOwner?) {
        value?.lifecycle?.addObserver(BindingCleaner(target))
    }
}

/** Drops the binding of [holder] when the view's lifecycle ends. */
class BindingCleaner(private val holder: IncludedLayouts) : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        holder.viewBinding = null
        owner.lifecycle.removeObserver(this)
    }
}
