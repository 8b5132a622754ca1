package app.auth.models

import com.quaranix.messenger.android.feature.onboard.weblogin.WebLoginActivity

// Supplies one of three values of the activity, chosen by [field].
internal class WebLoginActivityAccessor(
    private val activity: WebLoginActivity,
    private val field: Int
) : () -> Any? by {
    when (field) {
        0 -> activity.defaultViewModelProviderFactory
        1 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
}
