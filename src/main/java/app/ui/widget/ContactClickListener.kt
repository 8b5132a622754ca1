/*
 * Turns a click on a user profile widget into the action picked by the code given at construction:
 * open the contact details, copy the e-mail, or call the phone number. UserProfileViewHolder
 * creates one listener per view and supplies the navigator, intent handler and binding used here.
 */
package app.ui.widget

import android.view.View
import app.R
import app.databinding.DetailsBinding
import app.widget.model.UserProfileWidgetUiModel

internal const val CLICK_PROFILE_IMAGE = 0
internal const val CLICK_EMAIL = 1
internal const val CLICK_PHONE_NUMBER = 2

/** Click listener for the profile, e-mail and phone views of a user profile widget. */
class ContactClickListener(
    val info: UserProfileWidgetUiModel,
    val holder: UserProfileViewHolder,
    val message: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        with(holder) {
            // Any code other than CLICK_PROFILE_IMAGE or CLICK_EMAIL falls to the phone branch. A
            // null e-mail or phone number makes the click do nothing.
            when (message) {
                CLICK_PROFILE_IMAGE -> navigator.openContactDetails(info.id, false)
                CLICK_EMAIL -> info.email?.let { intentHandler.copy(it, (binding as DetailsBinding).root.resources.getString(R.string.copied)) }
                else -> info.phoneNumber?.let { intentHandler.call(it, (binding as DetailsBinding).root.resources.getString(R.string.copied)) }
            }
        }
    }
}
