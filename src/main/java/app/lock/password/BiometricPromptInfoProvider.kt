/*
 * Returns, by action code, either a side effect or a prompt configuration for a PasswordFragment's
 * biometric prompt. Action 0 launches a coroutine and returns Unit at once; the coroutine resets
 * the stored invalid-unlock counter, clears the timeout flag, finishes the activity task and
 * routes onward. Any other code builds a PromptInfo whose negative button reads cancel or
 * password.
 */
package app.lock.password

import androidx.biometric.BiometricPrompt
import com.quaranix.messenger.android.R
import com.quaranix.messenger.android.feature.settings.password.PasswordFragment
import kotlinx.coroutines.launch

class BiometricPromptInfoProvider(
    val fragment : PasswordFragment,
    val action : Int,
) : () -> Any {

    override fun invoke() : Any = when (action) {
        0 -> {
            fragment.launch {
                fragment.getViewModel().sharedPrefsStorage.preferences.getInteger(
                    "key_user_invalid_app_unlock_attempts",
                    0
                ).set(0)
                fragment.appLockTimeOutDelegate.incrementTimeout.value = false
                fragment.requireActivity().finishAffinity()
                fragment.mainRouter.routeFromPayload()
            }
            Unit
        }

        else -> {
            val title = fragment.getString(R.string.auth_system_biometric_title)
            // Cancel is shown when biometrics are the only way in (AUTH_BIOMETRIC or forced
            // unlock); otherwise the negative button offers the password instead.
            val negativeText = when {
                fragment.passwordState == PasswordState.AUTH_BIOMETRIC || fragment.getViewModel().sharedPrefsStorage.isForcedBiometricUnlock() -> fragment.getString(
                    R.string.cancel
                )
                else -> fragment.getString(R.string.password)
            }
            BiometricPrompt.PromptInfo.Builder()
                .setTitle(title)
                .setNegativeButtonText(negativeText)
                .build()
        }
    }
}
