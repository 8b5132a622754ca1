package com.quaranix.messenger.android.databinding

import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import app.contactdetails.ContactDetailsViewModel
import app.images.AvatarImageLoader
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.quaranix.messenger.android.R

/**
 * The binding of activity_contact_details as the profile screen (ContactDetailsActivity) uses it: the views it
 * looks up, and invalidateAll(), which shows the view model's contact in them (its images through imageLoader).
 */
class ActivityContactDetailsBinding(
    private val rootView: View,
    val container: View,
    val avatarCard: View,
    val toolbarContainer: View,
    val contactInfoCard: View,
    val toolbarLayout: ContactDetailsToolbarBinding,
    val profileContact: ImageView,
    val headlineView: TextView,
    val emailContact: TextView,
    val clearUserEmail: View,
    val backgroundImage: View,
    val clearUserPhone: View,
    val phoneContact: TextView,
    val backLayout: View,
    val collapsingToolbar: CollapsingToolbarLayout,
    val toolbar: Toolbar,
) : ViewBinding {
    var viewModel: ContactDetailsViewModel? = null
    var lifecycleOwner: LifecycleOwner? = null
    var imageLoader: AvatarImageLoader? = null

    override fun getRoot(): View = rootView

    fun invalidateAll() {
        val viewModel = viewModel ?: return
        val contact = viewModel.contactLiveData.value ?: return
        toolbarLayout.toolbarTitle.text = contact.displayName
        emailContact.text = contact.email.orEmpty()
        phoneContact.text = contact.phone ?: contact.mobile.orEmpty()
        // The avatar (the avatar card's, which opens its preview) and the cover in the app bar.
        imageLoader?.showContact(contact, toolbarLayout.backButton, toolbarLayout.initials)
        imageLoader?.showContactPhoto(contact, profileContact, null)
        // The controls' rules (the first commit's contact observer, ContactDetailsUpdater kind 1): no block for the user
        // themself, a call only with a known number, a message only to another, non-external colleague, an e-mail row
        // only with an e-mail.
        clearUserPhone.visibility = if (!viewModel.contactUtils.isCurrentUser(contact.contactId)) View.VISIBLE else View.GONE
        clearUserEmail.visibility =
            if ((!contact.mobile.isNullOrBlank() && viewModel.sharedPrefsStorage.getProfileFields().contains("mobile")) ||
                (!contact.phone.isNullOrBlank() && viewModel.sharedPrefsStorage.getProfileFields().contains("phone")) ||
                viewModel.phoneNumbers.size > 0
            ) View.VISIBLE else View.GONE
        backgroundImage.visibility =
            if (!viewModel.contactUtils.isCurrentUser(contact.contactId) &&
                !contact.externalWorkspaceMember &&
                viewModel.sharedPrefsStorage.permissions().contains("USE_MESSAGING")
            ) View.VISIBLE else View.GONE
        emailContact.visibility = if (contact.email.isNullOrBlank()) View.GONE else View.VISIBLE
    }

    companion object {
        @JvmStatic
        fun bind(view: View): ActivityContactDetailsBinding = ActivityContactDetailsBinding(
            view,
            view.requireViewById(R.id.container),
            view.requireViewById(R.id.avatar_card),
            view.requireViewById(R.id.toolbar_container),
            view.requireViewById(R.id.contact_info_card),
            ContactDetailsToolbarBinding(view.requireViewById(R.id.toolbar_title), view.requireViewById(R.id.back_button), view.requireViewById(R.id.label)),
            view.requireViewById(R.id.profile_contact),
            view.requireViewById(R.id.headline_view),
            view.requireViewById(R.id.email_contact),
            view.requireViewById(R.id.clear_user_email),
            view.requireViewById(R.id.background_image),
            view.requireViewById(R.id.clear_user_phone),
            view.requireViewById(R.id.phone_contact),
            view.requireViewById(R.id.back_layout),
            view.requireViewById(R.id.contact_collapsing_toolbar),
            view.requireViewById(R.id.toolbar),
        )
    }
}

/** The profile's name and its avatar (backButton, which opens the avatar's preview), or its initials when it has none. */
class ContactDetailsToolbarBinding(val toolbarTitle: TextView, val backButton: ImageButton, val initials: TextView)
