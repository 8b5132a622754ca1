/*
 * Holds a stand-alone story as decoded from JSON and turns it into a timeline entry. Decoding
 * fills this data class, then toTimelineItemWithAttachment copies a few of its fields into a
 * TimelineItem and wraps that item with empty attachments and permission flags.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import com.quaranix.messenger.android.io.model.send.StoryChannel
import com.quaranix.messenger.android.io.model.send.StoryPublisher
import com.quaranix.messenger.android.io.model.send.StorySettings
import com.quaranix.messenger.android.io.model.send.StoryTeaserSettings
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import app.model2.TeaserMedia
import app.model2.TimelineData
import app.model2.TimelineItem
import com.quaranix.messenger.android.io.model.receive.TimelineItemType
import app.model2.TimelineItemWithAttachment

/**
 * Keep stops code shrinking from removing or renaming the class. Nullable fields with defaults may
 * be missing from the JSON, but every field without a default must be present or decoding fails.
 */
@Keep
@Serializable
data class StoryStandAloneResponse(
    val content: String,
    val contents: List<Content>,
    val channels: List<StoryChannel>,
    val targetSegments: List<String>,
    val settings: StorySettings,
    val teaserSettings: StoryTeaserSettings,
    val listeningSettings: ListeningSettings? = null,
    val approvals: List<JsonElement>,
    val storyContents: List<StoryContent>,
    val id: String,
    val publishedAt: Long,
    val editedAt: Long? = null,
    val title: String,
    val excerpt: String,
    val teaserMedia: List<TeaserMedia>,
    val image: TeaserMedia? = null,
    val state: String,
    val created: Long,
    val modified: Long,
    val badges: List<String>,
    val authorId: String,
    val editorId: String? = null,
    val publisher: StoryPublisher,
    val scheduledAt: String? = null,
    val topics: List<JsonElement>,
    val approvalStatus: String,
    val permissions: Permissions? = null,
    val storyType: String? = null,
    val contentLanguages: List<String>,
    val advocacySettings: JsonElement? = null,
    val newsletterSettings: JsonElement? = null,
    val unpublishedAt: Long? = null,
    val unpublishedBy: String? = null
) {

    /**
     * Throws NoSuchElementException if contents is empty, because first() is called on it.
     */
    fun toTimelineItemWithAttachment(author: SenderItemResponse): TimelineItemWithAttachment {
        // The publisher's id, not the author's, becomes the item's timelineSenderId.
        val groupId = publisher.id
        // Only the first content's body is carried over, so title, excerpt, media and any further
        // contents are dropped.
        val timelineData = TimelineData(
            message = contents.first().body
        )

        // Read state and comment count are reset rather than taken from the story, and created
        // comes from created, not publishedAt.
        val timelineItem = TimelineItem(
            id = id,
            data = timelineData,
            timelineSenderId = groupId,
            author = author,
            itemType = TimelineItemType.STORY_POST,
            created = created,
            unread = false,
            commentCount = 0
        )
        // The permission flags are read from the finished timelineItem, so it must be built before
        // this call.
        return TimelineItemWithAttachment(
            timelineItem,
            attachments = listOf<Any>(),
            permissions = timelineItem.getPermissionFlags()
        )
    }
}
