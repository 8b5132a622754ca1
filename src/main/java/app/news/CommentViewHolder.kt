/*
 * Renders one comment row: text, author, attachments, reply count, timestamp, moderation banners,
 * the like and reaction control, and the translate toggle. bind casts the list item to
 * CommentListItem and sets each view from the comment's flags, so a recycled holder can show a
 * different item. Every listener is set again on each bind and captures that bind's item.
 * Visibility combines the constructor flags replyEnabled and isReplyThread with per-comment flags:
 * isReported, removed and permissions. Clicks are passed to commentReplyClickHandler,
 * onTranslateComment and onClickSender, and strings come from translationsRepository.
 */
package app.news

import analytics.CacheListener
import android.view.View
import android.widget.PopupMenu
import androidx.fragment.app.Fragment
import app.callbacks.TextCallback
import app.chat.AppPreferences
import app.chat.ui.ViewUtils
import app.databinding.AdapterItemCommentBinding
import app.deeplink.FeatureFlags
import app.images.AvatarImageLoader
import app.lifecycle2.formatDate
import app.model2.Contact
import app.timeline2.ClickSender
import com.quaranix.messenger.android.R
import com.quaranix.messenger.android.io.model.receive.SocialReaction
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum
import io.noties.markwon.Markwon
import likes.isLiked
import reactions.reactionResId
import reactions.showReactions
import ui.list.ItemViewHolder
import ui.list.ListItem
import widgets.ReactionIconViews
import java.text.NumberFormat
import java.util.Calendar
import app.news.FeedAdapter as CommentAttachmentsAdapter

class CommentViewHolder(
    private val binding: AdapterItemCommentBinding,
    private val imageLoader: AvatarImageLoader,
    private val sharedPrefsStorage: AppPreferences,
    private val markwon: Markwon,
    private val linkClickedHandler: TextCallback,
    private val onClickSender: ClickSender,
    val fragment: Fragment,
    private val replyEnabled: Boolean,
    private val isReplyThread: Boolean,
    private val translationsRepository: CacheListener,
    val commentReplyClickHandler: FeedItemActionListener,
    val onTranslateComment: FeedItemSelectionListener,
    private val reactions: List<SocialReaction>?,
    private val featureManager: FeatureFlags,
) : ItemViewHolder(binding.root) {

    override fun bind(item: ListItem?) {
        // A null item returns without touching the views; a non-null item of any other type fails
        // the cast and throws.
        val item = item as CommentListItem? ?: return
        // Locale-dependent integer formatting for the reply count, e.g. 1234 becomes "1,234" in an
        // English locale.
        val numberFormat = NumberFormat.getIntegerInstance()

        binding.apply {
            val comment = item.comment

            // Show comment text
            subtitleText.visibility = if (comment.isReported == true) View.GONE else View.VISIBLE
            // isTranslationDisplayed picks the translated or the original message; if the chosen
            // one is null the text is empty, with no fallback to the other.
            val commentText = if (comment.isTranslationDisplayed) {
                comment.translatedMessage?.let { markwon.toMarkdown(it) } ?: ""
            } else {
                comment.message?.let { markwon.toMarkdown(it) } ?: ""
            }
            subtitleText.text = commentText
            ViewUtils.bindMentions(subtitleText, item.mentions, linkClickedHandler, root)
            subtitleText.setLinkTextColor(subtitleText.context.getColor(R.color.coyo_primary_green))

            val isRemoved = comment.removed
            // A removed comment shows a placeholder in place of the sender name, but the author's
            // avatar below is still loaded.
            titleText.text = if (isRemoved) {
                translationsRepository.getString(R.string.placeholder_content_removed)
            } else {
                item.sender.displayName
            }

            // Reported comments hide their attachments as well as their text.
            recyclerView.visibility = if (comment.isReported == true) View.GONE else View.VISIBLE
            (recyclerView.adapter as CommentAttachmentsAdapter).apply {
                items = item.attachments
            }

            // bind the comment author
            val sender = item.sender
            // Builds a Contact for the image loader; a null name or null initials become empty
            // strings, and other fields keep EMPTY's defaults.
            val contact = Contact.EMPTY.copy(
                id = sender.id,
                displayName = sender.displayName.orEmpty(),
                displayNameInitials = sender.displayNameInitials.orEmpty(),
                color = sender.color,
                avatar = sender.imageUrls.avatar,
                slug = sender.slug,
            )
            imageLoader.showContact(contact, header.avatar, header.label)
            // The avatar and the name both open the sender through the same callback, passing the
            // hosting fragment.
            header.avatar.setOnClickListener {
                onClickSender.onSenderClicked(fragment, sender)
            }
            titleText.setOnClickListener {
                onClickSender.onSenderClicked(fragment, sender)
            }

            // isReported must be exactly false here, so a null isReported hides the reply link,
            // unlike the checks below that use != true.
            authorText.visibility =
                ViewUtils.visibilityOf(
                    replyEnabled && comment.isReported == false && !isRemoved,
                )
            authorText.setOnClickListener {
                // replyButton tells the handler which control started the reply: false for
                // authorText, true for the reply-count statusText.
                commentReplyClickHandler.onReplyClicked(item, replyButton = false)
            }

            statusText.setOnClickListener {
                commentReplyClickHandler.onReplyClicked(item, replyButton = true)
            }

            val subCommentCount = comment.subCommentCount
            // The reply-count link needs at least one sub-comment, replies enabled, a top-level
            // thread, and a comment that is neither reported nor removed; a subCommentCount of 0
            // or null hides it.
            val isSupportedCommentType =
                subCommentCount != null &&
                    subCommentCount > 0 &&
                    replyEnabled &&
                    !isReplyThread &&
                    comment.isReported != true &&
                    !isRemoved
            statusText.visibility = if (isSupportedCommentType) View.VISIBLE else View.GONE

            // Null when subCommentCount is null; otherwise the count selects the plural form and
            // its formatted value fills the argument, e.g. 3 gives "3" in the matching form.
            val replyCount =
                subCommentCount?.let {
                    translationsRepository.observePlural(
                        formatArgs = arrayOf(numberFormat.format(it)),
                        id = R.plurals.text_sub_comment_count,
                        quantity = it,
                    )
                }
            replyCountLive = replyCount

            // isReported must be exactly false; a null value counts as not eligible, so the menu
            // and its options stay hidden.
            val displayTranslateOnTimestamp = comment.isReported == false
            val displayDeleteOption =
                displayTranslateOnTimestamp && comment.permissions?.delete == true
            val displayReportOption =
                displayTranslateOnTimestamp && comment.permissions?.report == true
            // In reply threads the menu also requires the comment's target type to be COMMENT.
            val repliesEnabledForReportedComments =
                displayTranslateOnTimestamp && comment.targetType?.value == TargetTypeEnum.COMMENT.value

            var displayControlMenu =
                if (isReplyThread) {
                    repliesEnabledForReportedComments
                } else {
                    displayTranslateOnTimestamp
                }

            // The button is hidden when neither delete nor report is permitted, when the comment
            // isn't known to be unreported, or in a reply thread whose target isn't a comment.
            // Example: not reported, delete allowed, not a reply thread, so the button is visible.
            if (!displayDeleteOption && !displayReportOption ||
                !displayTranslateOnTimestamp ||
                (isReplyThread && !repliesEnabledForReportedComments)
            ) {
                menuButton.visibility = View.GONE
            } else {
                menuButton.visibility = View.VISIBLE
                menuButton.setOnClickListener {
                    // A new PopupMenu is built on each tap, using the flags this bind computed and
                    // the listener captured.
                    val popupMenu = PopupMenu(root.context, menuButton)
                    if (displayControlMenu) {
                        popupMenu.menuInflater.inflate(
                            R.menu.comment_timestamp_menu,
                            popupMenu.menu,
                        )
                        // The report and delete entries follow the permissions, then
                        // onCommentClicked gets the menu and both flags before the menu is shown.
                        popupMenu.menu.findItem(R.id.report).isVisible = displayReportOption
                        popupMenu.menu.findItem(R.id.delete).isVisible = displayDeleteOption
                        onTranslateComment.onCommentClicked(
                            popupMenu,
                            item,
                            displayReportOption,
                            displayDeleteOption,
                        )
                    } else {
                        popupMenu.menuInflater.inflate(
                            R.menu.comment_translate_menu,
                            popupMenu.menu,
                        )
                    }

                    popupMenu.show()
                }
            }

            // The like controls need both the comment's like permission and the app-wide canLike
            // setting.
            val displayLikeSentence = comment.permissions?.like == true && sharedPrefsStorage.canLike()
            // The creation timestamp is formatted against the current time taken at bind.
            countText.text =
                formatDate(
                    resources = root.context.resources,
                    currentTime = Calendar.getInstance(),
                    timestamp = comment.created,
                )
            countText.visibility = View.VISIBLE

            // This banner shows for a reported comment that isn't removed; the banner below shows
            // only for removed comments.
            removedBanner.run {
                rootLayout.visibility = ViewUtils.visibilityOf(comment.isReported == true && !isRemoved)
                placeholderText =
                    translationsRepository.observeString(R.string.text_removed_comment_placeholder)
            }
            reportedBanner.run {
                container.visibility = ViewUtils.visibilityOf(isRemoved)
                liveData = translationsRepository.observeString(R.string.text_reported_comment_info)
                // invalidateAll makes the included binding re-evaluate its expressions with the
                // new liveData.
                invalidateAll()
            }

            // timeText is the like button: a tap goes to onLikeClicked, and a long press goes to
            // onLikeLongClicked along with the view itself.
            timeText.setOnClickListener {
                commentReplyClickHandler.onLikeClicked(item)
            }
            timeText.setOnLongClickListener {
                commentReplyClickHandler.onLikeLongClicked(item, timeText)
                // Returning true consumes the long press, so no ordinary click follows it.
                true
            }

            avatarButton.containerLayout.setOnClickListener {
                commentReplyClickHandler.onLikeListClicked(item)
            }

            val userReaction = comment.likeCountResponse
            // With no like data, the branch below resets the like control to its default icon,
            // label and colour and hides the summary.
            if (userReaction != null) {
                avatarButton.labelView.text = userReaction.count.toString()
                val views =
                    ReactionIconViews(
                        iconView = avatarButton.iconView,
                        startIconView = avatarButton.startIconView,
                        endIconView = avatarButton.endIconView,
                    )
                showReactions(views, userReaction, reactions, root.context)
                // The summary shows only when liking is allowed, the count is above zero and the
                // comment isn't reported; e.g. a count of 0 hides it even when liking is allowed.
                avatarButton.containerLayout.visibility =
                    if (displayLikeSentence && userReaction.count > 0 && comment.isReported != true) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                val isLiked = userReaction.likedBySender

                // The colour shows whether the sender has reacted: primary green if so, tertiary
                // otherwise.
                timeText.setTextColor(
                    timeText.context.getColor(
                        if (isLiked) {
                            R.color.coyo_primary_green
                        } else {
                            R.color.coyo_text_tertiary
                        },
                    ),
                )
                timeText.visibility =
                    if (comment.isReported != true && displayLikeSentence) View.VISIBLE else View.GONE
                // Null when reactions is null or when no configured type matches the sender's
                // reaction.
                val valueSentence = reactions?.find { it.reactionType == userReaction.senderReaction }
                // For LIKE, the primary colour becomes a hex string with alpha removed by masking
                // to 24 bits, e.g. 0xFF00A651 gives "#00A651". Other reactions use their
                // configured colour, or null if none is found.
                val senderColor =
                    when (userReaction.senderReaction) {
                        // the LIKE reaction uses the primary color
                        "LIKE" ->
                            "#%06X".format(
                                timeText.context.getColor(R.color.coyo_primary_green) and 0xFFFFFF,
                            )
                        else -> valueSentence?.color
                    }
                // The label is the localized name from reactionResId, treating a missing reaction
                // as LIKE. If there is no resource, the matched type is shown capitalised, e.g.
                // "CELEBRATE" becomes "Celebrate".
                timeText.context.isLiked(
                    liked = userReaction.likedBySender,
                    reactionType = userReaction.senderReaction,
                    view = timeText,
                    reactionList = reactions,
                    likeType =
                        (userReaction.senderReaction ?: "LIKE").reactionResId()?.let { id ->
                            translationsRepository.getString(id)
                        } ?: valueSentence?.reactionType?.lowercase()?.replaceFirstChar {
                            it.uppercase()
                        },
                    defaultEmoji = senderColor,
                    isAnimated = true,
                )
            } else {
                // All three properties are reset so a recycled view doesn't keep the previous
                // comment's reaction icon, text or colour.
                timeText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_sentence_linear_24px, 0, 0, 0)
                timeText.text =
                    translationsRepository.getString("LIKE".reactionResId() ?: R.string.title_like_button)
                timeText.setTextColor(root.context.getColor(R.color.coyo_icon_outlined_enabled))

                avatarButton.containerLayout.visibility = View.GONE
            }

            dateText.run {
                // isTranslatable goes to bindTranslatable. The label flips between show-original
                // and translate with isTranslationDisplayed, and taps go to
                // onTranslateCommentClicked.
                ViewUtils.bindTranslatable(this, comment.isTranslatable)
                setOnClickListener {
                    onTranslateComment.onTranslateCommentClicked(item)
                }

                text =
                    if (comment.isTranslationDisplayed) {
                        translationsRepository.getString(R.string.text_show_original_comment)
                    } else {
                        translationsRepository.getString(R.string.action_translate_comment)
                    }
            }
        }
    }
}
