/*
 * Serializable request body for sending a message, pairing a client-side message id with its
 * message payload.
 */
package com.quaranix.messenger.android.io.model.send

import androidx.annotation.Keep
import app.messenger.serializers.MessageData
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class CreateMessageRequest(
    val clientMessageId: String,
    val messageData: MessageData
)
