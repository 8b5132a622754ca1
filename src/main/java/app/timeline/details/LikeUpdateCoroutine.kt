package app.timeline.details

import app.model2.TimelineItem
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum

private suspend fun TimelineDetailsViewModel.LikeUpdateCoroutine(timelineItem: TimelineItem, itemId: String, targetType: TargetTypeEnum, reactionType: String, isLike: Boolean, reportedLocation: String, senderId: String) {
    // اگر فیچر فعال بود، واکنش از طریق socialRepo ثبت می‌شود
    if (feature.isEnabled()) {
        // Failures from this call are not caught here, unlike the path below.
        socialRepo.reactToTarget(timelineItem.likeCountResponse?.senderReaction, itemId, targetType, reportedLocation, reactionType)
        return
    }
    try {
        if (isLike) {
            // Only likes are tracked, and tracking runs before the like request.
            mixpanelManager.trackLike(reportedLocation, targetType.value, itemId)
            likesRepository.likeItem(targetType, reportedLocation, reactionType)
        } else {
            likesRepository.dislikeItem(targetType, reportedLocation, reactionType, senderId)
        }
    } catch (e: Exception) {
        viewModelErrorHandler.handle(e)
    }
}
