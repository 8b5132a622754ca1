/*
 * Turns a lazily resolved ViewModelStoreOwner into a no-argument function, so the owner is
 * resolved only when it is first asked for.
 */
package app.share

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Even indexes produce the owner's view model store, odd ones its default creation extras.
 */
class LazyEntryProvider(
    private val lazyEntry: Lazy<ViewModelStoreOwner>,
    private val index: Int,
) : () -> Any {
    override fun invoke(): Any {
        return when (index) {
            // Only the even values 0 to 28 pick the store; 30, any larger even number and negative
            // values all fall to the extras branch.
            0, 2, 4, 6, 8, 10, 12, 14, 16, 18, 20, 22, 24, 26, 28 -> {
                lazyEntry.value.viewModelStore
            }
            else -> {
                lazyEntry.value.let {
                    if (it is HasDefaultViewModelProviderFactory) it.defaultViewModelCreationExtras else CreationExtras.Empty
                }
            }
        }
    }
}
