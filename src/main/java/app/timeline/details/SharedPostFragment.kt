/*
 * Shows a post that was shared into the timeline: the sharer's header and message on top, and
 * under them the original post with its header, text or praise card, image thumbnails, link and
 * video previews, other attachments and a translate button. bindItem does all of this work each
 * time it is called, mixing classic views with Compose hosts for the praise banner, the praise
 * card and the thumbnails. Custom kudos categories come from a KudosViewModel scoped to this
 * fragment, so the new-style praise card is drawn only when requestCategory calls back. bindItem
 * and the translate button both use renderText, and renderContent is the composable for the card.
 */
package app.timeline.details

import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import analytics.CacheListener
import com.quaranix.messenger.android.R
import com.quaranix.messenger.android.io.model.AttachmentType
import com.quaranix.messenger.android.io.model.receive.TimelineItemType
import components.ImageThumbnails
import app.binding.viewBinding
import extensions.setMentions
import extensions.visibleIf
import java.util.Date
import javax.inject.Inject
import model.response.KudosCategory
import model.TimelineItem
import app.model2.Attachment
import com.quaranix.messenger.android.io.model.LinkPreviewResponse
import com.quaranix.messenger.android.io.model.receive.VideoPreviewResponse
import app.kudos.ReservedNameCheck
import app.ui2.AppTheme.provideTheme as AppTheme
import timeline.TimelineDetailAdapterHost
import utils.dpToPx
import app.home.viewmodel.KudosViewModel

/**
 * Fragment displaying a details shared post.
 */
class SharedPostFragment : BaseTimelineFragment(R.layout.fragment_timeline_details_shared_post, 2), TimelineDetailAdapterHost {

    @Inject
    lateinit var attachmentHelper: CacheListener

    val binding by viewBinding(SharedPostBindFunction)

    /**
     * Created on first use and scoped to this fragment; the NONE lazy mode means it must only be
     * touched from one thread.
     */
    internal val kudosViewModel: KudosViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this)[KudosViewModel::class.java]
    }

    init {
        defaultContentEnabled = false
    }

    /** Bind detail_item to view. */
    override fun bindItem(timelineItem: TimelineItemWithMentions) {
        super.bindItem(timelineItem)

        val allMentions = timelineItem.mentions
        // With no timeline, bindItem stops after the base binding and leaves every post view
        // unchanged.
        val timeline = timelineItem.timeline ?: return
        val item = timeline.timelineItem

        binding.content.post.praiseBanner.apply {
            // The banner appears only when the praise has at least one sender id; otherwise it is
            // hidden and its content is left as it was.
            if (!item.payload?.praise?.senderIds.isNullOrEmpty()) {
                setContent {
                    PraiseGallery(
                        item = item,
                        host = this@SharedPostFragment,
                        kudosViewModel = kudosViewModel
                    )
                }
                isVisible = true
            } else {
                isVisible = false
            }
        }

        val isPraise = item.itemType == TimelineItemType.PRAISE
        // The new-style card is used only when custom kudos are on and the praise type is not a
        // reserved name.
        val showNewPraise = if (featureManager.isCustomKudosEnabled()) {
            !ReservedNameCheck.isReservedName(item.payload?.praise?.type ?: "")
        } else {
            false
        }
        // The card is visible only for PRAISE items, and non-praise items skip both branches
        // below.
        binding.content.post.praiseCard.apply {
            isVisible = isPraise
            if (isPraise) {
                if (showNewPraise) {
                    val type = item.payload?.praise?.type.orEmpty()
                    // The category arrives through a callback, so the card gets its content for
                    // this item only when the result comes back, possibly with a null category.
                    requestCategory(type) { category ->
                        binding.content.post.praiseCard.setContent {
                            renderContent(item, timelineItem.mentions, true, category)
                        }
                    }
                } else {
                    setContent {
                        renderContent(item, timelineItem.mentions, false, null)
                    }
                }
            }
        }
        // For praise items the card carries the text, so the plain message view is filled only for
        // other items.
        if (!isPraise) {
            val message = item.payload?.message
            // A post without a message (attachments only) renders as empty text.
            renderText(message.orEmpty(), item, allMentions, false)
        }
        binding.content.post.postHeader.bind(item, this, this)

        // The share header is bound to a copy whose type is SHARED_POST, so it renders as a share
        // while the post header above still uses the original item.
        binding.content.shareHeader.bind(
            item.copy(
                itemType = TimelineItemType.SHARED_POST,
            ),
            this,
            this
        )

        binding.content.shareMessage.apply {
            text = item.relevantShareResponse?.data?.message
                ?.let { markdownRenderer().toMarkdown(it) }

            setMentions(allMentions, this@SharedPostFragment, channelActivity)
            setLinkTextColor(context.getColor(2131099675))
            isVisible = !item.relevantShareResponse?.data?.message.isNullOrEmpty()
        }

        binding.content.header.apply {
            indicatorUnread.setOnClickListener(TimelineClickListener(this@SharedPostFragment, timelineItem))
            // Unlike the page fragment, this reads unread and sticky expiry from the item itself,
            // not from its share response.
            indicatorUnread.isVisible = if (item.unread == true) {
                (item.stickyExpiry ?: 0L) > Date().time // is it still sticky?
            } else {
                false
            }
        }

        binding.content.post.imageThumbnails.apply {
            // Only attachments flagged as images go to the thumbnails; each one's position in this
            // list is the index handed to the photo viewer.
            val attachmentsList = timeline.attachments.filterIsInstance<Attachment>()
                .filter { attachment -> attachment.isImage }
                .map { attachment ->
                    attachment.toFileInfo()
                }
            if (attachmentsList.isNotEmpty()) {
                setContent {
                    ImageThumbnails(attachmentsList, coilImageLoader, imageUrlFormatter) { _, index ->
                        navigator.openPhotoDetail(index, attachmentsList)
                    }
                }
                isVisible = true
                (layoutParams as ConstraintLayout.LayoutParams).apply {
                    // Margins are given in dp and converted to pixels, so 16 dp gives a margin
                    // that matches the screen density.
                    marginStart = dpToPx(16)
                    marginEnd = dpToPx(16)
                    bottomMargin = dpToPx(16)
                }
                // The layout params were changed in place, so a new layout pass is needed for the
                // margins to take effect.
                requestLayout()
            } else {
                isVisible = false
            }
        }

        // Previews are shown in this order: link previews sorted by URL, then video previews
        // sorted by URL, then attachments whose type is not IMAGE. A missing URL compares as empty
        // and sorts first.
        val previews = ArrayList<Any>()
        // Add link previews
        item.linkPreviews?.let { linkPreviews ->
            val sorted = linkPreviews.filterIsInstance<LinkPreviewResponse>().sortedWith { first, second -> first.url.orEmpty().compareTo(second.url.orEmpty()) }
            previews.addAll(sorted)
        }
        // Add video previews
        item.videoPreviews?.let { videoPreviews ->
            val sorted = videoPreviews.filterIsInstance<VideoPreviewResponse>().sortedWith { first, second -> first.url.orEmpty().compareTo(second.url.orEmpty()) }
            previews.addAll(sorted)
        }
        // Add other attachments
        previews.addAll(
            timeline.attachments.filterIsInstance<Attachment>().filterNot { attachment ->
                attachment.contentType == AttachmentType.IMAGE
            }
        )

        binding.content.post.previewsList.apply {
            if (previews.isNotEmpty()) {
                isVisible = true
                // The adapter's items are replaced and refreshed before it is attached, so the
                // list draws the new previews on its first layout.
                layoutManager = linkPreviewLayoutManager
                addItemDecoration(attachmentsSpacingItemDecoration)
                // Add previews to adapter
                previewsAdapter.items = previews
                previewsAdapter.notifyDataSetChanged()
                adapter = previewsAdapter
            } else {
                isVisible = false
            }
        }

        // Show or hide translation button
        binding.content.post.translate.apply {
            visibleIf(item.isTranslatable && featureManager.isJitTranslationEnabled())
            // The label depends on whether the translated text is currently displayed.
            text = getString(
                if (item.payload?.isTranslationDisplayed == true) 2131952672
                else 2131952810
            )
            setOnClickListener {
                // Re-renders the current message from the item with no mentions passed in.
                renderText(item.payload?.message.orEmpty(), item, null, true)
            }
        }
    }

    @Composable
    fun renderContent(item: TimelineItem, allMentions: List<*>, showNewPraise: Boolean, category: KudosCategory?) {
        // Keyed by item id, so remembered Compose state is dropped when the card shows a different
        // item.
        key(item.id) {
            AppTheme(false) {
                SharedPostCard(
                    item = item,
                    host = this@SharedPostFragment,
                    category = category,
                    allMentions = allMentions,
                    showNewPraise = showNewPraise
                )
            }
        }
    }

    // With showNewPraise set, the mentions are taken from the item's senders.
    fun renderText(message: String, item: TimelineItem, mentions: List<*>?, showNewPraise: Boolean) = with(binding.content.post.message) {
        text = markdownRenderer().toMarkdown(message)

        var allMentions = mentions
        if (showNewPraise) {
            allMentions = item.senders?.map { sender -> sender.toContact() }
        }

        setMentions(allMentions, this@SharedPostFragment, channelActivity)
        setLinkTextColor(context.getColor(2131099675))
        // Read more is shown only when the message ends with an ellipsis character, so "Hello…"
        // shows it and "Hello" does not. The empty check comes first because last() throws on an
        // empty string.
        binding.content.post.readMore.isVisible = message.isNotEmpty() && message.last() == '\u2026'
    }

    override fun requestCategory(categoryId: String, onResult: (KudosCategory?) -> Unit) {
        // Hands the lookup to the view model, which calls onResult with the category or null.
        kudosViewModel.fetchCategory(categoryId, onResult)
    }
}
