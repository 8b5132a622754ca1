/*
 * Sends a like or an unlike for a timeline target. When the feature flag is on, it goes through
 * the reactions repository; otherwise it uses the likes repository, and likes are tracked for
 * analytics first.
 */
package app.timeline.details

import app.model2.TimelineItem
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum

internal suspend fun TimelineDetailsViewModel.LikeUpdateCoroutine(timelineItem: TimelineItem, itemId: String, targetType: TargetTypeEnum, reactionType: String, isLike: Boolean, reportedLocation: String, senderId: String) {
    // With the reactions feature on, the reaction goes through the reactions repository.
    if (featureManager.isReactionsEnabled()) {
        socialReactionsRepository.reactToTarget(timelineItem.likeCountResponse?.senderReaction, itemId, targetType, reportedLocation, reactionType)
        return
    }
    // Only the likes path catches exceptions and passes them to the shared error handler.
    try {
        if (isLike) {
            mixpanelManager.trackLike(reportedLocation, targetType.value, itemId)
            likesRepository.likeItem(targetType, reportedLocation, reactionType)
        } else {
            likesRepository.dislikeItem(targetType, reportedLocation, reactionType, senderId)
        }
    } catch (e: Exception) {
        viewModelErrorHandler.handle(e)
    }
}
