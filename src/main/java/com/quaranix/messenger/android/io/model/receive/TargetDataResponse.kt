/*
 * Serializable record of one timeline item: its id, creation time, author, typed data, item type
 * and optional recipients, attachments, link previews and video previews.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import app.model2.TimelineData
import com.quaranix.messenger.android.io.model.LinkPreviewResponse
import kotlinx.serialization.Serializable

/**
 * Only remoteReference has a default, an empty string rather than null; recipients and the preview
 * lists stay mutable.
 */
@Serializable
@Keep
data class TargetDataResponse(
    val id: String,
    val created: Long,
    val author: SenderItemResponse,
    val data: TimelineData,
    var recipients: List<SenderItemResponse>?,
    val itemType: TimelineItemType,
    val attachments: List<AttachmentResponse>?,
    var linkPreviews: List<LinkPreviewResponse>?,
    var videoPreviews: List<VideoPreviewResponse>?,
    var remoteReference: String? = ""
)
