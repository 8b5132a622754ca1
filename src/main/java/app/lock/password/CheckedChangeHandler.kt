package app.lock.password

import android.widget.CompoundButton
import com.quaranix.messenger.android.feature.home.menunavigations.about.AboutActivity

/**
 * One listener class serves two unrelated targets; type selects how target is cast, so a
 * mismatched pair fails with ClassCastException on the first toggle. (Type 1, the chip group's
 * listener of the Material library that R8 merged in, stands in MergedCheckedChangeHandler.)
 */
internal class CheckedChangeHandler(
    private val target: Any,
    private val type: Int,
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(
        button: CompoundButton?,
        isChecked: Boolean,
    ) {
        when (type) {
            0 -> {
                val fragment = target as PasswordSecurityFragment
                // The preference is written before the password screen opens, so the flag is
                // already true while that screen is showing.
                fragment.sharedPrefsStorage.isBiometricUnlockEnabled = isChecked
                if (isChecked) {
                    fragment.openPasswordScreen("AUTH_BIOMETRIC")
                }
            }

            else -> {
                val activity = target as AboutActivity
                val viewModel = activity.viewModel
                val crashReporter = viewModel.crashReporter
                // The client flag is set only when enabling; turning the switch off leaves it
                // unchanged and only the stored preference changes.
                if (isChecked) {
                    crashReporter.setCrashlyticsService(isChecked)
                }
                viewModel.sharedPrefsStorage.preferences
                    .getBoolean("firebase_crashlytics_enabled_by_user", false)
                    .set(isChecked)
            }
        }
    }
}
