/*
 * Binds a user profile widget. When the item's model is a UserProfileWidgetUiModel, it fills the
 * contact section, shows or hides each field, sets click listeners and loads the avatar. Otherwise
 * it shows a not-available message instead. The navigator and intentHandler fields are read back
 * by ContactClickListener, and each clickable view gets its own action code. The private extension
 * at the end maps named arguments onto AvatarImageLoader.showAvatar.
 */
package app.ui.widget

import analytics.TranslationRepository as TranslationsRepository
import app.R
import app.callbacks.TextCallback
import app.chat.ui.ChatAction
import app.databinding.DetailsBinding
import app.deeplink.ActivityNavigator
import app.deeplink.DeepLinkRouter
import app.feed.widget.WidgetViewHolder
import app.images.AvatarImageLoader
import app.model2.UserProfileWidgetSettings
import app.widget.model.UserProfileWidgetUiModel
import app.widget.model.WidgetItem
import intents.IntentHandler
import android.widget.ImageView
import android.widget.TextView

class UserProfileViewHolder(
    binding: DetailsBinding,
    val urlNavigator: DeepLinkRouter,
    val navigator: ActivityNavigator,
    val intentHandler: IntentHandler,
    val imageLoader: AvatarImageLoader,
    val translationsRepository: TranslationsRepository
) : WidgetViewHolder(binding),
    TextCallback {

    override fun onText(url: String) =
        urlNavigator.openUrl(url)

    override fun bind(widget: WidgetItem, position: Int) {
        // This cast runs before the model check, so settings of another type throw even when there
        // is no model.
        val userProfileWidgetSettings = widget.settings as UserProfileWidgetSettings

        with(binding as DetailsBinding) {
            val model = widget.model
            // A null model, or a model of any other type, takes the not-available branch.
            if (model != null && model is UserProfileWidgetUiModel) {
                val uiModel = model

                // Hands the model to the binding for its own use.
                this.model = uiModel

                ChatAction.visibleOrGone(noContactText, false)
                ChatAction.visibleOrGone(contactContainer, true)

                // contactDetail is visible unless hideMobile is set.
                ChatAction.visibleOrGone(contactDetail, userProfileWidgetSettings.hideMobile != true)

                // each value and its label are shown only when the value is present
                ChatAction.setTextAndVisibility(email, uiModel.email)
                ChatAction.setTextAndVisibility(emailLabel, uiModel.email)
                ChatAction.setTextAndVisibility(phone, uiModel.phoneNumber)
                ChatAction.setTextAndVisibility(phoneLabel, uiModel.phoneNumber)
                ChatAction.setTextAndVisibility(department, uiModel.department)
                ChatAction.setTextAndVisibility(departmentLabel, uiModel.department)

                // The external workspace marker shows only when the model flags the contact as an
                // external member.
                ChatAction.visibleOrGone(externalWorkspaceMember, uiModel.externalWorkspaceMember)

                // Listeners are set again on every bind, so a recycled holder replaces the
                // previous item's listeners. Tapping anywhere on the root opens the contact
                // details.
                ChatAction.setClickListener(root, ContactClickListener(uiModel, this@UserProfileViewHolder, CLICK_PROFILE_IMAGE))
                ChatAction.setClickListener(email, ContactClickListener(uiModel, this@UserProfileViewHolder, CLICK_EMAIL))
                ChatAction.setClickListener(phone, ContactClickListener(uiModel, this@UserProfileViewHolder, CLICK_PHONE_NUMBER))

                // The helper below reorders these into showAvatar's order of url, initials,
                // colour, then the two views.
                imageLoader.loadWithListener(
                    url = uiModel.avatar,
                    roomId = uiModel.color,
                    alt = uiModel.displayNameInitials,
                    imageView = toolbarInclude.avatar,
                    alertImageView = toolbarInclude.label
                )
            } else {
                // The string comes from the translations repository rather than straight from
                // resources, and it is stored in the binding's notAvailableText.
                val res = translationsRepository.observeString(R.string.user_profile_widget_not_available)
                notAvailableText = res
                // The message and the contact container are toggled in opposite directions, so
                // only one of them is ever visible.
                ChatAction.visibleOrGone(noContactText, true)
                ChatAction.visibleOrGone(contactContainer, false)
            }
        }
    }
}

/** Shows an avatar, or the colour [roomId] with the initials [alt] when there is none. */
private fun AvatarImageLoader.loadWithListener(
    url: String?,
    roomId: String?,
    alt: String?,
    imageView: ImageView?,
    alertImageView: TextView?,
) = showAvatar(url, alt, roomId, imageView, alertImageView)
