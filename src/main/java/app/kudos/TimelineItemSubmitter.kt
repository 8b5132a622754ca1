/*
 * Converts a timeline item from the server's response model into the io receive model and stores
 * it on the timeline the view model was opened for. It runs as a coroutine block. invoke converts
 * each nested part in turn (author, recipients, relevant share, attachments, permissions,
 * subscription, link and video previews, praised senders). It then hands the result to the view
 * model's timeline actions, and only after that sets sendingState to true. Optional parts that are
 * absent stay null rather than becoming empty values.
 */
package app.kudos

import com.quaranix.messenger.android.io.model.LinkPreviewResponse
import com.quaranix.messenger.android.io.model.receive.AttachmentMetadata
import com.quaranix.messenger.android.io.model.receive.AttachmentResponse
import com.quaranix.messenger.android.io.model.receive.AttachmentStorage
import com.quaranix.messenger.android.io.model.receive.ImageMetaData
import com.quaranix.messenger.android.io.model.receive.LikeCountResponse
import com.quaranix.messenger.android.io.model.receive.PermissionsResponse
import com.quaranix.messenger.android.io.model.receive.RelevantShareResponse
import com.quaranix.messenger.android.io.model.receive.SubscriptionInfoResponse
import com.quaranix.messenger.android.io.model.receive.TimelineItemResponse
import com.quaranix.messenger.android.io.model.receive.TimelineItemType
import com.quaranix.messenger.android.io.model.receive.VideoPreviewResponse

import kotlinx.coroutines.CoroutineScope

import model.response.TimelineItemResponse as TimelineItemResponse2

/**
 * Implements suspend (CoroutineScope) -> Unit, so an instance can be passed directly as a
 * coroutine block. Both fields are read only inside invoke.
 */
class TimelineItemSubmitter(
    @JvmField val viewModel: TimelineCreateViewModel,
    @JvmField val item: TimelineItemResponse2
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val timelineActions = viewModel.timelineInteractor
        // This is empty when the screen was opened without a senderId argument, and
        // storeTimelineItem receives it as it is.
        val senderId = viewModel.senderId
        val author = IdHolder.toSenderItem(item.author)
        // A null recipient list stays null instead of becoming an empty list. The same holds below
        // for attachments, link previews, video previews and praised senders.
        val recipients = item.recipients?.map { IdHolder.toSenderItem(it) }
        // Unknown type codes fall back to OTHER
        val itemType = TimelineItemType.map[item.itemType.value] ?: TimelineItemType.OTHER
        val data = item.data
        // Item data is converted only when present; otherwise toTimelineData is not called.
        val timelineData = if (data != null) IdHolder.toTimelineData(data) else null

        val relevantShare = item.relevantShare
        // The relevant share is rebuilt field by field. Its recipient may be null, but its author
        // and data are converted unconditionally.
        val relevantShareResponse = if (relevantShare != null) {
            val recipient = relevantShare.recipient
            RelevantShareResponse(
                relevantShare.id,
                IdHolder.toSenderItem(relevantShare.author),
                if (recipient != null) IdHolder.toSenderItem(recipient) else null,
                IdHolder.toTimelineData(relevantShare.data),
                relevantShare.unread,
                relevantShare.stickyExpiry,
                relevantShare.created
            )
        } else {
            null
        }

        val attachments = item.attachments?.map { attachment ->
            // A missing storage is mapped to UNKNOWN
            val storage = AttachmentStorage.valueOf(attachment.storage?.name ?: "UNKNOWN")
            val metadata = attachment.metadata
            // Only the image's width, height and orientation are kept. Metadata without an image
            // yields an AttachmentMetadata holding null.
            val attachmentMetadata = if (metadata != null) {
                val image = metadata.image
                AttachmentMetadata(
                    if (image != null) ImageMetaData(image.width, image.height, image.orientation) else null
                )
            } else {
                null
            }
            AttachmentResponse(
                attachment.id,
                attachment.name,
                attachment.contentType,
                attachment.length,
                attachment.created,
                attachment.modified,
                attachment.downloadUrl,
                attachment.fileId,
                attachment.modelId,
                storage,
                attachment.storageAvailable,
                attachmentMetadata
            )
        }

        val permissions = item.permissions
        val permissionsResponse = if (permissions != null) {
            PermissionsResponse(
                permissions.edit,
                permissions.like,
                permissions.share,
                permissions.comment,
                permissions.delete,
                permissions.actAsSender,
                permissions.accessOriginalAuthor,
                permissions.sticky,
                permissions.manageApps,
                permissions.manage,
                permissions.report
            )
        } else {
            null
        }

        val subscriptionInfo = item.subscriptionInfo
        // Only the token is carried over from the subscription info.
        val subscriptionInfoResponse = if (subscriptionInfo != null) SubscriptionInfoResponse(subscriptionInfo.token) else null

        val linkPreviews = item.linkPreviews?.map { linkPreview ->
            LinkPreviewResponse(
                linkPreview.id,
                linkPreview.title,
                linkPreview.description,
                linkPreview.url,
                linkPreview.tld,
                linkPreview.internal,
                linkPreview.senderId,
                linkPreview.imageBlobUid,
                linkPreview.contentType,
                linkPreview.name,
                linkPreview.imageUrl,
                linkPreview.thumbnailUrl,
                linkPreview.iconUrl,
                linkPreview.type,
                linkPreview.position
            )
        }

        val videoPreviews = item.videoPreviews?.map { videoPreview ->
            VideoPreviewResponse(
                videoPreview.id,
                videoPreview.type,
                videoPreview.position,
                videoPreview.videoUrl,
                videoPreview.width,
                videoPreview.height,
                videoPreview.url,
                videoPreview.thumbnailUrl,
                videoPreview.title,
                videoPreview.description
            )
        }

        // The like count is not taken from the response: every item stored here starts with
        // LikeCountResponse.EMPTY.
        val likeCountResponse = LikeCountResponse.EMPTY
        val praisedSenders = item.praisedSenders?.map { IdHolder.toSenderItem(it) }

        // The argument order must match the receive constructor. The null in the twenty-first
        // position is passed for a field this conversion never fills.
        val timelineItemResponse = TimelineItemResponse(
            item.id,
            author,
            recipients,
            item.typeName,
            itemType,
            item.created,
            item.modified,
            timelineData,
            item.stickyExpiry,
            item.restricted,
            item.unread,
            item.parentPublic,
            item.remoteReference,
            item.reportThresholdExceeded,
            relevantShareResponse,
            attachments,
            permissionsResponse,
            subscriptionInfoResponse,
            linkPreviews,
            videoPreviews,
            null,
            likeCountResponse,
            praisedSenders
        )
        // The store call completes first, so sendingState turns true only after the item has been
        // handed to the timeline actions. If the call throws, sendingState is left unchanged.
        timelineActions.storeTimelineItem(senderId, timelineItemResponse)
        viewModel.sendingState.setValue(true)
    }
}
