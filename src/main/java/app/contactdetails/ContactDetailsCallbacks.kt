/*
 * Runs one of four jobs on a ContactDetailsActivity, chosen by kind. Kind 0 shows or hides
 * lifecycleHelper from a Boolean. Kind 1 opens a Channel through navigator2. Kind 2 redraws the
 * avatar with a new avatar value. Any other kind shows a toast from an Int.
 */
package app.contactdetails

import com.quaranix.messenger.android.feature.contactdetails.ContactDetailsActivity
import app.model2.Channel
import app.loader2.ChatNavigator

class ContactDetailsCallbacks(private val activity: ContactDetailsActivity, private val kind: Int) :
    (Any?) -> Unit {
    override fun invoke(value: Any?) {
        return when (kind) {
            0 -> {
                // A null Boolean falls to the else branch and leaves lifecycleHelper as it is.
                val result = value as Boolean?
                when (result) {
                    true -> activity.lifecycleHelper.show()
                    false -> activity.lifecycleHelper.hide()
                    else -> Unit
                }
            }
            1 -> {
                // A null channel returns early without navigating.
                val channel: Channel = (value as Channel?) ?: return
                val navigator = activity.navigator2
                // The default of true is used only when the intent has no extras. If extras exist
                // but lack the key, Bundle.getBoolean returns false.
                val recreateHome = activity.intent.extras?.getBoolean("recreateHomeActivity") ?: true
                navigator.openChannel(channel, recreateHome)
            }
            2 -> {
                val result = value as String?
                activity.avatarImageLoader.showContact(
                    activity.contact.copy(avatar = result),
                    activity.binding.avatarLayout.avatarImage, activity.binding.avatarLayout.iconImage
                )
            }
            else -> {
                // This branch needs a non-null Int; a null value throws here.
                val integer = (value as Int?)!!
                ChatNavigator.showToast(activity, integer)
            }
        }
    }
}
