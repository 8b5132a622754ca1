/*
 * Checks the group name from the input field. A valid name starts createGroup on the activity, and
 * an invalid one shows the incorrect-name toast. The class below wraps that check as a suspend
 * block that a coroutine scope can launch.
 */
package app.createchannel2

import com.quaranix.messenger.android.R
import app.databinding.ChatScreenBinding as ActivityGroupNameBinding
import com.quaranix.messenger.android.feature.createchannel.groupname.GroupNameActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

fun validateGroupName(
    activity: GroupNameActivity,
    binding: ActivityGroupNameBinding
) {
    // Null text is treated as an empty name.
    val name = binding.input.text?.toString().orEmpty()
    if (activity.groupNameGroupNameValidator.isValid(name)) {
        activity.createGroup()
    } else {
        showToast(activity, activity.getString(R.string.error_incorrect_group_name))
    }
}

/** The next button's job, launched in the activity's scope: validates the name as above. */
class GroupNameValidationCoroutine(
    private val activity: GroupNameActivity,
    private val binding: ActivityGroupNameBinding,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // There is no suspension point here, so the check finishes in one step on the launching
        // scope's dispatcher.
        validateGroupName(activity, binding)
    }
}
