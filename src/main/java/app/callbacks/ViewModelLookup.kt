/*
 * Supplies either a view-model store or creation extras from an owner that resolves lazily,
 * serving as the producer functions passed to ViewModelLazy.
 */
package app.callbacks

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

// Even selectors supply the owner's view model store, all others its default creation extras.
class ViewModelLookup(private val ownerLazy: Lazy<*>, private val selector: Int) : () -> Any {
    override fun invoke(): Any {
        return when (selector) {
            // Only the listed values 0 to 28 return the store; any other selector, including
            // larger even numbers, takes the extras branch.
            0, 2, 4, 6, 8, 10, 12, 14, 16, 18, 20, 22, 24, 26, 28 -> (ownerLazy.value as ViewModelStoreOwner).viewModelStore
            else -> {
                val owner = ownerLazy.value as ViewModelStoreOwner
                (if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else null) ?: CreationExtras.Empty
            }
        }
    }
}
