/*
 * Binds three kinds of list rows with one view holder, and the constructor used decides which
 * kind: notification rows (viewType 1), page rows (0) and reaction rows (2). Each constructor puts
 * its binding and helpers into the shared untyped fields secondaryDependency, tertiaryDependency,
 * boundState and boundItem, and bind casts them back according to viewType. For notifications,
 * bind stores the notification and its mentions in boundState and boundItem before it calls
 * setMessageText and setIconResource, because both helpers read those fields. Page rows load
 * images through AvatarImageLoader and wire a subscribe button. Reaction rows pick an icon and
 * then either launch a coroutine or attach a click listener.
 */
package app.pages

import androidx.databinding.ViewDataBinding
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import io.noties.markwon.Markwon
import analytics.CacheListener
import android.content.res.Resources
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.Html
import android.text.Spanned
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.chat.AppPreferences
import app.deeplink.FeatureFlags
import app.images.AvatarImageLoader
import app.lifecycle2.DimensionUtils
import app.likes.LikeUIItem
import app.likes.LoadLikeCoroutine
import app.likes.ReactionsAdapter
import app.model2.Contact
import app.model2.Like
import app.model2.Notification2
import app.model2.Page
import app.notification.NotificationCategory
import app.notification.NotificationUIListItem
import app.serializers.NotificationAuthorResponse
import app.timeline.details.ItemClickListener
import app.timeline2.ClickSender
import app.databinding.AdapterItemPageBinding
import app.databinding.ViewAvatarBinding as AppAvatarBinding
import app.databinding.ItemUserReactionBinding
import app.databinding.AvatarRowBinding
import com.quaranix.messenger.android.io.model.receive.NotificationMessageArgumentsResponse
import com.quaranix.messenger.android.io.model.receive.SocialReaction
import com.quaranix.messenger.android.io.persistence.data.NotificationTargetType
import com.google.android.material.button.MaterialButton
import java.text.NumberFormat
import java.util.Locale
import java.util.regex.Matcher
import java.util.regex.Pattern
import kotlinx.coroutines.launch
import ui.list.ItemViewHolder
import ui.list.ListItem
import reactions.ReactionHelpers as DeferrableLogger

/**
 * The meaning of every generic field depends on viewType, so a cast in bind or in the helpers only
 * works for the layout that the matching constructor supplied.
 */
class NotificationViewHolder : ItemViewHolder {
    /**
     * Fixed by the constructor and used by bind's when; any value other than 0 or 1 goes to the
     * reaction branch.
     */
    val viewType: Int
    @JvmField val binding: ViewDataBinding
    @JvmField val imageLoader: AvatarImageLoader
    /**
     * Holds Resources for viewType 1, an IdHolder for 0 and a ReactionsAdapter for 2.
     */
    val secondaryDependency: Any
    /**
     * Holds Markwon for viewType 1, a CacheListener for 0 (bind also casts it to
     * analytics.TranslationRepository) and a ClickSender for 2.
     */
    val tertiaryDependency: Any
    /**
     * Holds the current Notification2 for viewType 1 (rewritten on each bind), a NumberFormat for
     * 0 that lasts as long as the holder, and AppPreferences for 2.
     */
    var boundState: Any? = null
    /**
     * Holds the mentions list for viewType 1, the current PageItem for 0 and FeatureFlags for 2.
     */
    var boundItem: Any? = null

    /**
     * Notification row; boundState and boundItem stay null until bind fills them from the item.
     */
    constructor(binding: AvatarRowBinding, imageLoader: AvatarImageLoader, resources: Resources, markwon: Markwon) : super(binding.root) {
        this.viewType = 1
        this.binding = binding
        this.imageLoader = imageLoader
        this.secondaryDependency = resources
        this.tertiaryDependency = markwon
        this.boundState = null
        this.boundItem = null
    }

    /**
     * Page row; the integer NumberFormat takes the default locale at construction, so 12345
     * subscribers show as "12,345" in an English locale.
     */
    constructor(binding: AdapterItemPageBinding, imageLoader: AvatarImageLoader, onActionClickPage: IdHolder, translationsRepository: CacheListener) : super(binding.root) {
        this.viewType = 0
        this.binding = binding
        this.imageLoader = imageLoader
        this.secondaryDependency = onActionClickPage
        this.tertiaryDependency = translationsRepository
        this.boundState = NumberFormat.getIntegerInstance()
        this.boundItem = null
    }

    /**
     * Reaction row; the preferences and feature flags go into boundState and boundItem, so for
     * this type these fields never hold per-item data.
     */
    constructor(binding: ItemUserReactionBinding, imageLoader: AvatarImageLoader, reactionsAdapter: ReactionsAdapter, onClickSender: ClickSender, sharedPrefsStorage: AppPreferences, featureManager: FeatureFlags) : super(binding.root) {
        this.viewType = 2
        this.binding = binding
        this.imageLoader = imageLoader
        this.secondaryDependency = reactionsAdapter
        this.tertiaryDependency = onClickSender
        this.boundState = sharedPrefsStorage
        this.boundItem = featureManager
    }

    /**
     * Casts item to the type that matches viewType; a null item passes the nullable casts, and an
     * item of another type throws ClassCastException.
     */
    override fun bind(item: ListItem?) {
        when (viewType) {
            1 -> {
                val removeOld: NotificationUIListItem? = item as NotificationUIListItem?
                val avatarRow: AvatarRowBinding = this.binding as AvatarRowBinding
                val root: View = avatarRow.root
                val badgeView: ImageView = avatarRow.badgeView
                val subtitleView: TextView = avatarRow.subtitleView
                // Width -1 (MATCH_PARENT), height -2 (WRAP_CONTENT); only the height changes
                // below.
                val layoutParams = ViewGroup.LayoutParams(-1, -2)

                val notif2 = removeOld?.notification
                // Only a target name equal to the LIST_ENTRY value collapses the row to zero
                // height; a null notification or target keeps wrap-content.
                if (notif2?.target?.name != NotificationTargetType.LIST_ENTRY.value) {
                    layoutParams.height = -2
                } else {
                    layoutParams.height = 0
                }
                root.layoutParams = layoutParams

                // Must happen before setMessageText and setIconResource run further down, since
                // they read these two fields rather than taking parameters.
                this.boundState = removeOld?.notification
                this.boundItem = removeOld?.mentions
                val markwon: Markwon = this.tertiaryDependency as Markwon
                val statusView: TextView = avatarRow.statusView
                val nameView: TextView = avatarRow.nameView
                val avatarView: ImageView = avatarRow.avatarView

                //STATUS
                val context = view.context
                // Reads back the notification just stored, so it is the same object as
                // removeOld?.notification.
                val notification: Notification2? = this.boundState as Notification2?

                val messageKey: String? = notification?.messageKey
                val messageArguments: NotificationMessageArgumentsResponse? = notification?.messageArguments
                val messageArgsRes: NotificationMessageArgumentsResponse?
                if (messageArguments != null) {
                    val args: NotificationMessageArgumentsResponse = messageArguments
                    val tS1: String? = args.s1?.trim()
                    val tS2: String? = args.s2?.trim()
                    val tS3: String? = args.s3?.trim()
                    val tS4: String? = args.s4?.trim()
                    messageArgsRes = args.copy(tS1, tS2, tS3, tS4)
                } else {
                    messageArgsRes = null
                }
                // an unmapped key is shown as it is
                var status: String? = messageKey

                // A null key skips the mapping, so status stays null and reaches the toString call
                // below.
                if (messageKey != null) {
                    // Keys missing from categoriesByKey give null, which falls to the empty else
                    // branch, so the raw key is shown unchanged.
                    val messageKeyEnum: NotificationCategory? = NotificationCategory.categoriesByKey.get(messageKey)
                    when (messageKeyEnum) {
                        // s1 chooses one of two string resources, or an empty string for any other
                        // value; s4 is parsed as an Int and passed both as plural quantity and as
                        // format argument, and a non-numeric s4 throws NumberFormatException.
                        NotificationCategory.StreamWorkspaceChatMessageHasAttachmentOfType -> {
                            var s1: String
                            if (messageArgsRes?.s1 == "timeline_item") {
                                s1 = context.resources.getString(2131952387)
                            } else if (messageArgsRes?.s1 == "comment") {
                                s1 = context.resources.getString(2131952386)
                            } else {
                                s1 = ""
                            }
                            val attachmentTypeString: String? = messageArgsRes?.s4?.let {
                                val count = it.toInt()
                                DimensionUtils.quantityStringWithZero(
                                    context.resources,
                                    2131820581,
                                    2131952365,
                                    count,
                                    count
                                )
                            }
                            status = context.resources.getString(2131952366, s1, messageArgsRes?.s2, messageArgsRes?.s3, attachmentTypeString)
                        }
                        // Each of these categories formats its own string resource with some of
                        // the trimmed arguments, in the order s1, s2, s3.
                        NotificationCategory.BadgeRemovedPer -> status = context.resources.getString(2131952384, messageArgsRes?.s1)
                        NotificationCategory.BadgeAddedPer -> status = context.resources.getString(2131952383, messageArgsRes?.s1)

                        NotificationCategory.ChatMessageInGroupConversationWithImagesAttachments -> status = context.resources.getString(2131952394, messageArgsRes?.s1)
                        NotificationCategory.ChatMessageInGroupConversationWithVideosAttachments -> status = context.resources.getString(2131952395, messageArgsRes?.s1)
                        NotificationCategory.ChatMessageInGroupConversationWithDocumentAttachments -> status = context.resources.getString(2131952393, messageArgsRes?.s1, messageArgsRes?.s2)
                        NotificationCategory.ChatSharedLinkToMessage -> status = context.resources.getString(2131952390, messageArgsRes?.s1, messageArgsRes?.s2)
                        NotificationCategory.ChatSharedLinksToMessage -> status = context.resources.getString(2131952391, messageArgsRes?.s1, messageArgsRes?.s2)
                        NotificationCategory.StreamNewsCreated -> status = context.resources.getString(2131952388, messageArgsRes?.s1, messageArgsRes?.s2)
                        NotificationCategory.StreamNewsCommented -> status = context.resources.getString(2131952389, messageArgsRes?.s1, messageArgsRes?.s2)
                        NotificationCategory.ChatMessageInGroupConversationWithAttachments -> status = context.resources.getString(2131952392, messageArgsRes?.s1, messageArgsRes?.s2)

                        NotificationCategory.NotificationEntryMentioned -> status = context.resources.getString(2131952364, messageArgsRes?.s1, messageArgsRes?.s2, messageArgsRes?.s3)

                        NotificationCategory.ChatInviteMembersWithInitialMessageWithCount -> status = context.resources.getString(2131952401, messageArgsRes?.s1)
                        NotificationCategory.ChatSharedImages -> status = context.resources.getString(2131952402, messageArgsRes?.s1)
                        NotificationCategory.ChatSharedVideos -> status = context.resources.getString(2131952403, messageArgsRes?.s1)
                        NotificationCategory.ChatSharedAttachments -> status = context.resources.getString(2131952410, messageArgsRes?.s1)
                        NotificationCategory.ChatInviteMembersWithInitialMessage -> status = context.resources.getString(2131952400, messageArgsRes?.s1)
                        NotificationCategory.Collab -> status = context.resources.getString(2131952367, messageArgsRes?.s1)

                        // s2 is parsed as a count; 1 and 2 use dedicated strings with an empty
                        // second argument, and any other count, null included, uses the general
                        // string.
                        NotificationCategory.ChatMessagesMixed -> {
                            when (messageArgsRes?.s2?.toInt()) {
                                1 -> status = context.resources.getString(2131952369, messageArgsRes?.s1, "", messageArgsRes?.s3)
                                2 -> status = context.resources.getString(2131952371, messageArgsRes?.s1, "", messageArgsRes?.s3, messageArgsRes?.s4)
                                else -> {
                                    val countString: String? = messageArgsRes?.s2?.let {
                                        // The plural counts what is left after the two named ones,
                                        // so s2 "5" gives 3; if s2 is null, countString stays
                                        // null.
                                        val count = it.toInt() - 2
                                        context.resources.getQuantityString(2131820582, count, count)
                                    }
                                    status = context.resources.getString(2131952368, messageArgsRes?.s1, countString, messageArgsRes?.s3, messageArgsRes?.s4)
                                }
                            }
                        }

                        NotificationCategory.ChatDocumentsToMessage -> status = context.resources.getString(2131952404, messageArgsRes?.s1, messageArgsRes?.s2)
                        NotificationCategory.ChatAttachmentsToMessage -> status = context.resources.getString(2131952407, messageArgsRes?.s1)
                        NotificationCategory.ChatImageToMessage -> status = context.resources.getString(2131952408, messageArgsRes?.s1)
                        NotificationCategory.ChatImagesToMessage -> status = context.resources.getString(2131952405, messageArgsRes?.s1)
                        NotificationCategory.ChatVideosToMessage -> status = context.resources.getString(2131952406, messageArgsRes?.s1)
                        NotificationCategory.ChatDocumentsToChatWithInitialMessage -> status = context.resources.getString(2131952409, messageArgsRes?.s1)

                        NotificationCategory.ChatInviteGuestsWithInitialMessageWithCount -> status = context.resources.getString(2131952398, messageArgsRes?.s1, messageArgsRes?.s2, messageArgsRes?.s3)
                        NotificationCategory.ChatSharedDocument -> status = context.resources.getString(2131952396, messageArgsRes?.s1, messageArgsRes?.s2, messageArgsRes?.s3)
                        NotificationCategory.ChatInvitedToAWorkspace -> status = context.resources.getString(2131952399, messageArgsRes?.s1, messageArgsRes?.s2, messageArgsRes?.s3)
                        NotificationCategory.ChatInviteGuestsWithInitialMessage -> status = context.resources.getString(2131952397, messageArgsRes?.s1, messageArgsRes?.s2, messageArgsRes?.s3)
                        NotificationCategory.EventExpiredNavigate -> status = context.resources.getString(2131952380, messageArgsRes?.s1, messageArgsRes?.s2, messageArgsRes?.s3)

                        // s1 is shortened with DimensionUtils.truncate to a limit of 50 before
                        // formatting; the same call is used in every wiki, document and event
                        // branch below.
                        NotificationCategory.DocumentNotificationMentionPer -> {
                            status = context.resources.getString(2131952374, messageArgsRes?.s1?.let {
                                DimensionUtils.truncate(it, 50, false, false)
                            })
                        }

                        NotificationCategory.UserWiki -> {
                            status = context.resources.getString(2131952373, messageArgsRes?.s1?.let {
                                DimensionUtils.truncate(it, 50, false, false)
                            }, messageArgsRes?.s2)
                        }

                        NotificationCategory.WikiDocumentPendingReviewNavigate -> {
                            status = context.resources.getString(2131952377, messageArgsRes?.s1?.let {
                                DimensionUtils.truncate(it, 50, false, false)
                            }, messageArgsRes?.s2)
                        }

                        NotificationCategory.WikiDocumentRefreshReviewNavigate -> {
                            status = context.resources.getString(2131952378, messageArgsRes?.s1?.let {
                                DimensionUtils.truncate(it, 50, false, false)
                            }, messageArgsRes?.s2)
                        }

                        NotificationCategory.EventInviteNavigate -> {
                            status = context.resources.getString(2131952379, messageArgsRes?.s1?.let {
                                DimensionUtils.truncate(it, 50, false, false)
                            }, messageArgsRes?.s3?.let {
                                // s3 is formatted in the default locale as abbreviated month, day,
                                // year, the literal "at" and a 24-hour time.
                                DimensionUtils.formatDate(it, "MMM d, yyyy 'at' HH:mm", Locale.getDefault())
                            })
                        }

                        NotificationCategory.WikiDocumentUserUnVotedPer -> {
                            status = context.resources.getString(2131952375, messageArgsRes?.s1?.let {
                                DimensionUtils.truncate(it, 50, false, false)
                            })
                        }

                        NotificationCategory.WikiDocumentVotedPer -> {
                            status = context.resources.getString(2131952376, messageArgsRes?.s1?.let {
                                DimensionUtils.truncate(it, 50, false, false)
                            })
                        }

                        else -> {}
                    }
                }
                // toString is the nullable extension here, so a null status becomes the text
                // "null" rather than throwing.
                val status_ = status.toString()
                // The status text is parsed as Markdown, so markup characters that come from the
                // arguments are rendered and not shown literally.
                val htmlformatted: Spanned = markwon.toMarkdown(status_)
                markwon.setParsedMarkdown(statusView, htmlformatted)

                // nameView gets a relative time built from the created field through the Resources
                // held in secondaryDependency; a null notification sets null text.
                nameView.text = notification?.let { DimensionUtils.formatTimeAgo(it.created, this.secondaryDependency as Resources) }

                // AVATAR
                avatarView.visibility = if (notification?.clicked == true) View.GONE else View.VISIBLE
                // The avatar is only reloaded when both the notification and its author are
                // present.
                if (notification != null) {
                    val sender: NotificationAuthorResponse? = notification.author
                    if (sender != null) {
                        // Only for the two NO_AUTHOR wiki keys is the avatar taken from the
                        // target's senderId, for example "abc" becomes
                        // "/api/senders/abc/images/avatar"; if senderId is null, the author's own
                        // avatar URL is used.
                        val senderId: String? =
                            if (notification.messageKey == "NOTIFICATIONS.WIKI.ARTICLE.PUBLISHED_NO_AUTHOR" ||
                                notification.messageKey == "NOTIFICATIONS.WIKI.ARTICLE.EDITED_NO_AUTHOR") {
                                notification.target?.params?.senderId
                            } else {
                                null
                            }
                        val avatar = if (senderId != null) "/api/senders/${senderId}/images/avatar" else sender.imageUrls.avatar
                        // Copies the EMPTY contact and sets only the initials, color and avatar
                        // that showContact uses to draw an image or a label.
                        val s = Contact.Companion.EMPTY.copy(
                            displayNameInitials = sender.displayNameInitials,
                            color = sender.color,
                            avatar = avatar
                        )
                        imageLoader.showContact(s, avatarRow.avatarBinding.avatar, avatarRow.avatarBinding.label)
                    }
                }

                // typeName decides what the subtitle and badge show: setIconResource makes the
                // badge visible and tints it, setMessageText makes the subtitle visible,
                // "user-follow" and "file-created" hide both, and a null typeName uses the else
                // branch.
                when (notification?.typeName) {
                    "user-follow" -> {
                        subtitleView.visibility = View.GONE
                        badgeView.visibility = View.GONE
                    }
                    "wiki-article" -> {
                        subtitleView.visibility = View.GONE
                        setIconResource(2131231329)
                    }
                    "event-maybe-attending",
                    "event-updated",
                    "event-not-attending",
                    "event-invited",
                    "event-attending",
                    "event-fully-booked",
                    "event-cancelled" -> {
                        subtitleView.visibility = View.GONE
                        setIconResource(2131231131)
                    }
                    "new-comment" -> {
                        setIconResource(2131231131)
                        setMessageText()
                    }
                    "workspace-rejected",
                    "workspace-removed",
                    "workspace-invited",
                    "workspace-approved",
                    "workspace-requested" -> {
                        subtitleView.visibility = View.GONE
                        setIconResource(2131231103)
                    }
                    "file-created" -> {
                        subtitleView.visibility = View.GONE
                        badgeView.visibility = View.GONE
                    }
                    "user-mention" -> {
                        setIconResource(2131231194)
                        setMessageText()
                    }
                    "blog-article" -> {
                        badgeView.visibility = View.GONE
                        setMessageText()
                    }
                    else -> {
                        setMessageText()
                        badgeView.visibility = View.GONE
                    }
                }
            }

            0 -> {
                // A PageItem, stored in boundItem; nothing is bound when it or its page is null.
                val pageItem: PageItem? = item as PageItem?
                this.boundItem = pageItem

                val page: Page? = pageItem?.page

                if (page != null) {
                    val imageUrls = page.imageUrls
                    val pictureImagePath: String? = imageUrls?.avatar
                    val avatarPlaceholderText: String? = page.displayNameInitials
                    val actionRowBinding: AdapterItemPageBinding = this.binding as AdapterItemPageBinding
                    val pageIconView: ImageView = actionRowBinding.iconView
                    val pageIconLabelView = actionRowBinding.titleView

                    // A null or blank avatar path shows the initials label; otherwise the label is
                    // hidden but keeps its space while the image loads.
                    if (pictureImagePath == null || pictureImagePath.isBlank()) {
                        pageIconLabelView.visibility = View.VISIBLE
                        pageIconLabelView.text = avatarPlaceholderText
                    } else {
                        pageIconLabelView.visibility = View.INVISIBLE
                        pageIconView.visibility = View.VISIBLE
                        // Center-crops the image, then rounds the corners with a 5 dp radius
                        // converted to pixels, showing one drawable while loading and another on
                        // failure.
                        imageLoader.loadAvatar(pictureImagePath).transform(
                            CenterCrop(),
                            RoundedCorners(
                                DimensionUtils.dpToPx(view.context, 5)
                            )
                        ).placeholder(2131231192).error(2131231128).into(pageIconView)
                    }

                    actionRowBinding.subtitleView.text = page.name
                    // A missing count is treated as 0.
                    val userSubscriptionsCount: Int = page.userSubscriptionsCount?.toInt() ?: 0
                    // The count is formatted for display and passed as a format argument, while
                    // the raw count picks the plural form; 1500 gives the argument "1,500" with
                    // quantity 1500.
                    val countText = (this.tertiaryDependency as analytics.TranslationRepository).observePlural(
                        arrayOf<Any>((this.boundState as NumberFormat).format(userSubscriptionsCount)),
                        2131820583,
                        userSubscriptionsCount
                    )
                    actionRowBinding.setSubtitleData(countText)

                    val actionButton: MaterialButton = actionRowBinding.actionButton
                    // Auto-subscribed pages get a disabled button with no listener; other pages
                    // get an enabled button whose listener receives 0 when subscribed and 1 when
                    // not.
                    if (page.autoSubscribe) {
                        actionButton.setIcon(view.context.getDrawable(2131231273))
                        actionRowBinding.setTitleData(
                            (this.tertiaryDependency as CacheListener).observeString(2131952419)
                        )
                        actionButton.setEnabled(false)
                    } else {
                        if (page.subscribed) {
                            actionButton.setIcon(view.context.getDrawable(2131231064))
                            actionRowBinding.setTitleData(
                                (this.tertiaryDependency as CacheListener).observeString(2131952428)
                            )
                            actionButton.setEnabled(true)
                            actionButton.setOnClickListener(
                                PageActionClickListener(this, page, 0)
                            )
                        } else if (!page.subscribed) {
                            actionButton.setIcon(null)
                            actionRowBinding.setTitleData(
                                (this.tertiaryDependency as CacheListener).observeString(2131952423)
                            )
                            actionButton.setEnabled(true)
                            actionButton.setOnClickListener(
                                PageActionClickListener(this, page, 1)
                            )
                        }
                    }
                    val avatarImageUrls = page.imageUrls
                    val cover = avatarImageUrls?.cover
                    // The cover image goes into badgeView only when the URL is non-blank;
                    // otherwise the view is removed from the layout.
                    if (avatarImageUrls == null || cover == null || cover.isBlank()) {
                        actionRowBinding.badgeView.visibility = View.GONE
                    } else {
                        actionRowBinding.badgeView.visibility = View.VISIBLE
                        this.imageLoader.loadAvatar(page.imageUrls?.cover.toString()).into(actionRowBinding.badgeView)
                    }
                    // Applies setSubtitleData and setTitleData at once instead of on the next
                    // frame, so a recycled row does not briefly show the previous page's text.
                    actionRowBinding.executePendingBindings()
                }
            }
            else -> {
                // A LikeUIItem; preferences come from boundState and feature flags from boundItem,
                // as set by the reaction constructor.
                val likeUIItem: LikeUIItem? = item as LikeUIItem?
                val sharedPrefsStorage: AppPreferences = this.boundState as AppPreferences
                val avatarItemBinding: ItemUserReactionBinding = this.binding as ItemUserReactionBinding

                if (likeUIItem != null) {
                    val like: Like = likeUIItem.like
                    val nameText: TextView = avatarItemBinding.nameText
                    val avatarInclude: AppAvatarBinding = avatarItemBinding.avatarInclude
                    val avatarImage: ImageView = avatarItemBinding.avatarImage
                    val senderDisplayName: String? = like.senderDisplayName
                    val reactionType: String? = like.reactionType
                    nameText.text = senderDisplayName
                    // A default avatar drawable is set before the sender-specific handling further
                    // down.
                    avatarInclude.avatar.setImageResource(2131231267)
                    // A null reaction type is looked up as ""; with no built-in icon and social
                    // reactions disabled, one fixed fallback icon is used, while with social
                    // reactions enabled the lookup continues in the stored reaction list.
                    var imageResource: Int? = DeferrableLogger.reactionIconResource(reactionType ?: "")
                    if (imageResource == null &&
                        !(this.boundItem as FeatureFlags).isSocialReactionsEnabled()) {
                        imageResource = 2131231220
                    }

                    if (imageResource != null) {
                        avatarImage.setImageResource(imageResource)
                    } else {
                        // If the stored list is null or empty, no image is set on avatarImage in
                        // this branch.
                        val socialReactions: List<SocialReaction>? = sharedPrefsStorage.getSocialReactions()

                        if (socialReactions != null && socialReactions.isNotEmpty()) {
                            val matchingType =
                                sharedPrefsStorage.getSocialReactions()
                                    ?.find { it.reactionType == reactionType }
                                    ?.fallbackUnicode
                            // The first entry whose reactionType matches gives its
                            // fallbackUnicode, which emojiDrawable turns into a bitmap; with no
                            // match the drawable is null and the image is cleared.
                            val drawable: BitmapDrawable? = matchingType?.let {
                                DeferrableLogger.emojiDrawable(
                                    avatarImage.context,
                                    it
                                )
                            }
                            avatarImage.setImageDrawable(drawable)
                        }
                    }

                    // Only "LIKE" is tinted; clearing the filter for other types stops a tint from
                    // a recycled LIKE row carrying over.
                    if (reactionType == "LIKE") {
                        avatarImage.setColorFilter(avatarImage.context.getColor(2131099675))
                    } else {
                        avatarImage.clearColorFilter()
                    }

                    // launch is a CoroutineScope extension, so ReactionsAdapter serves as the
                    // scope that user rows are loaded in; other sender types get click code 9 and
                    // an avatar drawn from the like's URL, initials and color.
                    if (like.senderType == "user") {
                        (this.secondaryDependency as ReactionsAdapter).launch {
                            LoadLikeCoroutine(this@NotificationViewHolder, likeUIItem)
                        }
                    } else {
                        view.setOnClickListener(ItemClickListener(9, this, likeUIItem))
                        imageLoader.showAvatar(
                            like.imageUrls.avatar, like.senderInitials, like.senderColor,
                            avatarInclude.avatar, avatarInclude.label
                        )
                    }
                }
            }
        }
    }

    /**
     * Valid only for viewType 1 rows: it casts the binding to AvatarRowBinding and relies on bind
     * having stored the notification and mentions first.
     */
    fun setMessageText() {
        val subtitles_text: TextView = (this.binding as AvatarRowBinding).subtitleView
        val notificationItem: Notification2? = this.boundState as Notification2?
        subtitles_text.text = notificationItem?.excerpt

        // An empty mentions list leaves the excerpt as plain text; a null list still goes through
        // the rewrite, with every slug falling back to itself.
        val contacts: List<Contact>? = this.boundItem as List<Contact>?
        if (contacts == null || contacts.isNotEmpty()) {
            val description: CharSequence? = subtitles_text.text
            if (description != null && !description.isBlank()) {
                // replace each @slug mention with the contact's display name in bold
                val pattern = Pattern.compile("(?<![-0-9a-zA-Z])@([-0-9a-zA-Z]+-[-0-9a-zA-Z]+)")
                var text: String = subtitles_text.text.toString()

                var matcher: Matcher = pattern.matcher(text)
                // Each replacement removes the "@", so restarting the matcher on the changed text
                // never finds the same mention twice and the loop ends.
                while (matcher.find()) {
                    val slug = matcher.group(1)
                    // Uses the matching contact's displayName; if no contact matches or its
                    // displayName is null, the bare slug is shown, so "@team-alpha" becomes
                    // "<b>team-alpha</b>".
                    val displayName = contacts?.let { contacts ->
                        contacts.find { contact -> contact.slug == slug }?.displayName ?: slug
                    } ?: slug
                    val sb2 = "<b>${displayName}</b>"
                    // String.replace changes every occurrence of that "@slug" in the text at once,
                    // not just the one found.
                    text = text.replace("@" + slug, sb2)
                    matcher = pattern.matcher(text)
                }
                // Replaces the literal two-character sequence backslash-n, not real newline
                // characters, with an HTML line break.
                val markReturnSb = text.replace("\\n", "<br/>")
                // Turns the text into a Spanned so that the inserted bold tags and line breaks
                // render.
                val fromHtml: Spanned = Html.fromHtml(markReturnSb, 63)
                subtitles_text.text = fromHtml
            }
        }
        // The subtitle is shown even when the excerpt is null or blank.
        subtitles_text.visibility = View.VISIBLE
    }

    /**
     * Must run after bind has stored the notification in boundState, because the tint depends on
     * its clicked flag.
     */
    fun setIconResource(drawableResId: Int) {
        val view: ImageView = (this.binding as AvatarRowBinding).badgeView
        view.visibility = View.VISIBLE
        view.setImageResource(drawableResId)
        // mutate gives this view its own drawable state, so the tint does not spread to other
        // views that use the same resource.
        val drawable: Drawable = view.getDrawable().mutate()
        val context = view.context

        val notificationItem: Notification2? = this.boundState as Notification2?
        if (notificationItem?.clicked == true) {
            drawable.setTint(context.getColor(2131100528))
        } else {
            drawable.setTint(context.getColor(2131099675))
        }

        view.drawable.mutate()
    }

}
