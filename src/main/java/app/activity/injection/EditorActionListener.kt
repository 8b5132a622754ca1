/*
 * Routes a keyboard editor action to the screen that owns the field. kind fixes which type target
 * is cast to and what the action triggers. Returning true marks the action as consumed; false
 * leaves it to the TextView's default handling.
 */
package app.activity.injection

import android.view.KeyEvent
import android.widget.TextView
import app.chat.ui.ViewUtils
import com.quaranix.messenger.android.databinding.FragmentDomainInputBinding
import com.quaranix.messenger.android.databinding.FragmentOnboardingLoginBinding
import com.quaranix.messenger.android.feature.channel.details.group.ChannelGroupDetailsActivity
import com.quaranix.messenger.android.feature.settings.password.PasswordFragment
import com.quaranix.messenger.android.ui.custom.search.ToolbarWithSearch

class EditorActionListener(
    val target: Any,
    val kind: Int,
) : TextView.OnEditorActionListener {

    override fun onEditorAction(view: TextView?, i: Int, event: KeyEvent?): Boolean =
        when (kind) {
            // Kind 0 saves the group name on action 6 but still returns false, so the action is
            // not consumed.
            0 -> {
                val activity =
                    target as ChannelGroupDetailsActivity
                if (i == 6) {
                    activity.saveGroupName()
                }
                false
            }

            1 -> {
                val binding =
                    target as FragmentDomainInputBinding
                if (i == 6) {
                    // Clicking the button runs the same listener as a tap, and only action 6 does
                    // this.
                    binding.submitButton.performClick()
                    true
                } else {
                    false
                }
            }

            2 -> {
                val binding =
                    target as FragmentOnboardingLoginBinding
                if (i == 6) {
                    binding.loginButton.performClick()
                    true
                } else {
                    false
                }
            }

            3 -> {
                val fragment =
                    target as PasswordFragment
                // Both action codes 5 and 6 submit the password.
                if (i == 6 || i == 5) {
                    fragment.submitPassword()
                    true
                } else {
                    false
                }
            }

            else -> {
                // Every kind other than 0 to 3 expects a ToolbarWithSearch; action 3 only hides
                // the keyboard for its search field.
                val target =
                    target as ToolbarWithSearch
                if (i == 3) {
                    ViewUtils.hideKeyboard(target.binding.searchEditTextSearch)
                    true
                } else {
                    false
                }
            }
        }
}
