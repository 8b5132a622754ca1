package app.files

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory

/**
 * The factory that makes [fragment]'s view model held by the lazily found [owner]: the owner's default factory, or
 * the fragment's when the owner has none.
 */
class OnDocumentFileClickListener<T>(private val kind: Int, private val fragment: Fragment, private val owner: Lazy<Any>) : () -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T =
        ((owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory) as T
}
