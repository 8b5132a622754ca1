package app.lock.password

import app.chat.AppPreferences
import app.deeplink.ActivityNavigator
import app.settings.language.SessionTimeoutController
import com.quaranix.messenger.android.feature.settings.password.PasswordFragment
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

// The password screen's members in the form that its biometric callback calls them.

fun PasswordFragment.getViewModel(): PasswordViewModel = viewModel
fun PasswordFragment.getSharedPrefs(): AppPreferences = sharedPrefsStorage
fun PasswordFragment.getNavigator(): ActivityNavigator = navigator
fun PasswordFragment.getInputComplexity(): PasswordStrength = inputComplexity

/** The app lock's timeout, which the fragment holds as [PasswordFragment.tracker]. */
val PasswordFragment.appLockTimeOutDelegate: SessionTimeoutController get() = tracker

/** The callback's results are handled on the main thread. */
val PasswordFragment.uiDispatcher: CoroutineContext get() = Dispatchers.Main

/** A biometric lockout (1 temporary, 2 permanent) under forced biometric unlock blocks the app. */
fun PasswordFragment.handleBiometricError(reason: Int) = showHardwareBlockDialog(reason)

/** A failed biometric unlock counts as a rejected entry and leaves the password input open. */
fun PasswordFragment.handleUnlockFailure(forceUnlock: Boolean) = onPasswordRejected(true)

fun PasswordFragment.handleUnlockSuccess(forceUnlock: Boolean) = finishUnlock(forceUnlock)
