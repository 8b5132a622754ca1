/*
 * Supplies one of the SSO callback activity's view-model objects on demand: index 0 gives the
 * default factory, 1 the store, and any other index the extras.
 */
package app.flow

import com.quaranix.messenger.android.feature.onboard.sso.ReceiveSsoCallbackActivity

class SsoActivitySupplier(
    private val activity: ReceiveSsoCallbackActivity,
    private val index: Int
) : () -> Any? {
    override fun invoke(): Any? = when (index) {
        0 -> activity.defaultViewModelProviderFactory
        1 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
}
