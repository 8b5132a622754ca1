/*
 * Ties a fragment's view lifecycle to a binding holder. On start it begins watching the fragment's
 * view lifecycle owner with ScreenObserver; on destroy it stops that, unregisters itself and
 * clears the binding.
 */
package app.lifecycle4

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.lifecycle4.ViewOwnerObserver as ScreenObserver
import app.util3.IncludedLayouts

class ViewLifecycleObserver(val binding: IncludedLayouts) : DefaultLifecycleObserver {
    /**
     * Created once, so the instance that is removed later is the same one that was registered.
     */
    val observer = ScreenObserver(binding, 10)

    override fun onStart(owner: LifecycleOwner) {
        // binding.fragment must be a Fragment, or this cast throws.
        val fragment = binding.fragment as Fragment
        fragment.viewLifecycleOwnerLiveData.observeForever(observer)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        val fragment = binding.fragment as Fragment
        fragment.viewLifecycleOwnerLiveData.removeObserver(observer)
        fragment.lifecycle.removeObserver(this)
        binding.viewBinding = null
    }
}
