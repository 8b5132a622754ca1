/*
 * Serializable body for sending a chat message; fromMessage builds it from a MessageWithUploads,
 * keeping only uploads that already have a server id.
 */
package com.quaranix.messenger.android.io.model.send

import androidx.annotation.Keep
import app.chat2.MessageWithUploads
import app.model2.AttachmentFileUpload
import app.messenger.serializers.CommentTagItem
import app.messenger.serializers.MessageData
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class SendMessageRequest(
    val clientMessageId: String? = null,
    val data: MessageData,
    val attachments: List<CommentTagItem>? = null,
) {
    companion object {
        /** The body that sends [messageWithUploads]: its local id, its text and its uploaded files (id, type, name). */
        fun fromMessage(messageWithUploads: MessageWithUploads): SendMessageRequest {
            val message = messageWithUploads.message
            // Every upload must be an AttachmentFileUpload or the cast throws; uploads without
            // serverUid are dropped, and a missing type or name becomes an empty string.
            val attachments = messageWithUploads.uploads.mapNotNull { upload ->
                val file = (upload as AttachmentFileUpload).fileUpload
                file.serverUid?.let { CommentTagItem(it, file.contentType.orEmpty(), file.filename.orEmpty()) }
            }
            // An empty list becomes null, so three uploads lacking serverUid give null
            // attachments.
            return SendMessageRequest(message.id, MessageData(message.message.orEmpty()), attachments.ifEmpty { null })
        }
    }
}
