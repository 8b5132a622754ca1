/*
 * Fills a timeline card's views from a TimelineUIListItem: header, kudos header, poll options,
 * message text, authored header, image attachments, badge, action row, link preview list and a
 * label under the content. bind stores the item in boundItem and does all work from its
 * TimelineItem, combining feature flags, stored preferences and the item's permissions into
 * visibility choices. The expanded flag picks between a composed kudos header with a markdown
 * sentence built from author, category and senders, and the item's own message rendered as trimmed
 * markdown. Both paths end in setMessageText, which sets the text, links mentions and toggles the
 * read-more hint. Attachments are split so locally stored images go to a Compose view and
 * everything else joins the RecyclerView of previews.
 */
package app.timeline2

import android.text.SpannableStringBuilder
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView

import com.quaranix.messenger.android.R

import java.util.Date

import app.callbacks.TextCallback
import app.lifecycle2.UrlResolver
import app.lifecycle2.DimensionUtils
import app.chat.ui.ItemComparator
import app.photo.detail.ImagePicker
import io.noties.markwon.Markwon
import app.teaser.ClickDispatcher
import app.kudos.joinPraisedSenders
import app.kudos.kudosTypeName
import app.kudos.ReservedNameCheck
import app.chat.AppPreferences
import app.chat.ui.ViewUtils
import app.chat.TimelineUIListItem
import app.model2.TimelineItem
import app.databinding.CardContentBinding
import ui.list.ListItem
import analytics.CacheListener
import analytics.TranslationRepository
import coil.ImageLoader
import app.deeplink.FeatureFlags
import app.timeline.details.TimelineDetailAdapter
import app.shareitem.OnClickShareItemHandler
import app.images.AvatarImageLoader

class TimelineItemViewHolder(
    val cardBinding: CardContentBinding,
    imgLoader: AvatarImageLoader,
    val featureManager: FeatureFlags,
    val sharedPrefsStorage: AppPreferences,
    val onClickMarkAsReadHeader: AttachmentRepository,
    val linkMessageClickedHandler: TextCallback,
    val onClickPhotoGallery: ImagePicker,
    onClickTimelineItemAuthor: ClickSender,
    val markwon: Markwon,
    onLikeTimelineItem: Action1,
    onClickSubscription: ChannelRepository,
    val moreOptionsCallback: MoreOptionListener,
    timelinePermissions: KudosViewModel,
    val translationsRepository: CacheListener,
    onClickBookmarkItem: ArticleTimelineDataSerializer,
    val onClickTranslate: FileDao,
    onClickShareItem: OnClickShareItemHandler,
    val imageUrlFormatter: UrlResolver,
    val coilImageLoader: ImageLoader,
    val onClickTimelineItem: OnDocumentFileClickListener,
    val kudosCategoryDelegate: AnimationCallbacks,
    val expanded: Boolean
) :
    BaseTimelineItemViewHolder(
        cardBinding, onLikeTimelineItem,
        onClickTimelineItemAuthor, onClickSubscription, timelinePermissions, onClickBookmarkItem,
        onClickShareItem
    ) {

    override fun bind(item: ListItem?) {
        // boundItem is assigned before anything else, so the later null check reads the item just
        // stored.
        val listItem = item as TimelineUIListItem?
        boundItem = listItem
        val binding = cardBinding
        val header = binding.header
        val actions = binding.actions
        val content = binding.content
        // The header button listener is installed before the null check, so it is set even when
        // the item is null.
        header.headerButton.setOnClickListener(ClickDispatcher(19, listItem, this))

        val current = boundItem
        if (current != null) {
            val timelineItem = current.timelineItem
            val featureManager = featureManager
            var friendSuggestionVisible = false
            // The custom path runs only when the feature is enabled and the praise type is not
            // reserved; a missing data, praise or type becomes an empty string before the check.
            if (featureManager.isCustomKudosEnabled()) {
                val categoryName = timelineItem.data?.praise?.type ?: ""
                friendSuggestionVisible = !ReservedNameCheck.isReservedName(categoryName)
            }
            val scrollList: View = content.kudosHeader
            val badgeBinding = content.bookmarkBadge
            val ok: ComposeView = content.optionsView
            val ok2: ComposeView = content.attachmentsView
            val expanded = expanded
            // The kudos header is shown only in expanded mode.
            scrollList.setVisibility(if (expanded) View.VISIBLE else View.GONE)
            val markwon = markwon
            val translationsRepository = translationsRepository
            if (expanded) {
                if (friendSuggestionVisible) {
                    val categoryName = timelineItem.data?.praise?.type ?: ""
                    // In this branch the delegate loads the category and receives a callback;
                    // setMessageText is not called here.
                    kudosCategoryDelegate.onLoadCategory(categoryName, BindCallback(25, this, timelineItem, listItem))
                } else {
                    val slim = timelineItem.itemId
                    binding.content.kudosHeader.setContent {
                        TeaserContent(timelineItem, this, listItem, null, false)
                    }

                    val senderInfos = timelineItem.senders
                    var builder: CharSequence? = null
                    // Without senders the builder stays null and the message text is cleared.
                    if (senderInfos != null) {
                        val displayName = timelineItem.author.displayName
                        val categoryTitle = kudosTypeName(
                            translationsRepository as TranslationRepository,
                            timelineItem.data?.praise?.type
                        )
                        val recipients = joinPraisedSenders(senderInfos.map { it.toSender() })
                        // With display name "Ann", a category title from kudosTypeName and the
                        // recipient string from joinPraisedSenders, the markdown is "**Ann**
                        // <title> <recipients>", which renders the name in bold.
                        builder = markwon.toMarkdown("**$displayName** $categoryTitle $recipients")
                    }
                    setMessageText(content = builder ?: "", itemUi = timelineItem, item = listItem)
                }
            }

            val options = timelineItem.data?.options
            // The poll options view needs a non-null, non-empty option list and the poll
            // permission; a null list hides it.
            if (options != null && !options.isEmpty() && featureManager.canCreateTimelinePoll()) {
                ok.setVisibility(View.VISIBLE)
                ok.setContent { OptionsContent(timelineItem, listItem, this) }
            } else {
                ok.setVisibility(View.GONE)
            }

            // Collapsed cards show the message as markdown passed through DimensionUtils.trimText;
            // a null message gives an empty string.
            if (!expanded) {
                val message: String? = timelineItem.data?.message
                var markdown: CharSequence? = null

                if (message != null) {
                    val parsed = markwon.toMarkdown(message)
                    markdown = DimensionUtils.trimText(parsed)
                }
                setMessageText(content = markdown ?: "", itemUi = timelineItem, item = listItem)
            }

            content.authorHeader.bind(timelineItem, moreOptionsCallback, onClickTimelineItemAuthor)

            // The header stays visible only while the pin has not expired yet
            val shareList = binding.header.root
            // A null stickyExpiry counts as 0, which is never later than the current time, so such
            // items keep the header hidden.
            if (timelineItem.unread == true && (timelineItem.stickyExpiry ?: 0L) > Date().time) {
                shareList.visibility = View.VISIBLE
            } else {
                shareList.visibility = View.GONE
            }

            val attachmentList = timelineItem.attachments
            // With a null list the attachments view is hidden.
            if (attachmentList != null) {
                // Only images stored locally go to the Compose view; further down the opposite
                // filter sends every other attachment to the preview list, so each attachment
                // appears in exactly one place.
                val visible = attachmentList.filter { it.isImage && it.isStoredLocally }.map { it.toFileInfo() }
                if (visible.isNotEmpty()) {
                    ok2.setContent { AttachmentsContent(visible, this) }
                    ok2.setVisibility(View.VISIBLE)
                } else {
                    ok2.setVisibility(View.GONE)
                }
            } else {
                ok2.setVisibility(View.GONE)
            }

            val translationRepository = translationsRepository as TranslationRepository
            badgeBinding.setLabel(translationRepository.getString(R.string.bookmarked_post_badge_text))
            // When the report threshold is exceeded, the badge replaces the separator and the
            // whole actions row is hidden further down.
            val bookmarked = timelineItem.reportThresholdExceeded == true
            badgeBinding.container.setVisibility(if (bookmarked) View.VISIBLE else View.GONE)
            content.separator.setVisibility(if (bookmarked) View.GONE else View.VISIBLE)

            val permissions = timelineItem.permissions
            val likePermission = permissions?.like == true
            val prefs = sharedPrefsStorage
            // Liking needs the item's like permission, an unrestricted item and the stored
            // preference allowing likes.
            val canLike = likePermission && timelineItem.restricted != true && prefs.canLike()
            val commentPermission = permissions?.comment == true && timelineItem.restricted != true

            // True only for a restricted item when the user may like or comment; it shows the
            // locked icon and hides the more button, reactions summary, like and comment
            // containers.
            val pinOrForward =
                (prefs.canLike() || prefs.canCreateComment()) && timelineItem.restricted == true
            val showDisabledIcon = timelineItem.restricted != true && featureManager.canCreateShare()

            bind(
                canLike, listItem, commentPermission, showDisabledIcon,
                prefs.socialReactions, featureManager, cardBinding
            )

            actions.lockedIcon.setVisibility(if (pinOrForward) View.VISIBLE else View.GONE)
            val moreButton: ImageView = actions.moreButton
            val permissionsConfig = timelinePermissions
            moreButton.setVisibility(if (!pinOrForward && permissionsConfig.canTip) View.VISIBLE else View.GONE)
            // The row is hidden when the item is bookmarked or none of the five flags is true; for
            // example, a restricted item with both preferences off and canTip false gives all
            // false, so the row is GONE.
            actions.actionsRow.setVisibility(
                if (!canLike && !commentPermission && !pinOrForward && !showDisabledIcon && !permissionsConfig.canTip || bookmarked) View.GONE else View.VISIBLE
            )
            binding.reactionsSummary.root.setVisibility(if (!pinOrForward) View.VISIBLE else View.GONE)
            actions.likeContainer.setVisibility(if (!pinOrForward) View.VISIBLE else View.GONE)
            actions.commentContainer.setVisibility(if (!pinOrForward) View.VISIBLE else View.GONE)

            // The order is fixed: sorted link previews, then sorted video previews, then the
            // attachments that are not locally stored images.
            val reactionsList = ArrayList<Any?>()

            val links = timelineItem.linkPreviews
            if (links != null) {
                reactionsList.addAll(links.sortedWith(ItemComparator(14)))
            }
            val files = timelineItem.videoPreviews
            if (files != null) {
                reactionsList.addAll(files.sortedWith(ItemComparator(15)))
            }

            val attachments = timelineItem.attachments
            if (attachments != null) {
                reactionsList.addAll(attachments.filter { !(it.isImage && it.isStoredLocally) })
            }

            val reactionRecyclerView: RecyclerView = content.linkPreviewList

            if (reactionsList.isNotEmpty()) {
                reactionRecyclerView.visibility = View.VISIBLE
                // This expects the list's adapter to be a TimelineDetailAdapter already; its items
                // are replaced as a whole and the entire list is refreshed.
                val adapter = reactionRecyclerView.adapter as TimelineDetailAdapter
                adapter.items = reactionsList as ArrayList<Any>
                adapter.notifyDataSetChanged()
            } else {
                reactionRecyclerView.visibility = View.GONE
            }

            val pointsTextView: TextView = content.kudosLabel
            // The label appears only for translatable items, and its text depends on the item's
            // isTranslated value.
            pointsTextView.setVisibility(if (timelineItem.translatable) View.VISIBLE else View.GONE)

            val pointsLabel = if (timelineItem.data?.isTranslated == true) {
                translationRepository.getString(R.string.points)
            } else {
                translationRepository.getString(R.string.kudos)
            }

            pointsTextView.setText(pointsLabel)
            pointsTextView.setOnClickListener(
                ClickDispatcher(
                    20,
                    this@TimelineItemViewHolder,
                    timelineItem
                )
            )
        }
    }

    /**
     * A null content leaves the view unchanged; callers pass an empty string instead of null when
     * there is no text.
     */
    fun setMessageText(content: CharSequence?, itemUi: TimelineItem, item: TimelineUIListItem?) {
        if (content != null) {
            val binding = cardBinding
            val view: TextView = binding.content.messageText
            view.text = content

            var list: List<Any?>? = null
            // Expanded cards take mentions from the senders converted to contacts, collapsed cards
            // from the list item, and a null list item leaves the list null.
            if (this.expanded) {
                val senders = itemUi.senders
                if (senders != null) {
                    list = senders.map { it.toContact() }
                }
            } else if (item != null) {
                list = item.mentions
            }

            val rootView = itemView
            ViewUtils.linkifyMentions(
                view,
                list,
                linkMessageClickedHandler,
                rootView
            )
            // The link color is set after linkifyMentions, so it applies to the links that call
            // creates.
            view.setLinkTextColor(rootView.getContext().getColor(R.color.colorC2))
            // Shows the "read more" hint when the text was cut off with an ellipsis
            binding.content.readMore.setVisibility(
                if (content.length > 0 && content.last() == '\u2026') View.VISIBLE
                else View.GONE
            )
        }
    }
}
