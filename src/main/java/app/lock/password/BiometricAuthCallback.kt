/*
 * Reacts to the outcome of a biometric prompt on behalf of a PasswordFragment. An error takes one
 * of three paths. Under forced biometric unlock, a lockout code is handed to the fragment. In a
 * logged-in biometric session, biometric unlock is turned off and SecurityActivity is restarted.
 * In other matching states, the fragment's unlock-failure path runs. On success, biometric unlock
 * is turned on before the fragment handles it, and all fragment work is launched on its
 * uiDispatcher.
 */
package app.lock.password

import android.content.Intent
import androidx.biometric.BiometricPrompt
import com.quaranix.messenger.android.feature.settings.password.PasswordFragment
import com.quaranix.messenger.android.feature.settings.password.SecurityActivity
import kotlinx.coroutines.launch
import logging.Logger

class BiometricAuthCallback(
    val fragment : PasswordFragment,
    val forceLogoutOnUnlock : Boolean,
    val authWithPasswordOnFailure : Boolean,
) : BiometricPrompt.AuthenticationCallback() {
    override fun onAuthenticationError(
        errorCode : Int,
        errString : CharSequence,
    ) {
        Logger.log("BIOMETRIC Authentication Error $errString")
        // Checked first, so forced unlock never reaches the disable-and-restart branch below; any
        // error code other than the two lockouts reaches the fragment as 0.
        if (fragment.getViewModel().sharedPrefsStorage.isForcedBiometricUnlock()) {
            // Lockout errors are passed on as reason 1 (temporary) or 2 (permanent)
            val reason = when (errorCode) {
                BiometricPrompt.ERROR_LOCKOUT -> 1
                BiometricPrompt.ERROR_LOCKOUT_PERMANENT -> 2
                else -> 0
            }
            fragment.launch(fragment.uiDispatcher) { fragment.handleBiometricError(reason) }
            return
        }
        when {
            // Branches are tried in order. With AUTH_BIOMETRIC and a logged-out user, the second
            // branch runs. In any other state with authWithPasswordOnFailure false, the error is
            // only logged.
            fragment.passwordState == PasswordState.AUTH_BIOMETRIC && fragment.getSharedPrefs().isLoggedIn() -> {
                fragment.getSharedPrefs().setBiometricUnlockEnabled(enabled = false)
                val navigator = fragment.getNavigator()
                val intent = Intent(navigator.context, SecurityActivity::class.java)
                intent.putExtra("key_force_unlock", false)
                navigator.startActivity(intent)
                fragment.activity?.finish()
            }

            fragment.passwordState == PasswordState.AUTH_BIOMETRIC || authWithPasswordOnFailure -> fragment.launch(fragment.uiDispatcher) { fragment.handleUnlockFailure(forceLogoutOnUnlock) }
        }
    }

    override fun onAuthenticationSucceeded(result : BiometricPrompt.AuthenticationResult) {
        Logger.log("BIOMETRIC Authentication Success")
        // Set before handleUnlockSuccess is launched, so the preference is already on when the
        // fragment reacts.
        fragment.getSharedPrefs().setBiometricUnlockEnabled(enabled = true)
        fragment.launch(fragment.uiDispatcher) { fragment.handleUnlockSuccess(forceLogoutOnUnlock) }
    }

    /**
     * A biometric that is not recognised leaves the prompt open, so only a log entry is made here.
     */
    override fun onAuthenticationFailed() {
        Logger.log("BIOMETRIC Authentication Failed")
    }
}
