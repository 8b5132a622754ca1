/*
 * Resolves the ViewModel store owner: mode 0 returns the fragment, and other modes unwrap a nested
 * provider.
 */
package app.likes

import androidx.lifecycle.ViewModelStoreOwner

class OwnerProvider(val owner: Any, val mode: Int) : () -> Any {
    override fun invoke(): Any = when (mode) {
        0 -> owner as ReactionsFragment
        else -> (owner as OwnerProvider).invoke() as ViewModelStoreOwner
    }
}
