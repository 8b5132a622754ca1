package app.auth.models

import android.os.Build
import app.model2.Contact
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
            if (secret.isBlank() || userId.isBlank()) {
                Xc.p_2.c(null)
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
            viewModel.settingsManager.load()
            viewModel.socialReactionsRepository.refresh()
            val permissionManager = viewModel.permissionManager
            permissionManager.refresh()
            permissionManager.load(result = { })
            viewModel.loginState.i(WebLoginState.LOGIN_SUCCEEDED)

        }
    }
}
