/*
 * Handles keyboard actions on the group-name input. On Done it runs the same check as
 * validateGroupName: a valid name starts group creation, and an invalid one shows an error toast.
 */
package app.createchannel2

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.quaranix.messenger.android.R
import app.databinding.ChatScreenBinding as ActivityGroupNameBinding
import com.quaranix.messenger.android.feature.createchannel.groupname.GroupNameActivity

class GroupNameEditorActionListener(
    private val activity: GroupNameActivity,
    private val binding: ActivityGroupNameBinding
) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        when (actionId) {
            EditorInfo.IME_ACTION_DONE -> {
                // Null text becomes an empty string, so the validator never gets null.
                val name = binding.input.text?.toString().orEmpty()
                if (activity.groupNameGroupNameValidator.isValid(name)) {
                    activity.createGroup()
                } else {
                    showToast(activity, activity.getString(R.string.error_incorrect_group_name))
                }
            }
        }
        // Returning true for every action id consumes all of them, including those other than
        // Done.
        return true
    }
}
