/*
 * Holds a message decoded from the server and converts it into the local Message2 model. Absent
 * fields fall back to defaults, and the converted message is always marked DELIVERED.
 */
package com.quaranix.messenger.android.io.model.receive

import app.extensions.orFalse
import app.model2.Message2
import app.model2.SyncingState
import app.serializers.MessageData
import app.sync.UpdatedIdProvider as ChannelUpdate
import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class MessageResponse(
    val id: String = "",
    val channelId: String = "",
    val created: Long = 0L,
    @SerialName("sent") val contactResponse: ContactResponse? = null,
    @SerialName("clientId") val clientId: String? = "",
    @SerialName("messageData") val messageData: MessageData? = null,
    @SerialName("_updatedId") val _updatedId: Long? = Long.MIN_VALUE,
    @SerialName("attachments") val attachmentResponse: List<AttachmentResponse>? = null
) : ChannelUpdate {
    /**
     * A null _updatedId, like an absent one, yields Long.MIN_VALUE, so updatedId is never null.
     */
    override val updatedId: Long get() = _updatedId ?: Long.MIN_VALUE
    fun toMessage(): Message2 {
        val notificationType = messageData?.notification?.notificationType
        val s1 = messageData?.notification?.messageArgs?.s1
        val s2 = messageData?.notification?.messageArgs?.s2
        // A null list and an empty list both count as no attachments.
        val hasAttachments = !attachmentResponse.isNullOrEmpty()
        // The local id is clientId, or "-1" only when clientId is explicitly null, since an absent
        // clientId decodes to its default.
        return Message2(
            id = clientId ?: "-1",
            serverId = id,
            channelId = channelId,
            message = messageData?.message,
            notificationType = notificationType,
            notificationArg1 = s1,
            notificationArg2 = s2,
            created = created,
            contact = contactResponse?.toContact()?.id,
            updatedId = updatedId,
            syncingState = SyncingState.DELIVERED,
            hasAttachments = hasAttachments,
            deleted = messageData?.deleted.orFalse()
        )
    }
}
