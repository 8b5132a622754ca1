package app.auth.models

import android.app.Activity
import androidx.lifecycle.Observer
import com.quaranix.messenger.android.feature.onboard.weblogin.WebLoginActivity

// Supplies one of three values of the activity, chosen by [field]; as the observer of the login
// state (field 4) it closes the screen once the login succeeded.
internal class WebLoginActivityAccessor(
    private val activity: WebLoginActivity,
    private val field: Int
) : Observer<WebLoginState>, () -> Any? by {
    when (field) {
        0 -> activity.defaultViewModelProviderFactory
        1 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
} {
    override fun onChanged(value: WebLoginState) {
        if (value == WebLoginState.LOGIN_SUCCEEDED) {
            activity.setResult(Activity.RESULT_OK)
            activity.finish()
        }
    }
}
