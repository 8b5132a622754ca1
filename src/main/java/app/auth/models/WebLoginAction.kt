/*
 * Runs one of the two steps after a web login as a function value, picked by field. Step 0 takes
 * the loaded Contact and returns a Single; any other field takes Unit. WebLoginBridge runs step 0
 * inside flatMap and the other step in doOnSuccess, so completion follows only a successful step
 * 0.
 */
package app.auth.models

import android.os.Build
import app.model2.Contact
import io.reactivex.Single
import com.quaranix.messenger.android.io.model.send.RegisterDeviceRequest

// 0: registers the device for the loaded contact, otherwise: completes the login.
internal class WebLoginAction(
    private val viewModel: LoginViewModel,
    private val field: Int
) : (Any?) -> Any? by { obj: Any? ->
    when (field) {
        0 -> {
            obj as Contact
            val prefs = viewModel.sharedPrefsStorage
            val userId = prefs.userId
            val secret = prefs.firebaseToken
            // With a blank user id or token there is nothing to register, so a ready Unit lets the
            // chain reach login completion anyway.
            if (secret.isBlank() || userId.isBlank()) {
                Single.just(Unit)
            } else {
                viewModel.apiInterface.registerDevice(
                    userId,
                    RegisterDeviceRequest("${Build.BRAND} ${Build.MODEL}", secret)
                )
            }
        }

        else -> {
            obj as Unit
            viewModel.sharedPrefsStorage.let { prefs ->
                prefs.loggedIn = true
            }
            viewModel.modelSyncer.start()
            viewModel.settingsManager.start()
            viewModel.socialReactionsRepository.refresh()
            val permissionManager = viewModel.permissionManager
            permissionManager.refresh()
            permissionManager.load(result = { })
            // This is posted last, after the sync, settings and permission work has started; the
            // activity's observer closes the screen on this state.
            viewModel.loginState.postValue(WebLoginState.LOGIN_SUCCEEDED)

        }
    }
}
