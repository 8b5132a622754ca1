/*
 * Pushes observed values into the contact details screen, with kind choosing the job. Kind 0 sets
 * the edit icons, feed paging and toolbar icon colours from a visibility flag. Kind 1 rebuilds the
 * header, images and action buttons from a Contact. Kind 2 restyles the follow button from a
 * FollowState. Other kinds redraw the cover. Kind defaults to 2. An instance keeps its offset
 * listener and follow-text LiveData between calls, so each new value replaces the earlier
 * registration rather than stacking a duplicate.
 */
package app.contactdetails

import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.LiveData
import com.quaranix.messenger.android.feature.contactdetails.ContactDetailsActivity
import app.databinding.AppBarBinding5
import app.model2.Contact
import app.lifecycle2.DimensionUtils

class ContactDetailsUpdater(
    private val activity: ContactDetailsActivity,
    private val binding: AppBarBinding5,
    private val kind: Int = 2,
) : (Any?) -> Unit {
    /**
     * Kept so the next contact update can remove the listener it added before.
     */
    private var offsetListener: AppBarOffsetListener? = null
    /**
     * Kept so the next follow state can drop the observers of the previous translated text.
     */
    private var followText: LiveData<*>? = null

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val visible = value as Boolean?
                val homeFragment = activity.homeFragment
                if (homeFragment != null) {
                    // With a home fragment present, a null flag throws here. Paging is turned off
                    // while the flag is true.
                    val enabled = !visible!!
                    // Paging is touched only when the pager holds more than one fragment.
                    if (homeFragment.feedsFragment.pagerAdapter.fragments.size > 1) {
                        homeFragment.feedsFragment.feedsViewModel.pagingEnabled.i(enabled)
                    }
                }
                // Both edit icons show only when the flag is exactly true and email is editable. A
                // null flag hides them.
                binding.avatarEditIcon.visibility =
                    if (visible == true && activity.viewModel.isEmailEditable()) View.VISIBLE else View.GONE
                binding.coverEditIcon.visibility =
                    if (visible != true || !activity.viewModel.isEmailEditable()) View.GONE else View.VISIBLE
                activity.setToolbarIconColor(if (activity.isCollapsed) 2131099675 else 2131100663, activity.backIcon)
                activity.setToolbarIconColor(if (activity.isCollapsed) 2131099675 else 2131100663, activity.moreIcon)
            }
            1 -> {
                // A null value falls back to Contact.EMPTY, so the code below always has a contact
                // to render.
                val contact = (value as Contact?) ?: Contact.EMPTY
                activity.contact = contact

                val contactObserver = activity.contactObserver
                // Removing before observing stops repeated contact updates from registering
                // contactObserver more than once.
                activity.modelSyncer.updates.removeObserver(contactObserver)
                activity.modelSyncer.updates.observe(activity, contactObserver)

                binding.collapsingToolbar.let { view ->
                    val toolbar = binding.toolbar
                    view.title = " "
                    val face = ResourcesCompat.getFont(view.context, 2131296263)
                    view.setCollapsedTitleTypeface(face)
                    view.setExpandedTitleTypeface(face)

                    binding.toolbarTitle.text =
                        DimensionUtils.displayName(activity.contact)
                    binding.counterText.text =
                        activity.contact.jobTitle

                    binding.bottomContainer.visibility =
                        if (activity.contact.externalWorkspaceMember) View.VISIBLE else View.GONE

                    activity.avatarImageLoader.let {
                        val imageLoader = it
                        val result = activity.contact

                        imageLoader.showContact(
                            result,
                            activity.binding.avatarLayout.avatarImage,
                            activity.binding.avatarLayout.iconImage
                        )
                        // Inactive contacts are shown but their avatar is not cached to file; the
                        // cover block below follows the same rule.
                        if (result.active) {
                            imageLoader.cacheImageToFile(result.avatar, result.contactId, "AVATAR")
                        }
                    }

                    activity.avatarImageLoader.let {
                        val imageLoader = it
                        val result = activity.contact

                        imageLoader.showContactPhoto(
                            result,
                            activity.binding.subtitleText,
                            activity.binding.captionText
                        )
                        if (result.active) {
                            imageLoader.cacheImageToFile(result.cover, result.contactId, "COVER")
                        }
                    }

                    // The previous offset listener is removed before a new one is added on each
                    // contact update.
                    offsetListener?.let { binding.appBar.removeOnOffsetChangedListener(it) }
                    // A fresh listener is bound to the current binding each time, and the field
                    // keeps it for removal on the next update.
                    offsetListener = AppBarOffsetListener(
                            activity,
                            binding
                        )
                    binding.appBar.addOnOffsetChangedListener(offsetListener)
                    activity.setSupportActionBar(toolbar)
                    toolbar.setNavigationOnClickListener(
                        ContactDetailsClickListener(
                            activity,
                            1
                        )
                    )
                }

                // The footer is hidden when the contact is the signed-in user.
                binding.footerText.visibility =
                    if (activity.contact.contactId != activity.getSessionUser().id) View.VISIBLE else View.GONE

                // The call button shows when a visible mobile or phone number exists, or any other phone number is known.
                binding.titleText.visibility =
                    if ((!activity.contact.mobile.isNullOrBlank() && activity.viewModel.sharedPrefsStorage.value().contains("mobile")) ||
                        (!activity.contact.phone.isNullOrBlank() && activity.viewModel.sharedPrefsStorage.value().contains("phone")) ||
                        activity.viewModel.phoneNumbers.size > 0
                    ) View.VISIBLE else View.GONE

                val viewModel = activity.viewModel
                val current = activity.contact
                // Messaging shows only when all three hold: the contact is not the current user,
                // is not an external workspace member, and the USE_MESSAGING feature is on.
                binding.messageButton.visibility =
                    if (!viewModel.contactUtils.containsCurrentUser(current.contactId) &&
                        !current.externalWorkspaceMember &&
                        viewModel.sharedPrefsStorage.features().contains("USE_MESSAGING")
                    ) View.VISIBLE else View.GONE

                // The badge appears only when the app host equals this exact string.
                binding.badgeText.visibility =
                    if (activity.viewModel.translationProvider.appInfo.host() == "mobilereview.example") View.VISIBLE else View.GONE

                binding.emailView.visibility = if (activity.contact.email.isNullOrBlank())
                                                    View.GONE else View.VISIBLE

                binding.followButton.visibility = activity.contactVisibility
            }
            2 -> {
                val view = binding.followButton
                // The when ignores a null state, but the translate line below dereferences it with
                // !!, so null throws there.
                val state = value as FollowState?
                when (state) {
                    FollowState.NOT_FOLLOWING -> {
                        view.visibility = activity.contactVisibility
                        view.setTextColor(view.context.getColor(2131099675))
                        view.setCompoundDrawablesWithIntrinsicBounds(0, 2131231087, 0, 0)
                    }
                    FollowState.FOLLOWING -> {
                        view.visibility = activity.contactVisibility
                        view.setTextColor(view.context.getColor(2131100301))
                        view.setCompoundDrawablesWithIntrinsicBounds(0, 2131231277, 0, 0)
                    }
                    FollowState.LOADING -> view.visibility = View.GONE
                    FollowState.HIDDEN -> view.visibility = View.GONE
                    else -> Unit
                }
                val viewModel = activity.viewModel
                // Only FOLLOWING gets the first text. NOT_FOLLOWING, LOADING and HIDDEN all use
                // the second.
                val text = if (state!! == FollowState.FOLLOWING) viewModel.translate(2131951875)
                else viewModel.translate(2131951851)
                // Each call replaces the previous observer on the translated text, tied to the
                // activity lifecycle.
                followText?.removeObservers(activity)
                followText = text
                // Later translation updates keep rewriting the button text until the next call
                // removes this observer.
                text.observe(activity) { binding.followButton.text = it }
            }
            else -> {
                // Only the cover field is replaced on a copy of the contact; activity.contact
                // itself is left unchanged.
                val cover = value as String?
                activity.avatarImageLoader.showContactPhoto(
                    activity.contact.copy(cover = cover),
                    binding.subtitleText, binding.captionText
                )
            }
        }
    }
}
