/*
 * Binds a mark-as-read story item. bind fills title, description and button text from the payload
 * and attaches MarkAsReadClickListener to the header action (code 0) and the content button (code
 * 1). The header shows only for an unread item whose sticky expiry is still ahead. bind then
 * derives like, comment and restricted flags for the base class's bindActions and the action bar.
 * A null item still runs every step, giving null texts, a hidden header and false flags.
 */
package app.timeline2

import ui.list.ListItem
import android.view.View
import app.databinding.StoryTimelineBinding
import app.deeplink.FeatureFlags
import app.images.AvatarImageLoader
import app.callbacks.TextCallback
import app.shareitem.OnClickShareItemHandler
import app.chat.AppPreferences
import app.chat.TimelineUIListItem
import analytics.CacheListener
import java.util.Date

/**
 * Handles view for timeline item that has a mark as read.
 */
class MarkAsReadTimelineItemHolder(
    val binding: StoryTimelineBinding,
    imgLoader: AvatarImageLoader,
    val onClickMarkAsReadHeader: AttachmentRepository,
    val linkMessageClickedHandler: TextCallback,
    onClickTimelineItemAuthor: ClickSender,
    onClickShareItem: OnClickShareItemHandler,
    onLikeTimelineItem: OnLikeCallback,
    onClickSubscription: OnClickSubscriptionCallback,
    moreOptionsCallback: MoreOptionListener,
    timelinePermissions: TimelinePermissions,
    translationsRepository: CacheListener,
    onClickBookmarkItem: OnClickBookmarkCallback,
    val sharedPrefsStorage: AppPreferences,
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
    override fun bind(item: ListItem?) {
        boundItem = item as TimelineUIListItem?
        val actualBinding = binding.content
        val markAsReadBinding = binding.markAsReadHeader
        val markAsReadConfirmationBinding = binding.itemActions
        actualBinding.title.text = item?.timelineItem?.payload?.title
        actualBinding.description.text = item?.timelineItem?.payload?.content
        actualBinding.actionButton.text = item?.timelineItem?.payload?.surveyButtonText
        // Click listeners for the header action and the content button
        markAsReadBinding.markAsReadAction.setOnClickListener(MarkAsReadClickListener(item, this, 0))
        actualBinding.actionButton.setOnClickListener(MarkAsReadClickListener(item, this, 1))
        // Expiry is compared with the current time only at bind time, and a null stickyExpiry
        // becomes 0, which is never later than now. For example, an unread item expiring one
        // minute ahead shows the header until a bind after that minute.
        markAsReadBinding.root.visibility = if(item?.timelineItem?.unread == true && (item?.timelineItem?.stickyExpiry ?: 0L) > Date()
                .time) View.VISIBLE else View.GONE
        // Decide which actions are available
        val permissionsResponse = item?.timelineItem?.permissions
        // Exceeding the report threshold hides the whole action row below, whatever the
        // permissions.
        val isReportThresholdExceeded = item?.timelineItem?.reportThresholdExceeded == true

        // item!! is reached only after permissionsResponse?.like == true, which already needs a
        // non-null item, so it cannot throw; the same short circuit guards the comment check.
        val canLike = (permissionsResponse?.like == true) &&
                item!!.timelineItem.restricted != true && sharedPrefsStorage.canLike()
        val canComment = permissionsResponse?.comment == true && item!!.timelineItem.restricted != true
        val isMarkedUnread = (sharedPrefsStorage.canLike() || sharedPrefsStorage.canCreateComment()) &&
                item?.timelineItem?.restricted == true
        val availableSocialReactions = sharedPrefsStorage.getSocialReactions()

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
        markAsReadConfirmationBinding.restrictedLabel.visibility = View.GONE
        // The restricted label is always hidden in this holder, so isMarkedUnread only suppresses
        // the options icon and keeps the row visible.
        markAsReadConfirmationBinding.optionsIcon.visibility =
            if (!isMarkedUnread && permissions.actionsEnabled) View.VISIBLE else View.GONE
        // && binds tighter than ||, so the row is GONE when all four flags are false, or whenever
        // the threshold is exceeded.
        markAsReadConfirmationBinding.actionRow.visibility =
            if (!canLike && !canComment && !isMarkedUnread && !permissions.actionsEnabled || isReportThresholdExceeded) View.GONE else View.VISIBLE

    }
}
