/*
 * Binds timeline entries that carry a share message and a payload (an event, a page or workspace,
 * or an article) to one of four generated view bindings. Each constructor takes one concrete
 * binding type, stores it under the generic ViewDataBinding supertype and records a layout
 * constant. bind later switches on that constant and casts the binding back, so the constructor
 * used and the cast in bind must stay paired. Every branch runs in the same order: record the item
 * in boundItem, attach click listeners, render the share message as Markdown with linkified
 * mentions, and toggle the sticky header by unread state and expiry. It then fills the
 * layout-specific content, computes the reaction, comment and share flags and sets the social
 * bar's visibility.
 */
package app.timeline2

import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.lifecycle.LifecycleOwner
import app.callbacks.TextCallback
import app.chat.AppPreferences
import app.chat.TimelineUIListItem
import app.chat.ui.ViewUtils
import app.databinding.AdapterItemSharedPageCommunityBinding
import app.databinding.TimelineBinding
import app.databinding.AdapterItemTimelineShareBlogBinding
import app.databinding.AdapterItemTimelineSharedEventBinding
import app.deeplink.FeatureFlags
import app.images.AvatarImageLoader
import app.lifecycle2.DimensionUtils
import images.toImageUrl
import app.shareitem.OnClickShareItemHandler
import app.teaser.ClickDispatcher
import com.quaranix.messenger.android.R
import ui.list.ListItem
import java.util.Date
import java.util.Locale

/**
 * View holder whose layout is fixed when it is built. Its four secondary constructors all pass the
 * same seven collaborators to the superclass and differ in the binding class they accept, the
 * layout constant they record, and what they store in lifecycleOwner.
 */
class TimelineViewHolder : BaseTimelineItemViewHolder {
    /**
     * Set once by the constructor to one of the companion constants. bind reads it to pick the
     * branch and the concrete binding class to cast to.
     */
    val layoutType: Int
    /**
     * Kept as the common supertype so all four constructors can share one field. bind casts it
     * back to the class that matches layoutType, and any other pairing would throw
     * ClassCastException.
     */
    val binding: androidx.databinding.ViewDataBinding
    val imgLoader: AvatarImageLoader
    val featureManager: FeatureFlags
    val sharedPrefsStorage: AppPreferences
    val onClickMarkAsReadHeader: AttachmentRepository
    val linkMessageClickedHandler: TextCallback
    /**
     * Used in every branch of bind to turn the share message into styled Markdown text.
     */
    val markwon: io.noties.markwon.Markwon

    // holds onClickTimelineItem, or the lifecycle owner for the header layout
    val lifecycleOwner: Any
    /**
     * Handed to the header view's bind call in every branch, together with the author click
     * handler.
     */
    val moreOptionsCallback: MoreOptionListener

    /**
     * Builds the page-or-workspace card and records LAYOUT_CONTAINER2.
     */
    constructor(
        binding: AdapterItemSharedPageCommunityBinding,
        imgLoader: AvatarImageLoader,
        featureManager: FeatureFlags,
        sharedPrefsStorage: AppPreferences,
        onClickMarkAsReadHeader: AttachmentRepository,
        linkMessageClickedHandler: TextCallback,
        onClickTimelineItemAuthor: ClickSender,
        onClickShareItem: OnClickShareItemHandler,
        markwon: io.noties.markwon.Markwon,
        onLikeTimelineItem: Action1,
        onClickTimelineItem: OnDocumentFileClickListener,
        onClickSubscription: ChannelRepository,
        moreOptionsCallback: MoreOptionListener,
        timelinePermissions: KudosViewModel,
        onClickBookmarkItem: ArticleTimelineDataSerializer
    ) : super(
        binding, onLikeTimelineItem, onClickTimelineItemAuthor, onClickSubscription, timelinePermissions, onClickBookmarkItem, onClickShareItem
    ) {
        this.binding = binding
        this.imgLoader = imgLoader
        this.featureManager = featureManager
        this.sharedPrefsStorage = sharedPrefsStorage
        this.onClickMarkAsReadHeader = onClickMarkAsReadHeader
        this.linkMessageClickedHandler = linkMessageClickedHandler
        this.markwon = markwon
        this.moreOptionsCallback = moreOptionsCallback
        this.lifecycleOwner = onClickTimelineItem
        layoutType = LAYOUT_CONTAINER2
    }

    /**
     * Builds the compact article layout, which bind handles in its else branch.
     */
    constructor(
        binding: TimelineBinding,
        imgLoader: AvatarImageLoader,
        featureManager: FeatureFlags,
        sharedPrefsStorage: AppPreferences,
        onClickMarkAsReadHeader: AttachmentRepository,
        linkMessageClickedHandler: TextCallback,
        onClickTimelineItemAuthor: ClickSender,
        onClickShareItem: OnClickShareItemHandler,
        onClickTimelineItem: OnDocumentFileClickListener,
        onClickSubscription: ChannelRepository,
        markwon: io.noties.markwon.Markwon,
        onLikeTimelineItem: Action1,
        moreOptionsCallback: MoreOptionListener,
        timelinePermissions: KudosViewModel,
        onClickBookmarkItem: ArticleTimelineDataSerializer
    ) : super(
        binding, onLikeTimelineItem, onClickTimelineItemAuthor, onClickSubscription, timelinePermissions, onClickBookmarkItem, onClickShareItem
    ) {
        this.binding = binding
        this.imgLoader = imgLoader
        this.featureManager = featureManager
        this.sharedPrefsStorage = sharedPrefsStorage
        this.onClickMarkAsReadHeader = onClickMarkAsReadHeader
        this.linkMessageClickedHandler = linkMessageClickedHandler
        this.markwon = markwon
        this.moreOptionsCallback = moreOptionsCallback
        this.lifecycleOwner = onClickTimelineItem
        layoutType = LAYOUT_TIMELINE2
    }

    /**
     * This is the only constructor that receives a real LifecycleOwner. The LAYOUT_HEADER branch
     * of bind casts lifecycleOwner to that type when it loads the preview image, so this pairing
     * has to be kept.
     */
    constructor(
        binding: AdapterItemTimelineShareBlogBinding,
        imgLoader: AvatarImageLoader,
        featureManager: FeatureFlags,
        sharedPrefsStorage: AppPreferences,
        onClickMarkAsReadHeader: AttachmentRepository,
        linkMessageClickedHandler: TextCallback,
        onClickTimelineItemAuthor: ClickSender,
        onClickShareItem: OnClickShareItemHandler,
        onClickSubscription: ChannelRepository,
        markwon: io.noties.markwon.Markwon,
        onLikeTimelineItem: Action1,
        moreOptionsCallback: MoreOptionListener,
        timelinePermissions: KudosViewModel,
        onClickBookmarkItem: ArticleTimelineDataSerializer,
        lifecycleOwner: LifecycleOwner
    ) : super(
        binding, onLikeTimelineItem, onClickTimelineItemAuthor, onClickSubscription, timelinePermissions, onClickBookmarkItem, onClickShareItem
    ) {
        this.binding = binding
        this.imgLoader = imgLoader
        this.featureManager = featureManager
        this.sharedPrefsStorage = sharedPrefsStorage
        this.onClickMarkAsReadHeader = onClickMarkAsReadHeader
        this.linkMessageClickedHandler = linkMessageClickedHandler
        this.markwon = markwon
        this.moreOptionsCallback = moreOptionsCallback
        layoutType = LAYOUT_HEADER
        this.lifecycleOwner = lifecycleOwner
    }

    /**
     * Builds the event card and records LAYOUT_POST. Its parameter order differs from the other
     * constructors (markwon and the like callback come before the click listeners), so positional
     * calls must follow this order.
     */
    constructor(
        binding: AdapterItemTimelineSharedEventBinding,
        imgLoader: AvatarImageLoader,
        featureManager: FeatureFlags,
        sharedPrefsStorage: AppPreferences,
        onClickMarkAsReadHeader: AttachmentRepository,
        linkMessageClickedHandler: TextCallback,
        markwon: io.noties.markwon.Markwon,
        onLikeTimelineItem: Action1,
        onClickTimelineItem: OnDocumentFileClickListener,
        onClickTimelineItemAuthor: ClickSender,
        onClickShareItem: OnClickShareItemHandler,
        onClickSubscription: ChannelRepository,
        moreOptionsCallback: MoreOptionListener,
        timelinePermissions: KudosViewModel,
        onClickBookmarkItem: ArticleTimelineDataSerializer
    ) : super(
        binding, onLikeTimelineItem, onClickTimelineItemAuthor, onClickSubscription, timelinePermissions, onClickBookmarkItem, onClickShareItem
    ) {
        this.binding = binding
        this.imgLoader = imgLoader
        this.featureManager = featureManager
        this.sharedPrefsStorage = sharedPrefsStorage
        this.onClickMarkAsReadHeader = onClickMarkAsReadHeader
        this.linkMessageClickedHandler = linkMessageClickedHandler
        this.markwon = markwon
        this.lifecycleOwner = onClickTimelineItem
        layoutType = LAYOUT_POST
        this.moreOptionsCallback = moreOptionsCallback
    }

    /**
     * Dispatches on layoutType, not on the item, so a holder only ever renders the layout its
     * constructor created. When item is null the listeners are still attached, but no views are
     * filled.
     */
    override fun bind(item: ListItem?) {
        when(layoutType) {
            LAYOUT_POST -> {
                // A non-null item of another ListItem subtype fails this cast with
                // ClassCastException, while null passes through.
                val listItem = item as TimelineUIListItem?
                boundItem = listItem
                val binding = this.binding as AdapterItemTimelineSharedEventBinding
                ViewUtils.setOnClick(binding.root, HolderClickListener(this, 0))

                val headerBinding = binding.reactionsCommentsCount
                // Listeners are attached before the null check, so a recycled holder gets
                // listeners tied to the current item even when that item is null.
                headerBinding.authorIncludeBinding.headerView.setOnClickListener(
                    ClickDispatcher(17, listItem, this)
                )
                headerBinding.contentLayout.setOnClickListener(HolderClickListener(this, 1))

                // Copies boundItem into a local so Kotlin can smart-cast it to non-null inside the
                // block, which it cannot do for a mutable property.
                val updatedItem = boundItem
                if (updatedItem != null) {
                    val timelineItem = updatedItem.timelineItem
                    headerBinding.headerView.bind(timelineItem, this.moreOptionsCallback, onClickTimelineItemAuthor)
                    val bodyRenderableText = headerBinding.footerView

                    val relevantShareResponse = timelineItem.relevantShareResponse
                    val shareData = relevantShareResponse?.data
                    val shareMessage = shareData?.message
                    // Markdown is produced only when the response, its data and its message are
                    // all present. Otherwise the text is set to null, which also clears any text
                    // left over from a previous bind.
                    val renderedMessage = if (relevantShareResponse != null && shareData != null && shareMessage != null)
                        markwon.toMarkdown(shareMessage)
                    else {
                        null
                    }

                    bodyRenderableText.text = renderedMessage
                    // Mentions are linkified after the Markdown text is assigned, so the link
                    // spans apply to the rendered text. The link colour then comes from the
                    // list_link colour resource.
                    ViewUtils.linkifyMentions(bodyRenderableText, listItem?.mentions, linkMessageClickedHandler, view)
                    bodyRenderableText.setLinkTextColor(view.context.getColor(R.color.list_link))

                    val text = timelineItem.relevantShareResponse?.data?.message
                    // Hidden for both a missing and an empty message. An empty message is still
                    // passed to markwon above but is never shown.
                    bodyRenderableText.visibility =
                        if ((text == null) || text.isEmpty()) GONE else VISIBLE
                    // The sticky header shows only while the share is unread and its expiry, read
                    // as epoch milliseconds, lies after the current time. For example, expiry =
                    // now + 60000 gives VISIBLE, while a null expiry falls back to 0 and gives
                    // GONE. The check runs only at bind time, so an expiry that passes while the
                    // row stays on screen takes effect at the next bind.
                    headerBinding.authorIncludeBinding.root.visibility =
                        if (timelineItem.relevantShareResponse?.unread == true)
                            if ((timelineItem.relevantShareResponse?.stickyExpiry ?: 0L) > Date().time) VISIBLE else GONE
                        else GONE

                    val event = timelineItem.payload?.event
                    val cover = event?.imageUrls?.cover
                    // A null or whitespace-only cover URL hides the image view instead of starting
                    // a load.
                    if ((cover == null) || cover.isBlank()) {
                        headerBinding.avatarView.visibility = GONE
                    } else {
                        imgLoader.load(cover)
                            .into(headerBinding.avatarView)
                        headerBinding.avatarView.visibility =
                            VISIBLE
                    }
                    // The event title goes into timeView and the place into bodyView, so these
                    // view names do not describe their content in this layout.
                    headerBinding.timeView.text = event?.title
                    val startDate = event?.startDate
                    // The start date's day and month go into two separate views through
                    // DimensionUtils with the default locale. A missing start date leaves both
                    // texts null.
                    headerBinding.nameView.text = startDate?.let {
                        DimensionUtils.formatDay(
                            it,
                            Locale.getDefault()
                        )
                    }
                    headerBinding.countView.text = startDate?.let {
                        DimensionUtils.formatMonth(
                            it,
                            Locale.getDefault()
                        )
                    }
                    // Missing start or end dates are passed as empty strings. allDay counts only
                    // when it is explicitly true, so null is treated as not all-day.
                    headerBinding.dateView.text =
                        dates.eventDateAndOrTimeFullFormat(
                            event?.startDate ?: "",
                            event?.endDate ?: "",
                            Locale.getDefault(),
                            event?.allDay == true
                        )
                    headerBinding.bodyView.text = event?.place

                    val bottomBarBinding = binding.socialComponents

                    // Reactions need the like permission, an item not marked restricted (null
                    // counts as unrestricted) and the stored canLike preference.
                    val reactionsEnabled = timelineItem.permissions?.like == true
                        && timelineItem.restricted != true && sharedPrefsStorage.canLike()
                    val shareEnabled = featureManager.canCreateShare()
                    val commentEnabled = timelineItem.permissions?.comment == true && (timelineItem.restricted != true)
                    // True when the user could like or comment but the item is restricted. For
                    // example, like permission true, restricted true and canLike true gives
                    // reactionsEnabled false but restrictedToSubscribers true.
                    val restrictedToSubscribers =
                        (sharedPrefsStorage.canLike() || sharedPrefsStorage.canCreateComment())
                            && (timelineItem.restricted == true)
                    val favoritesEnabled = sharedPrefsStorage.getSocialReactions()

                    // Passes the computed flags, the item and the binding to the seven-argument
                    // bind overload. This branch then sets the bar's own view visibilities after
                    // that call.
                    bind(reactionsEnabled, listItem, commentEnabled, shareEnabled, favoritesEnabled, featureManager, binding)
                    // In the restricted case the notice text shows and the action icon hides. The
                    // icon also hides whenever kudos are disabled.
                    bottomBarBinding.bodyText.visibility =
                        if (restrictedToSubscribers) VISIBLE else GONE
                    bottomBarBinding.actionIcon.visibility =
                        if ((restrictedToSubscribers || !timelinePermissions.kudosEnabled)) GONE else VISIBLE
                    // The bar hides only when reactions, comments, the restricted notice and kudos
                    // are all off. Share availability does not count here, unlike in
                    // LAYOUT_HEADER.
                    bottomBarBinding.socialComponentsContainer.visibility =
                        if ((reactionsEnabled || commentEnabled || restrictedToSubscribers || timelinePermissions.kudosEnabled)) (VISIBLE) else (GONE)
                }
            }
            LAYOUT_CONTAINER2 -> {
                val listItem = item as TimelineUIListItem?
                boundItem = listItem
                // The whole view, the social bar container and the sticky header each get an
                // ItemClickListener with the item and a different index (0, 1, 2). The content
                // area uses HolderClickListener instead.
                ViewUtils.setOnClick(view, ItemClickListener(listItem, this, 0))
                val binding = this.binding as AdapterItemSharedPageCommunityBinding
                ViewUtils.setOnClick(binding.contentInclude.emptyBinding.socialComponentsContainer, ItemClickListener(listItem, this, 1))
                val content = binding.contentInclude
                content.stickyHeaderBinding.headerView.setOnClickListener(ItemClickListener(listItem, this, 2))
                content.contentLayout.setOnClickListener(HolderClickListener(this, 29))

                // This branch checks listItem directly instead of reading boundItem back.
                if (listItem != null) {
                    val timelineItem = listItem.timelineItem
                    content.headerView.bind(timelineItem, moreOptionsCallback, this.onClickTimelineItemAuthor)
                    val messageRenderableText = content.messageView
                    val relevantShareResponse = timelineItem.relevantShareResponse
                    val shareData = relevantShareResponse?.data
                    val shareMessage = shareData?.message
                    val renderedMessage = if (relevantShareResponse != null && shareData != null && shareMessage != null)
                        markwon.toMarkdown(shareMessage)
                    else {
                        null
                    }
                    messageRenderableText.text = renderedMessage
                    ViewUtils.linkifyMentions(messageRenderableText, listItem.mentions, linkMessageClickedHandler, view)
                    messageRenderableText.setLinkTextColor(view.context.getColor(R.color.list_link))

                    val text = timelineItem.relevantShareResponse?.data?.message
                    messageRenderableText.visibility =
                        if ((text == null) || text.isEmpty()) GONE else VISIBLE
                    content.stickyHeaderBinding.root.visibility =
                        if (timelineItem.relevantShareResponse?.unread == true)
                            if ((timelineItem.relevantShareResponse?.stickyExpiry ?: 0L) > Date().time) VISIBLE else GONE
                        else GONE

                    // The page takes precedence, and the workspace is used only when the payload
                    // has no page.
                    val channel = timelineItem.payload?.page ?: timelineItem.payload?.workspace
                    if (channel != null) {
                        val description = channel.description
                        content.subtitleView.text = channel.name
                        // toString() gives text even for a null description, but the next
                        // statement hides the view in that case.
                        content.firstTagView.text = description.toString()
                        content.firstTagView.visibility =
                            if (((description == null) || description.isEmpty())) GONE else VISIBLE
                        // The date text is cleared so this view shows only the public or private
                        // icon as its start drawable, chosen by channel.isPublic.
                        content.dateView.text = ""
                        content.dateView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            if (channel.isPublic
                            ) R.drawable.ic_public else R.drawable.ic_private,
                            0,
                            0,
                            0
                        )
                        // Shows the subscription count as text, with the subscriber icon applied
                        // by setDrawableStyle.
                        content.timeView.text = channel.subscriptions.toString()
                        // drawable plus a dimension resource for its styling
                        ViewUtils.setDrawableStyle(
                            content.timeView,
                            R.drawable.ic_subscriber,
                            2131165313
                        )

                        // Passes the avatar URL, initials and colour, along with both the image
                        // view and the title view, to the loader.
                        imgLoader.showAvatarByInitials(
                            channel.imageUrls?.avatar,
                            channel.displayNameInitials, channel.color, content.avatarView, content.titleView
                        )
                    }

                    val reactionsEnabled = timelineItem.permissions?.like == true
                        && timelineItem.restricted != true && sharedPrefsStorage.canLike()
                    val commentEnabled = timelineItem.permissions?.comment == true && timelineItem.restricted != true

                    val showShare = featureManager.canCreateShare()
                    val restrictedToSubscribers =
                        (sharedPrefsStorage.canLike() || sharedPrefsStorage.canCreateComment())
                            && (timelineItem.restricted == true)

                    // Unlike the event branch, the favourites flag is read inline and passed
                    // straight to the shared bind overload.
                    bind(reactionsEnabled, listItem, commentEnabled, showShare, sharedPrefsStorage.getSocialReactions(), featureManager, binding)
                    content.emptyBinding.bodyText.visibility =
                        if (restrictedToSubscribers) VISIBLE else GONE
                    content.emptyBinding.actionIcon.visibility =
                        if (restrictedToSubscribers || !timelinePermissions.kudosEnabled) GONE else VISIBLE
                    // Same visibility rule as the event card, so showShare alone does not keep
                    // this bar visible.
                    content.emptyBinding.socialComponentsContainer.visibility =
                        if (reactionsEnabled || commentEnabled || restrictedToSubscribers || timelinePermissions.kudosEnabled) VISIBLE else GONE
                }
            }
            LAYOUT_HEADER -> {
                val listItem = item as TimelineUIListItem?
                boundItem = listItem
                val binding = this.binding as AdapterItemTimelineShareBlogBinding
                // The sticky header is the only view in this layout that gets a click listener
                // here.
                binding.titleSection.headerView.setOnClickListener(
                    ClickDispatcher(
                        21, listItem, this
                    )
                )
                val updatedItem = boundItem
                if (updatedItem != null) {
                    val timelineItem = updatedItem.timelineItem
                    val headerView = binding.headerView
                    headerView.bind(timelineItem, moreOptionsCallback, onClickTimelineItemAuthor)
                    val bodyRenderableText = binding.dateView
                    val relevantShareResponse = timelineItem.relevantShareResponse
                    val shareData = relevantShareResponse?.data
                    val shareMessage = shareData?.message
                    val renderedMessage = if (relevantShareResponse != null && shareData != null && shareMessage != null)
                        markwon.toMarkdown(shareMessage)
                    else {
                        null
                    }
                    bodyRenderableText.text = renderedMessage
                    ViewUtils.linkifyMentions(bodyRenderableText, listItem?.mentions, linkMessageClickedHandler, view)
                    bodyRenderableText.setLinkTextColor(view.context.getColor(R.color.list_link))

                    val text = timelineItem.relevantShareResponse?.data?.message
                    bodyRenderableText.visibility =
                        if ((text == null) || text.isEmpty()) View.GONE else View.VISIBLE
                    binding.titleSection.root.visibility =
                        if (timelineItem.relevantShareResponse?.unread == true)
                            if ((timelineItem.relevantShareResponse?.stickyExpiry ?: 0L) > Date().time) View.VISIBLE else View.GONE
                        else View.GONE

                    // The article's sender name, title, relative publish time and teaser text fill
                    // the embedded header model views.
                    val headerModel = binding.headerModel
                    val article = timelineItem.payload?.article
                    if (article != null) {
                        val image = article.teaserImageWide
                        val sender = article.sender
                        headerModel.nameText.text = sender.displayName
                        headerModel.secondText.text = article.title
                        // The publish time is formatted relative to now using the view's
                        // resources. A missing date shows an empty string instead of null.
                        headerModel.timeText.text = article.publishDate?.let {
                            DimensionUtils.formatRelativeTime(
                                it,
                                view.context.resources
                            )
                        } ?: ""
                        headerModel.firstText.text = article.teaserText

                        imgLoader.showAvatarByInitials(
                            sender.imageUrls.avatar,
                            sender.displayNameInitials,
                            sender.color, headerModel.imageView, headerModel.captionText
                        )
                        // The preview loads only when a wide teaser image exists. The image URL,
                        // sender id and file id (as strings), the lifecycle owner and a request
                        // from imgLoader.load are passed to loadWithListener, and the result goes
                        // into previewImage. Without an image, the view is hidden.
                        if (image != null) {
                            val nameInitials = image.toImageUrl()
                            val appId = image.senderId.toString()
                            val fileId = image.fileId.toString()
                            imgLoader.loadWithListener(
                                nameInitials,
                                appId,
                                fileId,
                                lifecycleOwner as LifecycleOwner,
                                imgLoader.load(image.toImageUrl())
                            )
                                .into(headerModel.previewImage)
                            headerModel.previewImage.visibility = View.VISIBLE
                        } else {
                            headerModel.previewImage.visibility = View.GONE
                        }
                    }

                    val showShare = featureManager.canCreateShare()

                    val reactionsEnabled = timelineItem.permissions?.like == true
                        && timelineItem.restricted != true && sharedPrefsStorage.canLike()
                    val commentEnabled = timelineItem.permissions?.comment == true && timelineItem.restricted != true
                    val restrictedToSubscribers =
                        (sharedPrefsStorage.canLike() || sharedPrefsStorage.canCreateComment())
                            && (timelineItem.restricted == true)

                    bind(reactionsEnabled, listItem, commentEnabled, showShare, sharedPrefsStorage.getSocialReactions(), featureManager, binding)
                    binding.actionsSection.bodyText.visibility =
                        if (restrictedToSubscribers) View.VISIBLE else View.GONE
                    binding.actionsSection.actionIcon.visibility =
                        if (restrictedToSubscribers || !timelinePermissions.kudosEnabled) View.GONE else View.VISIBLE
                    // This branch is the only one where share availability alone also keeps the
                    // social bar visible.
                    binding.actionsSection.socialComponentsContainer.visibility =
                        if (reactionsEnabled || commentEnabled || restrictedToSubscribers || showShare || timelinePermissions.kudosEnabled) View.VISIBLE else View.GONE
                }
            }
            else -> {
                val listItem = item as TimelineUIListItem?
                boundItem = listItem
                val binding = this.binding as TimelineBinding

                //sticky header
                val stickyHeaderView: View = binding.attachmentBinding.stickyHeaderBinding.headerView
                // Handles LAYOUT_TIMELINE2 and any other layoutType value, since it is the when's
                // fallback.
                stickyHeaderView.setOnClickListener(ClickDispatcher(24, listItem, this))
                val updatedItem = boundItem
                if (updatedItem != null) {
                    val timelineItem = updatedItem.timelineItem

                    // The header and the embedded post card both live inside attachmentBinding,
                    // while the social bar is in footerBinding.
                    val attachment = binding.attachmentBinding.timelineHeader
                    val postBinding = binding.attachmentBinding.postBinding
                    attachment.bind(
                        timelineItem,
                        moreOptionsCallback,
                        onClickTimelineItemAuthor
                    )
                    val footerRenderableText = binding.attachmentBinding.textView
                    val relevantShareResponse = timelineItem.relevantShareResponse
                    val shareData = relevantShareResponse?.data
                    val shareMessage = shareData?.message
                    val renderedMessage = if (relevantShareResponse != null && shareData != null && shareMessage != null)
                        markwon.toMarkdown(shareMessage)
                    else {
                        null
                    }
                    footerRenderableText.text = renderedMessage
                    ViewUtils.linkifyMentions(footerRenderableText, listItem?.mentions, linkMessageClickedHandler, view)
                    footerRenderableText.setLinkTextColor(view.context.getColor(R.color.list_link))
                    val text = timelineItem.relevantShareResponse?.data?.message
                    footerRenderableText.visibility =
                        if ((text == null) || text.isEmpty()) View.GONE else View.VISIBLE
                    binding.attachmentBinding.stickyHeaderBinding.root.visibility =
                        if (timelineItem.relevantShareResponse?.unread == true)
                            if ((timelineItem.relevantShareResponse?.stickyExpiry ?: 0L) > Date().time)
                                View.VISIBLE
                            else
                                View.GONE
                        else {
                            View.GONE
                        }

                    // The embedded post card reports clicks through HolderClickListener with index
                    // 0.
                    postBinding.root.setOnClickListener(
                        HolderClickListener(
                            this,
                            0
                        )
                    )
                    // Joins the sender's and the app's display names with a bullet, giving "sender
                    // • app".
                    postBinding.nameText.text = String.format(
                        "%s \u2022 %s",
                        timelineItem.payload?.article?.sender?.displayName,
                        timelineItem.payload?.article?.app?.displayName
                    )
                    postBinding.secondText.text = timelineItem.payload?.article?.title
                    // The time and teaser text views are always hidden in this compact layout.
                    postBinding.timeText.visibility = View.GONE
                    postBinding.firstText.visibility = View.GONE
                    imgLoader.showAvatarByInitials(
                        timelineItem.payload?.article?.sender?.imageUrls?.avatar,
                        timelineItem.payload?.article?.sender?.displayNameInitials,
                        timelineItem.payload?.article?.sender?.color,
                        postBinding.imageView,
                        postBinding.captionText
                    )

                    // This layout has no restricted check. Reactions depend only on the like
                    // permission and canLike, and comments only on the comment permission.
                    val reactionsEnabled = timelineItem.permissions?.like == true
                        && sharedPrefsStorage.canLike()
                    val showShare = featureManager.canCreateShare()

                    val commentEnabled = timelineItem.permissions?.comment == true

                    bind(
                        reactionsEnabled,
                        listItem,
                        commentEnabled,
                        showShare,
                        sharedPrefsStorage.getSocialReactions(), featureManager, binding
                    )
                    // The restricted notice is always hidden here, and the action icon is left as
                    // the shared bind overload sets it.
                    binding.footerBinding.bodyText.visibility = View.GONE
                    // The bar stays visible if reactions, comments or kudos are available.
                    binding.footerBinding.socialComponentsContainer.visibility =
                       if (reactionsEnabled || commentEnabled || timelinePermissions.kudosEnabled)
                           View.VISIBLE
                       else
                            View.GONE
                }
            }
        }
    }

    /**
     * Layout identifiers set by the constructors and matched in bind. Only their distinctness
     * matters, and they are private to this class.
     */
    companion object {
        private const val LAYOUT_POST = 0
        private const val LAYOUT_CONTAINER2 = 1
        private const val LAYOUT_HEADER = 2
        private const val LAYOUT_TIMELINE2 = 3
    }
}
