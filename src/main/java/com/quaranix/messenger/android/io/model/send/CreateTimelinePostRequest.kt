/*
 * Serializable request body for creating a timeline post addressed to a list of recipients.
 */
package com.quaranix.messenger.android.io.model.send

import androidx.annotation.Keep
import app.messenger.serializers.CommentTagItem
import kotlinx.serialization.Serializable

/**
 * Callers must supply authorId, data, recipientIds and type; the other fields default to false,
 * null or empty lists.
 */
@Keep
@Serializable
data class CreateTimelinePostRequest(
    val authorId: String,
    val data: TimelineMessageData,
    val recipientIds: List<String>,
    val restricted: Boolean = false,
    val stickyExpiry: Long? = null,
    val type: String,
    val attachments: List<CommentTagItem> = emptyList(),
    val fileLibraryAttachments: List<String> = emptyList(),
    val webPreviews: WebPreviewsRequest? = null
)
