/*
 * Handles a dialog button for a PasswordFragment, with the behaviour picked by the action code it
 * was built with. Action 0 opens the most specific enrollment screen available through the
 * fragment's result launcher. Action 1 logs out or clears local data, then runs the cleanup of
 * BiometricPromptInfoProvider action 0 once the Single succeeds. Any other code rechecks biometric
 * availability and dismisses the dialog.
 */
package app.lock.password

import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import com.quaranix.messenger.android.feature.settings.password.PasswordFragment
import com.google.firebase.messaging.FirebaseMessaging
import io.reactivex.Single
import util.addTo
import util.withFirebaseToken

class PasswordDialogListener(
    val fragment : PasswordFragment,
    val action : Int,
) : DialogInterface.OnClickListener {

    override fun onClick(
        dialog : DialogInterface,
        which : Int,
    ) {
        when (action) {
            0 -> {
                val launcher = fragment.authResultLauncher
                // Picks the settings action by API level: biometric enrollment from R, fingerprint
                // enrollment from P, general security settings below that.
                val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    // 15: strong biometric authenticators only
                    Intent("android.settings.BIOMETRIC_ENROLL")
                        .putExtra("android.provider.extra.BIOMETRIC_AUTHENTICATORS_ALLOWED", 15)
                }
                else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    Intent("android.settings.FINGERPRINT_ENROLL")
                }
                else {
                    Intent("android.settings.SECURITY_SETTINGS")
                }
                // Under forced biometric unlock the view model is not unlocked while the user goes
                // off to enroll.
                if (!fragment.getViewModel().sharedPrefsStorage.isForcedBiometricUnlock()) {
                    fragment.getViewModel().unlock()
                }
                // When no activity resolves the chosen action, the main settings screen is opened
                // instead, so the launcher never receives an intent that nothing can handle.
                if (intent.resolveActivity(fragment.requireContext().packageManager) != null) {
                    launcher.launch(intent)
                }
                else {
                    launcher.launch(Intent("android.settings.SETTINGS"))
                }
            }

            1 -> {
                val viewModel = fragment.getViewModel()
                val onLogOut = BiometricPromptInfoProvider(fragment, 0)
                val logoutUseCase = viewModel.logoutUseCase
                val storage = viewModel.sharedPrefsStorage
                // A logged-in user goes through logout(true); otherwise local data is cleared
                // right away and an already-completed Single keeps the subscribe step below
                // identical.
                val single : Single<Unit> = if (storage.isLoggedIn()) {
                    logoutUseCase.logout(true)
                }
                else {
                    logoutUseCase.clearUserData(false, true)
                    Single.just(Unit)
                }
                FirebaseMessaging.getInstance()
                    .withFirebaseToken(storage) { }
                // Errors skip the cleanup callback and go to the view model's error handler
                // instead.
                val disposable = single.subscribe(
                    { onLogOut() },
                    viewModel.errorHandler::handle
                )
                addTo(viewModel.disposables, disposable)
            }

            else -> {
                fragment.checkBiometricAvailability()
                dialog.dismiss()
            }
        }
    }
}
