/*
 * Passes the SSO callback link to the activity's view model after converting the Android Uri to a
 * java.net.URI.
 */
package app.flow

import android.net.Uri
import helpers.toJavaUri
import com.quaranix.messenger.android.feature.onboard.sso.ReceiveSsoCallbackActivity

class SsoCallbackCoroutine(
    private val activity: ReceiveSsoCallbackActivity,
    private val uri: Uri
) {
    suspend fun invokeSuspend() {
        val viewModel = activity.viewModel
        val uri = uri.toJavaUri()
        viewModel.handleSsoCallback(uri)
    }
}
