/*
 * Refreshes the stored comment count of one timeline item. It picks the content id and target type
 * from the item type, asks the comments interactor about that single target, and writes the total
 * element count back into the timeline repository.
 */
package app.timeline.details

import app.model2.TimelineItem
import com.quaranix.messenger.android.io.model.receive.ContentResponse
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum
import com.quaranix.messenger.android.io.model.receive.TimelineItemType

internal suspend fun TimelineDetailsViewModel.MentionCountCoroutine(timelineItem: TimelineItem) {
    try {
        var contentID = ""
        // Blog and wiki items count comments on their article, while other types use the item's
        // own id. For example, a BLOG item with article id a1 queries BLOG_ARTICLE for a1.
        val targetType = when (timelineItem.itemType) {
            TimelineItemType.BLOG -> {
                contentID = timelineItem.payload?.article?.id ?: ""
                TargetTypeEnum.BLOG_ARTICLE
            }

            TimelineItemType.WIKI -> {
                contentID = timelineItem.payload?.article?.id ?: ""
                TargetTypeEnum.WIKI_ARTICLE
            }

            else -> {
                contentID = timelineItem.itemId
                TargetTypeEnum.TIMELINE_ITEM
            }
        }
        val id = sharedPrefsStorage.getUserId()
        val listTarget = listOf(contentID)
        val resp = commentsInteractor.loadComments(targetType, id, listTarget)
        val body = resp.body() as Map<*, *>?
        if (body != null) {
            // The body maps content ids to results, and only the entry for the requested id is
            // read.
            for (entry in body.entries) {
                if (entry.key == contentID) {
                    val entryValue = entry.value as ContentResponse<*>
                    val totalElements = entryValue.totalElements
                    timelineRepository.updateCommentCount(totalElements, contentID)
                }
            }
        }
    } catch (e: Exception) {
        viewModelErrorHandler.handle(e)
    }
}
