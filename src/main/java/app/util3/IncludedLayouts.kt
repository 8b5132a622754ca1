package app.util3

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding

/**
 * Holds the view binding of a fragment's view: made on first read from the fragment's view by
 * [viewBindingFactory], and dropped (by app.lifecycle4.ViewLifecycleObserver and the cleanup
 * observer it registers) when the view is destroyed, so a new view gets a new binding.
 */
class IncludedLayouts(
    @JvmField val fragment: Any,
    private val viewBindingFactory: (View) -> ViewBinding,
) {
    /** The binding of the current view, or null while there is none yet. */
    @JvmField
    var viewBinding: Any? = null

    /** The binding of the fragment's current view; throws once the view is destroyed. */
    fun getBinding(): ViewBinding {
        (viewBinding as ViewBinding?)?.let { return it }
        val host = fragment as Fragment
        val lifecycle = host.viewLifecycleOwner.lifecycle
        check(lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) {
            "Should not attempt to get bindings when Fragment views are destroyed."
        }
        return viewBindingFactory(host.requireView()).also { viewBinding = it }
    }
}
