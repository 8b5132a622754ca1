package app.lock.password

import com.quaranix.messenger.android.feature.settings.password.SecurityActivity

/**
 * Supplies the view model factory, store or creation extras of a [SecurityActivity].
 */
class SecurityActivityProvider(
    val activity : SecurityActivity,
    val index : Int,
) : () -> Any {
    /**
     * Index 0 gives the factory and 1 the store. Any other value returns the creation extras.
     */
    override fun invoke() : Any = when (index) {
        0 -> activity.defaultViewModelProviderFactory
        1 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }

}
