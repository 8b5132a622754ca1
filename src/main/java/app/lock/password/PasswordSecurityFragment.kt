/*
 * Builds the security settings screen: two rows open the password screen in different states, and
 * a switch turns biometric unlock on or off. Labels and row visibility follow whether the timeout
 * controller reports a token and the stored app-lock flag. The switch and its title show only
 * while biometric unlock can run. Each row tap, or switching on, replaces the container's fragment
 * with a PasswordFragment on the back stack, so Back returns here.
 */
package app.lock.password

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.chat.AppPreferences
import app.onboarding.HiltBaseFragment
import app.executors.AppBarScaffold
import com.quaranix.messenger.android.R
import com.quaranix.messenger.android.feature.settings.password.PasswordFragment
import javax.inject.Inject

class PasswordSecurityFragment : HiltBaseFragment(12) {

    @Inject
    lateinit var sharedPrefsStorage: AppPreferences

    private val viewModel: PasswordViewModel by viewModels()

    private val binding by AppBarScaffold.viewBinding(this, SecurityBindingFunction.BINDER)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        with(binding) {
            rightItem.second.text = if (viewModel.appLockTimeOutDelegate.hasToken()) {
                context?.getString(R.string.lock_app_on)
            } else {
                context?.getString(R.string.lock_app_off)
            }
            rightItem.first.visibility = View.GONE
            rightItem.root.setOnClickListener {
                openPasswordScreen("AUTH_APP")
            }
            // The stored app-lock flag hides this row even after its text was set above.
            if (sharedPrefsStorage.isAppLockEnabled) {
                rightItem.root.visibility = View.GONE
            }

            leftItem.second.text = context?.getString(R.string.lock_apps_specific)
            leftItem.first.visibility = View.GONE
            leftItem.root.setOnClickListener {
                openPasswordScreen("AUTH_SWITCH")
            }
            leftItem.root.visibility = if (viewModel.appLockTimeOutDelegate.hasToken()) {
                View.VISIBLE
            } else {
                View.GONE
            }

            title.visibility = getBiometricVisibility()
            toggle.apply {
                visibility = getBiometricVisibility()
                isChecked = sharedPrefsStorage.isBiometricUnlockEnabled
                // Type 0 saves the new state in preferences and, when the switch is turned on,
                // opens the password screen in the AUTH_BIOMETRIC state.
                setOnCheckedChangeListener(CheckedChangeHandler(this@PasswordSecurityFragment, 0))
            }
        }
    }

    internal fun openPasswordScreen(state: String) {
        val fragment = PasswordFragment()
        val bundle = Bundle()
        bundle.putString("key_password_state", state)
        fragment.arguments = bundle
        val transaction = parentFragmentManager.beginTransaction()
        // R.id.container is the fragment container
        transaction.replace(R.id.container, fragment)
        transaction.addToBackStack("")
        transaction.commit()
    }

    private fun getBiometricVisibility(): Int {
        val currentActivity = activity
        // With authenticators 15 (BIOMETRIC_STRONG), the results 0 and 11 are BIOMETRIC_SUCCESS
        // and BIOMETRIC_ERROR_NONE_ENROLLED, so the switch also shows when no biometric is
        // enrolled yet.
        val hasToken = viewModel.appLockTimeOutDelegate.hasToken() && currentActivity != null &&
            androidx.biometric.BiometricManager.from(currentActivity).canAuthenticate(15) in arrayOf(0, 11) && viewModel.isBiometricAllowed()
        return if (hasToken) View.VISIBLE else View.GONE
    }
}
