/*
 * Routes clicks on password screen controls by action code. Action 0 maps the clicked view's id to
 * a PasswordStrength on the view model, and action 1 submits the entered password. Any other code
 * opens PasswordComplexityDialogFragment with the current input complexity and the stored
 * complexity restriction.
 */
package app.lock.password

import android.os.Bundle
import android.view.View
import com.quaranix.messenger.android.R
import com.quaranix.messenger.android.feature.settings.password.PasswordFragment

class PasswordOptionsClickListener(
    val fragment : PasswordFragment,
    val action : Int,
) : View.OnClickListener {


    override fun onClick(v : View) {
        when (action) {
            0 -> {
                // Any id other than the second and third options, including the first option,
                // selects LOW.
                fragment.getViewModel().complexity.value = when (v.id) {
                    R.id.complexity_second -> PasswordStrength.MEDIUM
                    R.id.complexity_third -> PasswordStrength.HIGH
                    else -> PasswordStrength.LOW
                }
            }

            1 -> fragment.submitPassword()
            else -> {
                val fragmentManager = fragment.parentFragmentManager
                val passwordType = fragment.getInputComplexity().name
                val passwordComplexity = fragment.getSharedPrefs().getAppPasswordComplexity()
                val dialog = PasswordComplexityDialogFragment()
                dialog.arguments = Bundle(2).apply {
                    putString("key_password_complexity", passwordType)
                    putString("key_restriction_password_complexity", passwordComplexity)
                }
                dialog.show(
                    fragmentManager,
                    "LockOptionsBottomSheet",
                )
                // The dialog's listener is a new instance with action 0, so a choice made in the
                // dialog updates the view model's complexity through the branch above.
                dialog.listener = PasswordOptionsClickListener(fragment, 0)
            }
        }
    }
}
