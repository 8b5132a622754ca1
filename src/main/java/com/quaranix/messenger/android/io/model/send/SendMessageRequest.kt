package com.quaranix.messenger.android.io.model.send

import androidx.annotation.Keep
import app.messenger.serializers.CommentTagItem
import app.messenger.serializers.MessageData
import kotlinx.serialization.Serializable

/**
 * Serialized message body; clientMessageId and attachments default to null and may be omitted by
 * callers.
 */
@Serializable
@Keep
data class SendMessageRequest(
    val clientMessageId: String? = null,
    val data: MessageData,
    val attachments: List<CommentTagItem>? = null,
)
