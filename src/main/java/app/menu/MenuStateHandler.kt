/*
 * Sends one observed value to one of three screen actions, chosen by the index given at
 * construction: 0 fills the profile card from a Contact, 1 restarts into onboarding when a Boolean
 * is true, and any other index shows a confirmation dialog built from ActionArgs. The menu
 * fragment creates indices 0 and 1 in onCreate. Each branch casts arg to the type it expects, so a
 * value of another type throws ClassCastException.
 */
package app.menu

import android.content.Intent
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import app.callbacks.ClickListenerHandler
import app.callbacks.DismissClickListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.format.ResponseUtils
import app.model2.Contact
import app.session2.ActionArgs
import app.teaser.ClickDispatcher
import com.quaranix.messenger.android.R
import app.databinding.ViewAvatarBinding
import app.databinding.ConstraintCardBinding
import com.quaranix.messenger.android.feature.onboard.OnBoardingActivity

class MenuStateHandler(val fragment: MenuNavigationFragment, val index: Int) :
    (Any?) -> Unit {

    override fun invoke(arg: Any?) {
        when (index) {
            0 -> {
                // A null contact leaves the card as it is.
                val contact = arg as Contact?
                if (contact != null) {
                    val binding2: ConstraintCardBinding =
                        fragment.binding.bottomViewContent
                    val avatarView2: ViewAvatarBinding = binding2.avatarBinding
                    fragment.imageLoader.showContact(
                        contact,
                        avatarView2.avatar,
                        avatarView2.label
                    )
                    val coverImage: AppCompatImageView = binding2.iconView
                    val cover = contact.cover
                    // flagA is true for a null, empty or whitespace-only cover. For example, a
                    // cover of " " hides the cover image with INVISIBLE, which keeps its space,
                    // and shows the badge; a non-blank cover reverses both and loads the image at
                    // size XL.
                    val flagA = cover == null || cover.isBlank()
                    val showLogo = !flagA
                    coverImage.visibility = if (showLogo) {
                        View.VISIBLE
                    } else {
                        View.INVISIBLE
                    }
                    binding2.badge.visibility = if (flagA) View.VISIBLE else View.INVISIBLE
                    binding2.divider.visibility = View.VISIBLE
                    if (showLogo) {
                        fragment.imageLoader.loadListImage(cover, "XL")
                            .into(coverImage)
                    }
                    // Only an active contact's avatar is cached to a file, keyed by its contactId
                    // with the AVATAR tag.
                    if (contact.active) {
                        fragment.imageLoader.cacheImageToFile(
                            contact.avatar,
                            contact.contactId,
                            "AVATAR"
                        )
                    }
                    val binding1: ConstraintCardBinding =
                        fragment.binding.bottomViewContent
                    // The display name goes into the subtitle, and the job title goes into the
                    // title view.
                    binding1.subtitleText.text = ResponseUtils.getDisplayName(contact)

                    val title = binding1.titleText
                    title.text = contact.jobTitle
                    // Each contact update replaces the card's click listener, so clicks always use
                    // the latest contact.
                    binding1.constraintLayout.setOnClickListener(
                        ClickDispatcher(binding1, fragment, contact)
                    )
                }
            }
            // A null arg throws here, and false does nothing. On true, the activities are cleared
            // first, then onboarding starts with CLEAR_TASK and NEW_TASK so that it begins a fresh
            // task.
            1 -> if (arg as Boolean) {
                fragment.activityHolder.clearActivities()
                fragment.navigator.startActivity(
                    Intent(fragment.navigator.activity, OnBoardingActivity::class.java)
                        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            }
            else -> {
                // requireContext throws if the fragment is detached. The positive button gets
                // DismissClickListener and the negative one ClickListenerHandler on the fragment,
                // which fits logoutDialogTexts putting cancel on the positive button.
                val builder = MaterialAlertDialogBuilder(fragment.requireContext(), R.style.DialogTheme)
                val actionArgs = arg as ActionArgs
                builder.setTitle(actionArgs.title).setMessage(actionArgs.message)
                    .setPositiveButton(
                        actionArgs.positiveText,
                        DismissClickListener(5)
                    )
                    .setNegativeButton(
                        actionArgs.negativeText,
                        ClickListenerHandler(fragment, 2)
                    ).show()
            }
        }
    }
}
