package app.lock.password

import androidx.appcompat.app.AlertDialog
import app.chat.AppPreferences
import app.deeplink.ActivityNavigator
import app.lifecycle2.TranslatedTexts
import app.settings.language.SessionTimeoutController
import com.quaranix.messenger.android.feature.settings.password.PasswordFragment
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

// The password screen's members in the form that its biometric callback calls them.

fun PasswordFragment.getViewModel(): PasswordViewModel = viewModel
fun PasswordFragment.getSharedPrefs(): AppPreferences = sharedPrefsStorage
fun PasswordFragment.getNavigator(): ActivityNavigator = navigator
fun PasswordFragment.getInputComplexity(): PasswordStrength = inputComplexity

/** The launcher of the device's biometric enrolment, whose return starts the biometric check again. */
val PasswordFragment.authResultLauncher get() = biometricSettingsLauncher

/** The app lock's timeout, which the fragment holds as [PasswordFragment.tracker]. */
val PasswordFragment.appLockTimeOutDelegate: SessionTimeoutController get() = tracker

/** The callback's results are handled on the main thread. */
val PasswordFragment.uiDispatcher: CoroutineContext get() = Dispatchers.Main

/** A biometric lockout (1 temporary, 2 permanent) under forced biometric unlock blocks the app. */
fun PasswordFragment.handleBiometricError(reason: Int) = showHardwareBlockDialog(reason)

/** A failed biometric unlock counts as a rejected entry and leaves the password input open. */
fun PasswordFragment.handleUnlockFailure(forceUnlock: Boolean) = onPasswordRejected(true)

fun PasswordFragment.handleUnlockSuccess(forceUnlock: Boolean) = finishUnlock(forceUnlock)

/**
 * The dialog that offers the device's security settings when no biometric is enrolled, with the
 * [texts] of [PasswordViewModel.getBiometricState]: [answer] gets true for the settings, false
 * for skip.
 */
fun PasswordFragment.askOpenSettings(texts: TranslatedTexts, answer: (Boolean) -> Unit) {
    AlertDialog.Builder(requireContext())
        .setTitle(texts.title)
        .setMessage(texts.message)
        .setPositiveButton(texts.confirm) { _, _ -> answer(true) }
        .setNegativeButton(texts.dismiss) { _, _ -> answer(false) }
        .setCancelable(false)
        .show()
}
