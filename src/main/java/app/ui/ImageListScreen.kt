/*
 * Binds one saved bookmark row to a shared content layout. The branch is chosen from the ordinal
 * of the item's type. bind first sets the title and hides all six sections and the counts view.
 * The matching branch then fills its views from the item's event, article, page or workspace,
 * survey or shared message; ordinal 0 and any unlisted ordinal both go to bindLinksAndAttachments.
 * Message text is rendered by Markwon before links are bound. Story, poll and file content is
 * drawn in Compose views that receive this holder, so they can call showImages and openItem. Each
 * bind ends by attaching click listeners that pass the bookmark file id and timeline id to the
 * gallery handler.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import analytics.CacheListener as TranslationRepository
import analytics.TranslationRepository as TranslationsRepositoryImpl
import app.avatar.AvatarInitials
import app.callbacks.TextCallback
import app.chat.ui.ViewUtils
import app.databinding.ScreenContentBinding
import app.features.FeatureManager
import coil.ImageLoader
import app.images.AvatarImageLoader
import app.lifecycle2.DimensionUtils
import app.lifecycle2.UrlResolver
import app.model2.BookmarkItem
import app.model2.ImageSource
import app.model2.SavedBookmarkItem
import app.news.TwoStringCallback
import app.photo.detail.ImagePicker
import app.recycler.EdgeSpacingItemDecoration
import app.timeline.EventDateFormatter
import app.timeline2.ClickSender
import com.quaranix.messenger.android.R
import app.timeline.details.TimelineDetailAdapter as TimelineDetailsLinkAndAttachmentPreviewAdapter
import com.quaranix.messenger.android.ui.recyclerview.NonScrollingLinearLayoutManager
import io.noties.markwon.Markwon
import ui.list.ItemViewHolder
import ui.list.ListItem
import java.util.Locale

/**
 * This binds one saved bookmark into a shared content layout. All sections are hidden first, then
 * each card type reveals its own section and hides the counts view. Other views set by one type
 * can remain as they were when the holder is reused for another.
 */
class ImageListScreen(
    private val binding: ScreenContentBinding,
    private val bookmarkListener: BookmarkListener,
    openImageHandler: TwoStringCallback,
    private val onClickPhotoGallery: ImagePicker,
    private val linkMessageClickedHandler: TextCallback,
    private val onClickTimelineItemAuthor: ClickSender,
    private val imageLoader: ImageLoader,
    private val imgLoader: AvatarImageLoader,
    private val markwon: Markwon,
    private val spacingItemDecoration: EdgeSpacingItemDecoration,
    private val translationsRepository: TranslationRepository,
    private val coilImageLoader: ImageLoader,
    private val imageUrlFormatter: UrlResolver,
    private val lifecycleOwner: LifecycleOwner,
    private val featureManager: FeatureManager
) : ItemViewHolder(binding.rootLayout) {

    /**
     * Click listener for the card and content layout. It holds the screen only to reach its
     * private onClickPhotoGallery, and captures the bookmark that was bound when it was created.
     */
    private class ItemClickListener(
        val imageListScreen: ImageListScreen,
        private val savedBookmark: SavedBookmarkItem
    ) : View.OnClickListener {
        override fun onClick(view: View?) {
            // The file id is sent as a string here, while openItem passes it unconverted, so both
            // call paths reach the same onItemClick.
            imageListScreen.onClickPhotoGallery.onItemClick(
                savedBookmark.bookmarkFileId.toString(),
                savedBookmark.timelineId
            )
        }
    }

    /**
     * If item is null, or has no saved item, nothing is changed: views and click listeners keep
     * whatever an earlier bind set on this reused holder.
     */
    override fun bind(item: ListItem?) {
        val list = item as BookmarkItem?
        list?.savedItem?.let { bookmarkItem ->
            val article = bookmarkItem.article
            val sharedData = bookmarkItem.sharedData
            val headerBinding = binding.socialBinding
            val stickyHeaderBinding = binding.statsBinding
            // The social header is made non-clickable for every type, so taps inside it do not
            // consume the touch meant for the card listeners set at the end.
            headerBinding.root.isClickable = false
            with(binding) {
                titleText.text = rootLayout.context.getString(R.string.bookmarks_section_title)
                // This reset must run before the type branch, because every branch shows exactly
                // the section it needs and relies on the others already being hidden.
                stickyHeaderBinding.headerBinding.countsView.visibility = View.GONE
                sectionOne.visibility = View.GONE
                sectionTwo.visibility = View.GONE
                sectionThree.visibility = View.GONE
                sectionFour.visibility = View.GONE
                sectionFive.visibility = View.GONE
                sectionSix.visibility = View.GONE
            }
            // Branches follow the ordinal of TimelineItemType
            when (bookmarkItem.itemType.ordinal) {
                // Event card. It reveals sectionTwo and fills the reactions binding from
                // bookmarkItem.event, so each event field here may be null.
                1 -> {
                    // Event card
                    val event = bookmarkItem.event
                    with(binding) {
                        reactionsBinding.authorIncludeBinding.rootView.visibility = View.GONE
                        stickyHeaderBinding.headerBinding.countsView.visibility = View.GONE
                        sectionTwo.visibility = View.VISIBLE
                    }
                    val eventBinding = binding.reactionsBinding
                    eventBinding.root.isClickable = false
                    eventBinding.headerView.bindTimelineItem(bookmarkItem, onClickTimelineItemAuthor)
                    eventBinding.footerView.apply {
                        // A null message leaves the text null. The visibility line below then
                        // hides the view, so an empty share shows no blank footer.
                        text = sharedData?.data?.message?.let { markwon.toMarkdown(it) }
                        // list is known to be non-null inside this let, because savedItem was
                        // reached through it. Its images are the ids that bindLinks works with.
                        ViewUtils.bindLinks(
                            textView = this,
                            ids = list.images,
                            handler = linkMessageClickedHandler,
                            fallbackView = itemView
                        )
                        setLinkTextColor(itemView.context.getColor(R.color.coyo_blue))
                        visibility = if(sharedData?.data?.message.isNullOrEmpty()) View.GONE else View.VISIBLE
                    }
                    eventBinding.apply {
                        val eventImages = event?.imageUrls
                        avatarView.run {
                            // The cover is shown only when there is an event, it has image URLs
                            // and the cover is not blank. An event with cover "" or "  " hides the
                            // avatar, and so does one with no imageUrls.
                            if (event == null || eventImages == null || eventImages.cover.isNullOrBlank()) {
                                visibility = View.GONE
                            } else {
                                imgLoader.loadAvatar(eventImages.cover).into(eventBinding.avatarView)
                                avatarView.visibility = View.VISIBLE
                            }
                        }
                        timeView.text = event?.title
                        val locale = Locale.getDefault()
                        // The created value is formatted twice with the same default locale: once
                        // as the day and once as the month. Both stay null when created is null.
                        nameView.text = event?.created?.let { DimensionUtils.formatDay(it, locale) }
                        countView.text =
                            event?.created?.let { DimensionUtils.formatMonth(it, locale) }
                        // formatDateRange always gets non-null arguments: an empty start and an
                        // empty second text when the event is missing, and isAllDay false when it
                        // is unknown.
                        dateView.text =
                            EventDateFormatter.formatDateRange(
                                event?.created ?: "",
                                event?.text.orEmpty(),
                                Locale.getDefault(),
                                event?.isAllDay ?: false
                            )
                        bodyView.text = event?.subtitle
                    }
                }
                // News article card. It reveals sectionOne, hides the title section inside
                // countsBinding and writes the teaser into the header model.
                5 -> {
                    // News article card
                    val images = list.images
                    binding.run {
                        countsBinding.titleSection.rootView.visibility = View.GONE
                        stickyHeaderBinding.headerBinding.countsView.visibility = View.GONE
                        sectionOne.visibility = View.VISIBLE
                        countsBinding.root.isClickable = false
                    }
                    binding.countsBinding.headerView.bindTimelineItem(bookmarkItem, onClickTimelineItemAuthor)
                    binding.countsBinding.dateView.apply {
                        text = sharedData?.data?.message?.let { markwon.toMarkdown(it) }
                        ViewUtils.bindLinks(
                            textView = this,
                            ids = images,
                            handler = linkMessageClickedHandler,
                            fallbackView = itemView
                        )
                        setLinkTextColor(itemView.context.getColor(R.color.coyo_blue))
                        visibility = if (sharedData?.data?.message.isNullOrEmpty()) View.GONE else View.VISIBLE
                    }
                    // With no article, the teaser texts, avatar and image are left as they were,
                    // and only the shared message above is refreshed.
                    article?.let { articleModel ->
                        val news = articleModel.teaserImageWide
                        val sender = articleModel.sender
                        val teaserBinding = binding.countsBinding.headerModel
                        teaserBinding.run {
                            nameText.text = sender.displayName
                            secondText.text = articleModel.title
                            // The publish date becomes a formatted timestamp; a missing date gives
                            // an empty string instead of null.
                            firstText.text = articleModel.publishDate?.let {
                                DimensionUtils.formatTimestamp(it, itemView.context.resources)
                            }.orEmpty()
                            timeText.text = articleModel.teaserText
                            imgLoader.showAvatar(
                                sender.imageUrls.avatar,
                                sender.displayNameInitials,
                                sender.color,
                                imageView,
                                captionText
                            )
                        }
                        // The same wide-image URL goes into both the plain request and
                        // loadWithListener, together with the sender id, file id and lifecycle
                        // owner, and the result is loaded into the teaser's avatarView.
                        news?.let { teaserImage ->
                            val imageUrl = AvatarInitials.buildImageUrl(teaserImage)
                            val senderId = teaserImage.senderId.toString()
                            val fileId = teaserImage.fileId.toString()
                            val requestbuilder = imgLoader.loadAvatar(AvatarInitials.buildImageUrl(teaserImage))
                            imgLoader.loadWithListener(
                                imageUrl,
                                senderId,
                                fileId,
                                lifecycleOwner,
                                requestbuilder
                            )
                                .into(teaserBinding.avatarView)
                            teaserBinding.avatarView.visibility = View.VISIBLE
                        } ?: run {
                            teaserBinding.avatarView.visibility = View.GONE
                        }
                    }
                }
                // Story card. Unlike the other branches it reveals no section; it uses the social
                // binding, its story header and a Compose view.
                10 -> {
                    // Story card
                    val storyBinding = binding.socialBinding
                    val storyHeaderView = storyBinding.storyHeaderView
                    storyBinding.root.isClickable = false
                    val actionsLayout = storyBinding.actionsLayout
                    val bottomLayout = storyBinding.bottomLayout
                    storyHeaderView.binding.headerDivider.visibility = View.GONE
                    stickyHeaderBinding.headerBinding.countsView.visibility = View.GONE
                    // Only an explicit true shows the footer; false and null both hide it.
                    storyBinding.footerLayout.visibility =
                        if (bookmarkItem.readConfirmation == true) View.VISIBLE else View.GONE
                    // Exactly one of the bottom and actions layouts is shown. isReadConfirmed true
                    // shows bottomLayout; false or null shows actionsLayout.
                    if (bookmarkItem.isReadConfirmed == true) {
                        bottomLayout.visibility = View.VISIBLE
                        actionsLayout.visibility = View.GONE
                    } else {
                        bottomLayout.visibility = View.GONE
                        actionsLayout.visibility = View.VISIBLE
                    }
                    storyHeaderView.run {
                        visibility = View.VISIBLE
                        setContent(bookmarkItem)
                    }
                    // The injected translations repository is cast to the other aliased type to
                    // read the two string resources that the Compose content needs.
                    val repository = translationsRepository as TranslationsRepositoryImpl
                    val nobody = repository.getString(R.string.story_list_no_views_text)
                    val tap = repository.getText(R.string.story_list_tap_to_view_text)
                    // The Compose content gets this holder along with the item, so it can call
                    // back into showImages or openItem.
                    storyBinding.composeView.setContent {
                        TimelineDetailsContent(
                            nobody,
                            tap,
                            bookmarkItem,
                            this@ImageListScreen,
                        )
                    }
                }
                // Ordinal 0 and the else branch do the same binding, so any ordinal not listed
                // here is shown as a post with links and attachments.
                0 -> {
                    val images = list.images
                    bindLinksAndAttachments(
                        bookmarkItem = bookmarkItem,
                        images = images,
                        imageLoader = coilImageLoader,
                        imageUrlFormatter = imageUrlFormatter,
                        bookmarkListener = bookmarkListener
                    )
                }
                // Page or workspace card. It uses the page when one is set and otherwise the
                // workspace. If both are null, only the header and shared message are bound.
                2, 3 -> {
                    // Page or workspace card
                    val images = list.images
                    val group = bookmarkItem.page ?: bookmarkItem.workspace
                    val groupBinding = binding.groupBinding
                    groupBinding.authorIncludeBinding.rootView.visibility = View.GONE
                    stickyHeaderBinding.headerBinding.countsView.visibility = View.GONE
                    binding.sectionFour.visibility = View.VISIBLE
                    groupBinding.headerView.bindTimelineItem(bookmarkItem, onClickTimelineItemAuthor)
                    groupBinding.messageView.apply {
                        text = sharedData?.data?.message?.let { markwon.toMarkdown(it) }
                        ViewUtils.bindLinks(
                            textView = this,
                            ids = images,
                            handler = linkMessageClickedHandler,
                            fallbackView = itemView
                        )
                        setLinkTextColor(itemView.context.getColor(R.color.coyo_blue))
                        visibility = if (sharedData?.data?.message.isNullOrEmpty()) View.GONE else View.VISIBLE
                    }
                    if (group != null) {
                        val description = group.description
                        groupBinding.subtitleView.text = group.name
                        groupBinding.descriptionView.apply {
                            // The description is written before its visibility is decided; a null
                            // or empty description hides the view.
                            text = description.toString()
                            visibility = if (description.isNullOrEmpty()) View.GONE else View.VISIBLE
                        }
                        groupBinding.typeView.apply {
                            // The text is cleared and only the start drawable is set. The drawable
                            // is one of two ids, chosen by group.isPublic; the other three sides
                            // get 0, which means no drawable.
                            text = ""
                            setCompoundDrawablesRelativeWithIntrinsicBounds(
                                if (group.isPublic) 2131231174 else 2131231232,
                                0,
                                0,
                                0
                            )
                        }
                        groupBinding.countView.apply {
                            // The member count is shown as a plain number with a start icon, so a
                            // group with 12 members shows "12" beside it.
                            text = group.memberCount.toString()
                            ViewUtils.setStartIcon(this, 2131231045, 2131165313)
                        }
                        imgLoader.showAvatar(
                            group.imageUrls?.avatar,
                            group.displayNameInitials,
                            group.color,
                            groupBinding.avatarView,
                            groupBinding.initialsView
                        )
                    }
                }
                // Article card that also shows the app. It reveals sectionSix and fills
                // footerBinding's header, shared message and post preview.
                4 -> {
                    // Article card with app name
                    val images = list.images
                    binding.run {
                        footerBinding.stickyHeaderBinding.rootView.visibility = View.GONE
                        stickyHeaderBinding.headerBinding.countsView.visibility = View.GONE
                        stickyHeaderBinding.root.isClickable = false
                        sectionSix.visibility = View.VISIBLE
                    }
                    val timelinePostHeader = binding.footerBinding.timelineHeader
                    timelinePostHeader.bindTimelineItem(bookmarkItem, onClickTimelineItemAuthor)
                    binding.footerBinding.textView.apply {
                        text = sharedData?.data?.message?.let { markwon.toMarkdown(it) }
                        ViewUtils.bindLinks(
                            textView = this,
                            ids = images,
                            handler = linkMessageClickedHandler,
                            fallbackView = itemView
                        )
                        setLinkTextColor(itemView.context.getColor(R.color.coyo_blue))
                        visibility = if(sharedData?.data?.message.isNullOrEmpty()) View.GONE else View.VISIBLE
                    }
                    val postItem = binding.footerBinding.postBinding
                    postItem.run {
                        // The name line joins the sender and app display names with a bullet, so
                        // sender "A" and app "B" show as "A • B".
                        nameText.text =
                            String.format("%s • %s", article?.sender?.displayName, article?.app?.displayName)
                        secondText.text = article?.title
                        // This card shows no date or teaser text, so both views are hidden on
                        // every bind.
                        firstText.visibility = View.GONE
                        timeText.visibility = View.GONE
                        imgLoader.showAvatar(
                            article?.sender?.imageUrls?.avatar,
                            article?.sender?.displayNameInitials,
                            article?.sender?.color,
                            imageView,
                            captionText
                        )
                    }
                }
                // Survey card. It reveals sectionFive and writes the title, content and button
                // label from the saved item.
                11 -> {
                    // Survey card
                    binding.sectionFive.visibility = View.VISIBLE
                    stickyHeaderBinding.headerBinding.countsView.visibility = View.GONE
                    val pollBinding = binding.headerBinding
                    pollBinding.run {
                        socialComponentsBinding.run {
                            subtitleText.text = bookmarkItem.title
                            titleText.text = bookmarkItem.content
                            button.text = bookmarkItem.surveyButtonText
                        }
                        bottomBinding.root.visibility = View.GONE
                        // The button listener is replaced on each bind, so a reused holder always
                        // reports the timeline id and file id of the current item.
                        socialComponentsBinding.button.setOnClickListener {
                            bookmarkListener.onPollClicked(
                                bookmarkItem.timelineId,
                                bookmarkItem.bookmarkFileId
                            )
                        }
                    }
                }
                else -> {
                    val images = list.images
                    bindLinksAndAttachments(
                        bookmarkItem = bookmarkItem,
                        images = images,
                        imageLoader = coilImageLoader,
                        imageUrlFormatter = imageUrlFormatter,
                        bookmarkListener = bookmarkListener
                    )
                }
            }
            // New listeners are set on every bind, replacing those of the previously bound item.
            // Both views open the same bookmark.
            binding.cardView.setOnClickListener(ItemClickListener(this, bookmarkItem))
            binding.contentLayout.setOnClickListener(ItemClickListener(this, bookmarkItem))
        }
    }

    /**
     * Shows sectionThree for plain posts. It renders the trimmed message, an optional poll, an
     * optional Compose strip of locally stored images, and a non-scrolling list of link previews,
     * video previews and the remaining attachments.
     */
    private fun bindLinksAndAttachments(
        bookmarkItem: SavedBookmarkItem,
        images: List<Any>?,
        imageLoader: ImageLoader,
        imageUrlFormatter: UrlResolver,
        bookmarkListener: BookmarkListener
    ) {
        with(binding){
            val stickyHeaderBinding = binding.statsBinding
            val headerBinding = binding.socialBinding
            headerBinding.storyHeaderView.visibility = View.GONE
            stickyHeaderBinding.headerBinding.countsView.visibility = View.GONE
            // The card's layout params are replaced with full width, wrap-content height and zero
            // margins each time, whatever the layout set before.
            stickyHeaderBinding.cardView.layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                setMargins(0, 0, 0, 0)
            }
            val commentBinding = stickyHeaderBinding.footerBinding
            val header = commentBinding.headerView
            val headerCompose = commentBinding.headerCompose
            header.bindTimelineItem(bookmarkItem, onClickTimelineItemAuthor)
            val attachments = bookmarkItem.attachment
            stickyHeaderBinding.contentBinding.rootView.visibility = View.GONE
            sectionThree.visibility = View.VISIBLE
            stickyHeaderBinding.root.isClickable = false
            // The message is converted with toString, rendered as Markdown, then trimmed. The
            // trimmed text is what the date text view shows.
            val message = bookmarkItem.message.toString()
            val rendered = markwon.toMarkdown(message)
            val content = DimensionUtils.trimText(rendered)
            val listView = commentBinding.timelineList
            listView.layoutManager =
                NonScrollingLinearLayoutManager(rootLayout.context)
            // Removing the decoration before adding it keeps exactly one copy on the list. Without
            // this, each rebind of a reused holder would add the spacing again.
            listView.removeItemDecoration(spacingItemDecoration)
            listView.addItemDecoration(spacingItemDecoration)
            // A new preview adapter is created on every bind, so the list never shows items from
            // an earlier bookmark.
            listView.adapter = TimelineDetailsLinkAndAttachmentPreviewAdapter(imgLoader, linkMessageClickedHandler)
            val df = commentBinding.footerCompose
            // The poll is shown only when the item is a timeline poll and the feature manager
            // allows creating timeline polls; a null flag counts as false.
            if (bookmarkItem.isTimelinePoll == true && featureManager.canCreateTimelinePoll()) {
                df.visibility = View.VISIBLE
                df.setContent {
                    PollContent(bookmarkItem, bookmarkListener, this@ImageListScreen)
                }
            } else {
                df.visibility = View.GONE
            }
            commentBinding.dateText.apply {
                text = content
                ViewUtils.bindLinks(
                    textView = this,
                    ids = images,
                    handler = linkMessageClickedHandler,
                    fallbackView = itemView
                )
                setLinkTextColor(itemView.context.getColor(R.color.coyo_blue))
            }
            // The extra text view is shown only when the trimmed text ends with the '…' character.
            // "Hi" keeps it hidden; "Long text…" shows it.
            commentBinding.timeText.visibility =
                if (content.isNotEmpty() && content.last() == '…') {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            // Locally stored images are shown as files, everything else goes to the preview list
            if (attachments != null) {
                // Files are attachments that are both images and stored locally. The preview list
                // later takes the attachments that are not images or not local, so each attachment
                // appears in exactly one of the two places.
                val files = attachments.filter { it.isImage() && it.isStoredLocally() }.map { it.toFileInfo() }
                if (files.isNotEmpty()) {
                    headerCompose.setContent {
                        FilesList(files, imageLoader, imageUrlFormatter, view = this@ImageListScreen)
                    }
                    headerCompose.visibility = View.VISIBLE
                } else {
                    headerCompose.visibility = View.GONE
                }
            } else {
                headerCompose.visibility = View.GONE
            }
            // The list order is fixed: link previews sorted by their sort value, then video
            // previews sorted the same way, then the other attachments in their original order.
            // Links sorted 2,1 and one video give link 1, link 2, video.
            val timelineContent = mutableListOf<Any>()
            bookmarkItem.linkPreviews?.let { timelineContent.addAll(it.sortedBy { preview -> preview.sort }) }
            bookmarkItem.videoPreviews?.let { timelineContent.addAll(it.sortedBy { preview -> preview.sort }) }
            attachments?.let {
                timelineContent.addAll(it.filter { attachment -> !attachment.isImage() || !attachment.isStoredLocally() })
            }
            // Setting items and calling notifyDataSetChanged fills the adapter created above; an
            // empty list hides the view instead of leaving an empty gap.
            if (timelineContent.isNotEmpty()) {
                listView.visibility = View.VISIBLE
                (listView.adapter as TimelineDetailsLinkAndAttachmentPreviewAdapter).run {
                    items = timelineContent
                    notifyDataSetChanged()
                }
            } else {
                listView.visibility = View.GONE
            }
        }
    }

    /** Opens the card's images in the photo gallery at [index] (the files strip's tap). */
    fun showImages(index: Int, images: List<ImageSource>) = onClickPhotoGallery.showImages(index, images)

    /** Opens the bookmarked item, as a tap on the card does. */
    fun openItem(item: SavedBookmarkItem) = onClickPhotoGallery.onItemClick(item.bookmarkFileId, item.timelineId)

    companion object {
        const val INITIAL_INDEX = 0
    }
}
