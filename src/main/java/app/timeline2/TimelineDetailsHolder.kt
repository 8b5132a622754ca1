/*
 * Binds a TimelineUIListItem into the shared-post layout: body, two headers, the share's message,
 * an unread banner, a local image gallery, action bar, preview list and translate label. bind
 * stores the item as boundItem and reads its TimelineItem and relevantShareResponse. It then sets
 * content and visibility from feature flags, AppPreferences and item permissions. Praise items go
 * to the kudos category delegate when custom kudos are enabled and the type is not reserved;
 * otherwise they get PraiseContent plus a markdown sentence. Both praise and message bodies pass
 * through setBodyText.
 */
package app.timeline2

import android.content.res.Resources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import analytics.CacheListener
import app.chat.AppPreferences
import app.chat.TimelineUIListItem
import app.chat.ui.linkifyMentions
import app.databinding.TimelinePostBinding
import app.deeplink.FeatureFlags
import app.gallery.ImageGallery
import app.images.AvatarImageLoader
import app.kudos.ComposeSectionLambda
import app.kudos.ReservedNameCheck
import app.kudos.kudosCategoryText
import app.kudos.praisedNamesText
import app.lifecycle2.UrlResolver
import app.lifecycle2.filterOutImageSpans
import app.callbacks.TextCallback as LinkMessageClickedHandler
import app.model2.TimelineItem
import app.photo.detail.ImagePicker
import app.kudos.PollContent
import app.praise.PraiseContent
import app.shareitem.OnClickShareItemHandler
import app.timeline.details.TimelineDetailAdapter
import coil.ImageLoader
import com.quaranix.messenger.android.io.model.receive.SenderItemResponse
import com.quaranix.messenger.android.io.model.receive.TimelineItemType
import com.quaranix.messenger.android.R
import io.noties.markwon.Markwon
import java.util.Date
import ui.list.ListItem

/**
 * Like, author, subscription, permission, bookmark and share callbacks are handed to
 * BaseTimelineItemViewHolder. The rest are kept here for bind and setBodyText.
 */
internal class TimelineDetailsHolder(
    val binding: TimelinePostBinding,
    imgLoader: AvatarImageLoader,
    private val featureManager: FeatureFlags,
    private val sharedPrefsStorage: AppPreferences,
    val onClickMarkAsReadHeader: AttachmentRepository,
    private val linkMessageClickedHandler: LinkMessageClickedHandler,
    val onClickPhotoGallery: ImagePicker,
    onClickTimelineItemAuthor: ClickSender,
    onClickShareItem: OnClickShareItemHandler,
    onClickSubscription: ChannelRepository,
    val markwon: Markwon,
    onLikeTimelineItem: Action1,
    private val moreOptionsCallback: MoreOptionListener,
    timelinePermissions: KudosViewModel,
    onClickBookmarkItem: ArticleTimelineDataSerializer,
    val translationsRepository: CacheListener,
    val onClickTranslate: FileDao,
    val imageUrlFormatter: UrlResolver,
    private val coilImageLoader: ImageLoader,
    private val onClickTimelineItem: OnDocumentFileClickListener,
    private val kudosCategoryDelegate: AnimationCallbacks,
) : BaseTimelineItemViewHolder(
    view = binding,
    onLikeTimelineItem = onLikeTimelineItem,
    onClickTimelineItemAuthor = onClickTimelineItemAuthor,
    onClickSubscription = onClickSubscription,
    timelinePermissions = timelinePermissions,
    onClickBookmarkItem = onClickBookmarkItem,
    onClickShareItem = onClickShareItem
) {
    override fun bind(item: ListItem?) {
        val holder = item as TimelineUIListItem?
        boundItem = holder
        val headerBinding = binding.timelineSharedPost
        // This listener is installed before the null check below, so it is set even when no
        // TimelineItem is bound. It captures holder and does nothing when holder is null.
        headerBinding.contentInclude.contentClickArea.setOnClickListener {
            onClickMarkAsReadHeader.markAsRead(holder ?: return@setOnClickListener)
        }
        // Without a TimelineItem, bind stops here and the remaining views keep whatever the
        // previous bind gave them.
        val timelineItem = boundItem?.timelineItem ?: return
        val shareResponse = timelineItem.relevantShareResponse
        val isPraise = timelineItem.itemType == TimelineItemType.PRAISE
        // True only when custom kudos are enabled and the praise type, passed as an empty string
        // when missing, is not a reserved name. When the flag is off it is always false, which
        // selects the PraiseContent path.
        val areAllPraiseMembersRegistered = if (featureManager.isCustomKudosEnabled()) {
            !ReservedNameCheck.isReservedName(timelineItem.payload?.praise?.type ?: "")
        } else {
            false
        }
        // bodyCompose is visible for praise items and gone for all others.
        headerBinding.avatarInclude.bodyCompose.isGone = isPraise.not()
        val richText = markwon
        val translations = translationsRepository
        if (isPraise) {
            if (areAllPraiseMembersRegistered) {
                kudosCategoryDelegate.loadCategory(
                    id = timelineItem.payload?.praise?.type ?: "",
                    content = ComposeSectionLambda(
                        timelineItem = timelineItem,
                        item = holder,
                        isPraise = isPraise,
                        host = this
                    )
                )
            } else {
                headerBinding.avatarInclude.bodyCompose.setContent {
                    PraiseContent(timelineItem.itemId, timelineItem, this@TimelineDetailsHolder, holder)
                }
                val praisedSenders = timelineItem.praisedSenders
                // Without praisedSenders, text is null. setBodyText then returns early, leaving
                // the body text view unchanged.
                val text = if (praisedSenders != null) {
                    val displayName = timelineItem.author.displayName
                    val category = translations.kudosCategoryText(timelineItem.payload?.praise?.type)
                    // The markdown makes the author's display name bold and follows it with the
                    // category text and the praised names, e.g. "**displayName** category names".
                    richText.toMarkdown("**$displayName** $category ${praisedSenders.praisedNamesText()}")
                } else {
                    null
                }
                setBodyText(
                    spannable = text,
                    timelineItem = timelineItem,
                    item = holder,
                    isPraise = isPraise
                )
            }
        }
        // The poll footer needs at least one payload option and the poll feature flag. Both
        // branches set its visibility, so a recycled holder never keeps a stale poll.
        val showPoll = timelineItem.payload?.options?.isNotEmpty() == true && featureManager.canCreateTimelinePoll()
        if (showPoll) {
            headerBinding.avatarInclude.footerCompose.apply {
                isVisible = true
                setContent {
                    PollContent(timelineItem, holder, this@TimelineDetailsHolder)
                }
            }
        } else {
            headerBinding.avatarInclude.footerCompose.isVisible = false
        }
        if (!isPraise) {
            // A null message yields a null spannable, which setBodyText ignores. Image spans are
            // removed from the rendered markdown.
            val bodySpannable = timelineItem.payload?.message?.let { richText.toMarkdown(it).filterOutImageSpans() }
            setBodyText(
                spannable = bodySpannable,
                timelineItem = timelineItem,
                item = holder,
                isPraise = isPraise
            )
        }
        val timelineHeader = headerBinding.avatarInclude.headerView
        // The inner header is bound with the item as is.
        timelineHeader.bind(
            item = timelineItem,
            callback = moreOptionsCallback,
            onClickSender = onClickTimelineItemAuthor
        )
        // The outer header gets a copy whose itemType is SHARED_POST, so the bound item itself
        // keeps its own type.
        headerBinding.timelineHeader.bind(
            item = timelineItem.copy(itemType = TimelineItemType.SHARED_POST),
            callback = moreOptionsCallback,
            onClickSender = onClickTimelineItemAuthor
        )
        val dateText = headerBinding.dateText
        // This view holds the share's message as markdown. It is hidden when that message is null
        // or empty.
        dateText.text = shareResponse?.data?.message?.let { richText.toMarkdown(it) }
        dateText.linkifyMentions(holder?.mentions, linkMessageClickedHandler, itemView)
        dateText.setLinkTextColor(itemView.context.getColor(R.color.orange))
        dateText.isVisible = shareResponse?.data?.message.isNullOrEmpty().not()
        // Shown while the item itself, or else its share, is unread and its sticky period has not expired
        headerBinding.contentInclude.root.isVisible =
            (timelineItem.unread == true && (timelineItem.stickyExpiry ?: 0L) > Date().time) ||
                (shareResponse?.unread == true && (shareResponse?.stickyExpiry ?: 0L) > Date().time)
        val attachments = timelineItem.attachments
        if (attachments != null) {
            // Only images stored locally go to the gallery. The preview list below takes the
            // complement, so each attachment appears in exactly one of the two places.
            val localAttachments = attachments
                .filter { it.isImage() && it.storedLocally }
                .map { it.toFileInfo() }
            // When attachments is null, neither branch runs and headerCompose keeps its previous
            // visibility.
            if (localAttachments.isNotEmpty()) {
                headerBinding.avatarInclude.headerCompose.apply {
                    setContent {
                        ImageGallery(localAttachments, this@TimelineDetailsHolder)
                    }
                    isVisible = true
                    // Converts 16 dp to pixels with the system density, e.g. density 2.0 gives a margin of 32 px.
                    val margin = (16f * Resources.getSystem().displayMetrics.density).toInt()
                    // The cast requires headerCompose to sit in a ConstraintLayout.
                    val params = layoutParams as ConstraintLayout.LayoutParams
                    params.marginStart = margin
                    params.marginEnd = margin
                    params.bottomMargin = margin
                    // The margins are changed on the existing params object, so a layout pass is
                    // requested for them to apply.
                    requestLayout()
                }
            } else {
                headerBinding.avatarInclude.headerCompose.isVisible = false
            }
        }
        val permissions = timelineItem.permissions
        val canShare = featureManager.canCreateShare()
        // Liking needs the like permission, an item that is not restricted, and the canLike
        // preference. Commenting needs the same minus the preference.
        val canLike = permissions?.like == true && timelineItem.restricted != true && sharedPrefsStorage.canLike()
        val canComment = permissions?.comment == true && timelineItem.restricted != true
        // This is the reverse of the checks above: it holds only for restricted items. For
        // example, a restricted item with like permission gives canLike false but allowReactions
        // true when either preference allows.
        val allowReactions = (sharedPrefsStorage.canLike() || sharedPrefsStorage.canCreateComment()) &&
            timelineItem.restricted == true
        val socialReaction = sharedPrefsStorage.socialReactions
        bindActions(
            canLike = canLike,
            item = holder,
            canComment = canComment,
            canShare = canShare,
            socialReactions = socialReaction,
            features = featureManager,
            binding = binding,
        )
        // The avatar row and the action icon never show together. The icon appears only when
        // reactions are off and tipping is allowed.
        binding.reactionsCount.avatarRoot.isVisible = allowReactions
        binding.reactionsCount.actionIcon.isVisible = allowReactions.not() && timelinePermissions.canTip
        // The whole reactions bar stays visible if any one of liking, commenting, reactions or
        // tipping applies.
        binding.reactionsCount.root.isVisible = canLike || canComment || allowReactions || timelinePermissions.canTip

        // Order is link previews sorted by url, then video previews sorted by url, then the
        // remaining attachments in their original order.
        val itemPreviews = arrayListOf<Any>().apply {
            timelineItem.linkPreviews?.sortedBy { it.url }?.let { addAll(it) }
            timelineItem.videoPreviews?.sortedBy { it.url }?.let { addAll(it) }
            timelineItem.attachments?.filterNot { it.isImage() && it.storedLocally }?.let { addAll(it) }
        }
        val timelineList = headerBinding.avatarInclude.timelineList
        if (itemPreviews.isNotEmpty()) {
            timelineList.isVisible = true
            (timelineList.adapter as TimelineDetailAdapter).apply {
                items = itemPreviews
                notifyDataSetChanged()
            }
        } else {
            timelineList.isGone = true
        }
        headerBinding.avatarInclude.countText.apply {
            // Shown only for translatable items. The label depends on whether the payload is
            // already translated.
            isVisible = timelineItem.translatable
            text = if (timelineItem.payload?.isTranslated == true) {
                translations.getString(R.string.comment_unread)
            } else {
                translations.getString(R.string.label_comment)
            }
            setOnClickListener {
                // The click hands the current TimelineItem to onClickTranslate through its invoke
                // operator.
                onClickTranslate(timelineItem)
            }
        }
    }

    /**
     * Shared sink for body text from both the praise and message paths. It sets the text, links
     * mentions and toggles timeText.
     */
    fun setBodyText(
        spannable: CharSequence?,
        timelineItem: TimelineItem,
        item: TimelineUIListItem?,
        isPraise: Boolean,
    ) {
        // A null spannable changes nothing here, including timeText visibility.
        spannable ?: return
        val textView = binding.timelineSharedPost.avatarInclude.dateText
        textView.text = spannable
        // Praise bodies link the item's senders converted to contacts. Other bodies link the list
        // item's mentions, which are null when item is null.
        val mentions = if (isPraise) {
            timelineItem.senders?.map(SenderItemResponse::toContact)
        } else {
            item?.mentions
        }
        textView.linkifyMentions(mentions, linkMessageClickedHandler, itemView)
        textView.setLinkTextColor(itemView.context.getColor(R.color.orange))
        // timeText shows only when the text ends in '…'. For example, "Hello…" shows it and
        // "Hello" hides it. The isNotEmpty check keeps last() from throwing on empty text.
        binding.timelineSharedPost.avatarInclude.timeText.isVisible = spannable.isNotEmpty() && spannable.last() == '…'
    }
}
