package app.timeline.details

import androidx.lifecycle.MutableLiveData
import app.messaging.TimelineItemStore
import app.model2.Sender
import app.model2.TimelineItemWithAttachment
import app.news.CommentListItem

/** A comment of the details screen's item with its sender, mentions and media. */
typealias CommentWithMediaOrLinkPreview = CommentListItem

/** A story (comms) post as the details screen shows it. */
typealias PostUiEntity = TimelineItemWithAttachment

/** The author of the item, whose profile a tap on the item's header opens. */
val TimelineItemWithAttachment.sender: Sender get() = timelineItem.author.toSender()

/**
 * The item's comments with their media: the stored item holds none (the comments fragment loads
 * them), so there are none to list with it.
 */
val TimelineItemWithAttachment.commentsWithMediaAndUrls: List<CommentWithMediaOrLinkPreview>? get() = null

/** Reads the story post [id] from the store into [target] (null when it isn't stored). */
suspend fun TimelineItemStore.getStoryTimelineItem(id: String, target: MutableLiveData<PostUiEntity?>) {
    target.postValue(fetchItem(id))
}

/** The details screen's state: FINISH once its item is deleted (ItemFinishCheckCoroutine). */
enum class EmitContinuation { NONE, FINISH }
