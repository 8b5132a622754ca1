package app.text

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * The view model factory of a fragment whose view model lives in another owner ([owner], read
 * lazily): that owner's default factory, or the [fragment]'s own when the owner has none. [kind]
 * tells which of the R8-merged producers this was and does not change the result.
 */
class CommentDetails(val kind: Int, val fragment: Fragment, val owner: Lazy<ViewModelStoreOwner>) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory =
        (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
}
