/*
 * Clears a view binding when the observed lifecycle is destroyed. It unregisters itself, passes
 * any current binding to the stored callback, then drops both the callback and the binding.
 */
package app.lifecycle4

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.util3.IncludedLayouts
import androidx.viewbinding.ViewBinding
import kotlin.jvm.internal.Ref

class LifecycleCleanupObserver(
    val owner: LifecycleOwner,
    val binding: IncludedLayouts,
    val callbackHolder: Ref.ObjectRef<((ViewBinding) -> Unit)?>
) : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        this.owner.lifecycle.removeObserver(this)

        val binder = binding
        val localBinding: ViewBinding? = binder.viewBinding as ViewBinding?

        if (localBinding != null) {
            val cb = callbackHolder.element
            cb?.invoke(localBinding)
        }

        callbackHolder.element = null
        binder.viewBinding = null
    }
}
