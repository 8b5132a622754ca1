package app.timeline2

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Where a screen's view model is kept and what it is made with, from the lazily found [owner]: kind 20 gives the
 * owner's view model store, any other kind its default creation extras.
 */
class ChatAction<T>(private val owner: Lazy<Any>, private val kind: Int) : () -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T {
        val storeOwner = owner.value as ViewModelStoreOwner
        return when (kind) {
            20 -> storeOwner.viewModelStore
            else -> (storeOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        } as T
    }
}
