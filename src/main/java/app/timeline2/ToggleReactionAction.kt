/*
 * Handles a reaction tap on one timeline list item. With reactions enabled, it passes the item's
 * current reaction to reactToTarget. Otherwise it toggles a plain like: it unlikes an item the
 * sender already liked, and else tracks and sends a like, routing any errors there to the error
 * handler.
 */
package app.timeline2

import app.chat.TimelineUIListItem

class ToggleReactionAction(viewModel: TimelineViewModel, targetItem: TimelineUIListItem, targetId: String) {
    private val targetItem: TimelineUIListItem = targetItem
    private val targetId: String = targetId
    private val viewModel: TimelineViewModel = viewModel

    suspend operator fun invoke() {
        val likesRepository = viewModel.likesRepository
        val featureManager = viewModel.featureManager
        val sharedPrefsStorage = viewModel.sharedPrefsStorage
        val timelineItem = targetItem.timelineItem
        if (featureManager.isReactionsEnabled()) {
            val likeCountResponse = timelineItem.likeCountResponse
            // The current reaction is null when no like response is stored.
            val senderReaction = likeCountResponse?.senderReaction
            viewModel.socialReactionsRepository.reactToTarget(senderReaction, targetId, timelineItem.targetType, timelineItem.realTargetId, sharedPrefsStorage.getUserId())
            return
        }
        try {
            val likeCountResponse2 = timelineItem.likeCountResponse
            // A null response counts as not liked, so the code sends a like.
            if (likeCountResponse2 != null && likeCountResponse2.likedBySender) {
                likesRepository.dislikeItem(timelineItem.targetType, timelineItem.realTargetId, sharedPrefsStorage.getUserId(), timelineItem.itemId)
                return
            }
            // Tracking runs before likeItem, so a like that then fails has still been tracked.
            viewModel.mixpanelManager.trackLike(timelineItem.itemId, timelineItem.targetType.value, targetId)
            likesRepository.likeItem(timelineItem.targetType, timelineItem.realTargetId, sharedPrefsStorage.getUserId())
        } catch (e: Exception) {
            viewModel.viewModelErrorHandler.handleError(e)
        }

    }
}
