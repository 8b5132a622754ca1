/*
 * Binds an image timeline item into a layout that mixes classic views with a ComposeView. bind
 * casts the list item, records it in the inherited boundItem and anchors the data layout below the
 * story header. For a non-null item it then fills the story header, the read-confirmation views
 * and the Compose content, and derives like, comment and restricted flags that drive the base
 * class's bindActions and the action bar's visibility. The Compose content receives this holder
 * itself, and TimelineItemContent reads binding, imageUrlFormatter and onClickPhotoGallery from
 * it, so those properties must stay public.
 */
package app.timeline2

import ui.list.ListItem
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.TimelineHeaderBinding
import app.deeplink.FeatureFlags
import app.photo.detail.ImagePicker
import app.images.AvatarImageLoader
import app.callbacks.TextCallback
import app.news.TwoStringCallback as OpenImageHandler
import coil.ImageLoader
import app.shareitem.OnClickShareItemHandler
import app.chat.AppPreferences
import app.chat.TimelineUIListItem
import analytics.CacheListener
import app.lifecycle2.UrlResolver

/**
 * Binds a timeline item whose content is rendered with Compose.
 */
class ImageTimelineItemHolder(
    val binding: TimelineHeaderBinding,
    openImageHandler: OpenImageHandler,
    moreOptionsCallback: MoreOptionListener,
    onClickTimelineItemAuthor: ClickSender,
    onClickTimelineItem: OnClickItemCallback,
    onClickTranslate: OnClickTranslateCallback,
    onClickShareItem: OnClickShareItemHandler,
    onLikeTimelineItem: OnLikeCallback,
    onClickSubscription: OnClickSubscriptionCallback,
    timelinePermissions: TimelinePermissions,
    sharedPrefsStorage: AppPreferences,
    linkMessageClickedHandler: TextCallback,
    val imageUrlFormatter: UrlResolver,
    imageLoader: AvatarImageLoader,
    val coilImageLoader: ImageLoader,
    onClickBookmarkItem: OnClickBookmarkCallback,
    val translationsRepository: CacheListener,
    val onClickPhotoGallery : ImagePicker,
    val featureManager: FeatureFlags
) :
    BaseTimelineItemViewHolder(
        binding,
        onLikeTimelineItem,
        onClickTimelineItemAuthor,
        onClickSubscription,
        timelinePermissions,
        onClickBookmarkItem,
        onClickShareItem
    ) {
    // Click handlers
    private val moreOptions = moreOptionsCallback
    private val onClickAuthor = onClickTimelineItemAuthor
    /**
     * Left public, unlike the neighbouring handlers, so code outside the holder can read it.
     */
    val onClickItem = onClickTimelineItem
    private val onClickTranslateCallback = onClickTranslate
    private val sharedPrefs = sharedPrefsStorage
    // LINK TO THE HANDLER FOR CLICKING
    private val linkClickedHandler = linkMessageClickedHandler
    override fun bind(item: ListItem?) {
        // The safe-call cast keeps null as null but throws ClassCastException for any non-null
        // ListItem that is not a TimelineUIListItem.
        boundItem = item as TimelineUIListItem?
        val actualBinding = binding.itemContent
        val countBinding = binding.itemActions
        // This cast holds only while the data layout's parent is a ConstraintLayout; any other
        // parent would make bind throw here.
        val profileContainer = actualBinding.timeLineItemDataLayout.layoutParams as ConstraintLayout.LayoutParams
        val timelineViewTop = actualBinding.storyHeader
        val timelineReadConfirmation = actualBinding.readConfirmation
        val readConfirmed = actualBinding.readConfirmed

        // Sets topToBottom of the data layout's params to the story header's id. The params are reassigned
        // so the view picks up the change.
        profileContainer.topToBottom = timelineViewTop.id
        actualBinding.timeLineItemDataLayout.layoutParams = profileContainer

        // A null item leaves every view below as the last bind set it, since there is no else
        // branch to reset them.
        if (item != null) {
            val timelineItem = item.timelineItem
            // Init story timeline view
            timelineViewTop.visibility = View.VISIBLE
            timelineViewTop.bindStory(
                timelineItem,
                moreOptions,
                onClickAuthor,
            )
            // Shown only when the payload exists and readConfirmation is exactly true; a null
            // payload or a null flag hides the indicator.
            actualBinding.readConfirmationIndicator.visibility = if (timelineItem.payload?.readConfirmation == true) View.VISIBLE else View.GONE
            // Show either the confirmed view or the pending read confirmation view
            if (timelineItem.postConfirmed) {
                // After this branch exactly one of the two confirmation views is visible, chosen
                // by postConfirmed.
                readConfirmed.visibility = View.VISIBLE
                timelineReadConfirmation.visibility = View.GONE
            } else {
                readConfirmed.visibility = View.GONE
                timelineReadConfirmation.visibility = View.VISIBLE
            }
            // Set read confirmation labels
            val notConfirmedTitle =
                translationsRepository.getString(2131952785)

            // The positive label depends on payload.confirmed; a missing payload or a null flag
            // falls through to the else string.
            val readCountLabel = if (timelineItem.payload?.confirmed == true)
                translationsRepository.getString(2131952672)
            else
                translationsRepository.getString(2131952810)

            // setContent replaces the composition on every bind, and passing this holder lets the
            // composable reach its click handlers and image loaders.
            actualBinding.composeView.setContent {
                TimelineItemContent(
                    data = timelineItem,
                    negativeButtonLabel = notConfirmedTitle,
                    positiveButtonLabel = readCountLabel,
                    holder = this,
                    uiItem = item
                )
            }
            val permissionsResponse = timelineItem.permissions
            // A null restricted flag counts as unrestricted, because only an exact true blocks
            // liking.
            val canLike = (permissionsResponse?.like == true) &&
                    timelineItem.restricted != true && sharedPrefs.canLike()

            val canComment = permissionsResponse?.comment == true && timelineItem.restricted != true
            // Restricted items switch to this flag instead: with restricted = true, like
            // permission true and prefs.canLike() true, canLike = false, canComment = false and
            // isMarkedUnread = true.
            val isMarkedUnread = (sharedPrefs.canLike() || sharedPrefs.canCreateComment()) &&
                    timelineItem.restricted == true

            val availableSocialReactions = sharedPrefs.getSocialReactions()

            // The computed flags, the reaction list, the feature flags and the binding go to the
            // base class, which owns the action widgets.
            bindActions(
                canLike,
                item,
                canComment,
                false,
                availableSocialReactions,
                featureManager,
                binding
            )

            // Action bar visibility
            countBinding.restrictedLabel.visibility = if(isMarkedUnread) View.VISIBLE else View.GONE
            // permissions comes from the base class; the options icon needs actions enabled and an
            // unrestricted item.
            countBinding.optionsIcon.visibility = if(!isMarkedUnread && permissions.actionsEnabled) View.VISIBLE else View.GONE
            // The row disappears only when like, comment, restricted label and options all fail;
            // in the restricted example above, isMarkedUnread keeps it visible with only the
            // restricted label showing.
            countBinding.actionRow.visibility = if(!canLike && !canComment && !isMarkedUnread && !permissions.actionsEnabled) View.GONE else View.VISIBLE
            // Restricted items hide both action buttons, so the restricted label stands alone in
            // the row.
            countBinding.primaryAction.visibility = if(isMarkedUnread) View.GONE else View.VISIBLE
            countBinding.secondaryAction.visibility = if(isMarkedUnread) View.GONE else View.VISIBLE
        }
    }
}
