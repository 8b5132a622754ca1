package app.lock.password

import android.widget.CompoundButton
import com.quaranix.messenger.android.feature.home.menunavigations.about.AboutActivity
import com.google.android.material.chip.Chip

/**
 * One listener class serves three unrelated targets; type selects how target is cast, so a
 * mismatched pair fails with ClassCastException on the first toggle.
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

            1 -> {
                val chip = target as Chip
                val internalListener = chip.p0
                if (internalListener != null) {
                    val group = (internalListener as Uf.o_2).i as ba.a_2
                    // The group is notified only when its own check or uncheck call returns true.
                    if (if (isChecked) group.a(chip) else group.e(chip, group.e)) {
                        group.d()
                    }
                }
                // The chip's own listener still runs after the group handling, with the same
                // button and state.
                chip.o0?.onCheckedChanged(button, isChecked)
            }

            else -> {
                val activity = target as AboutActivity
                val viewModel = activity.viewModel
                val crashReporter = viewModel.crashReporter
                // The client flag is set only when enabling; turning the switch off leaves it
                // unchanged and only the stored preference changes.
                if (isChecked) {
                    (crashReporter.client as k6.a_2).c = isChecked
                }
                viewModel.sharedPrefsStorage.preferences
                    .n("firebase_crashlytics_enabled_by_user", false)
                    .n0(isChecked)
            }
        }
    }
}
