/*
 * Maps a deserialized timeline item from the server into the app's TimelineItem model. The
 * constructor's defaults fill fields the payload omits. The three var fields can be reassigned
 * after decoding, and toTimelineItem reads whatever they hold when it is called. EMPTY supplies
 * one fixed placeholder instance.
 */
package com.quaranix.messenger.android.io.model.receive

import app.model2.TimelineData
import app.model2.TimelineItem
import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import com.quaranix.messenger.android.io.model.LinkPreviewResponse

/**
 * The serialization plugin generates the serializer. Parameters with defaults are optional in the
 * payload, while id, author, typeName, itemType and modified have none and must be present.
 */
@Keep
@Serializable
data class TimelineItemResponse(
    val id: String,
    val author: SenderItemResponse,
    val recipients: List<SenderItemResponse>? = null,
    val typeName: String,
    val itemType: TimelineItemType,
    val created: Long = 0L,
    val modified: Long,
    val data: TimelineData? = null,
    val stickyExpiry: Long? = null,
    val restricted: Boolean? = null,
    val unread: Boolean? = null,
    val parentPublic: Boolean? = null,
    val remoteReference: String? = "",
    val reportThresholdExceeded: Boolean? = false,
    val relevantShare: RelevantShareResponse? = null,
    val attachments: List<AttachmentResponse>? = null,
    val permissions: PermissionsResponse? = null,
    val subscriptionInfo: SubscriptionInfoResponse? = null,
    val linkPreviews: List<LinkPreviewResponse>? = null,
    val videoPreviews: List<VideoPreviewResponse>? = null,
    var commentsResponse: ContentResponse<CommentResponse>? = null,
    var likeCountResponse: LikeCountResponse = LikeCountResponse(0),
    var praisedSenders: List<SenderItemResponse>? = null,
) {

    /**
     * typeName and modified are not carried over. recipient takes only the first entry, or null
     * when the list is null or empty. commentCount is the number of elements in commentsResponse,
     * falling back to 0 when it is absent. timelineSenderId is always set to an empty string here.
     */
    fun toTimelineItem(): TimelineItem =
        TimelineItem(
            id = id,
            data = data,
            timelineSenderId = "",
            author = author,
            recipient = recipients?.getOrNull(0),
            itemType = itemType,
            created = created,
            stickyExpiry = stickyExpiry,
            restricted = restricted,
            unread = unread,
            parentPublic = parentPublic,
            remoteReference = remoteReference,
            reportThresholdExceeded = reportThresholdExceeded,
            likeCountResponse = likeCountResponse,
            relevantShareResponse = relevantShare,
            commentCount = commentsResponse?.numberOfElements ?: 0,
            attachment = attachments?.map {
                // Each attachment is converted with both the owning item's id and its own id. A
                // null attachments list becomes an empty list rather than null.
                it.toAttachment(
                    id,
                    it.id
                )
            } ?: emptyList(),
            permissions = permissions,
            subscriptionToken = subscriptionInfo?.token,
            linkPreviews = linkPreviews,
            videoPreviews = videoPreviews,
            articleId = data?.article?.id,
            praisedSenders = praisedSenders
        )

    companion object {
        // The lazy delegate builds this instance on first access and returns that same object on
        // every later access.
        val EMPTY by lazy {
            // Parameters left out here keep their constructor defaults, so likeCountResponse
            // starts at a count of 0 and attachments, previews and praisedSenders stay null.
            TimelineItemResponse(
                id = "",
                author = SenderItemResponse(
                    id = "",
                    slug = "",
                    created = 0,
                    modified = 0,
                    typeName = "",
                    displayName = "",
                    displayNameInitials = "",
                    `public` = true,
                    imageUrls = ImageUrls("", ""),
                    color = "",
                    externalWorkspaceMember = false
                ),
                recipients = emptyList(),
                typeName = "",
                itemType = TimelineItemType.OTHER,
                created = 0,
                modified = 0,
                data = TimelineData(),
                stickyExpiry = 0,
                restricted = false,
                unread = false,
                parentPublic = false,
                remoteReference = "",
                reportThresholdExceeded = false,
                relevantShare = null,
                permissions = null,
                commentsResponse = null
            )
        }
    }
}
