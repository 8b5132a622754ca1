/*
 * Holds an attachment record as decoded from a received payload, with most fields nullable and
 * given defaults so that absent keys still decode. toAttachment maps it into the app's Attachment
 * model.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import app.attachments.AttachmentTypeResolver
import app.model2.Attachment
import com.quaranix.messenger.android.io.model.AttachmentType
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class AttachmentResponse(
    val id: String,
    val name: String? = "",
    val contentType: String? = "",
    val length: Long? = 0L,
    val created: Long? = 0L,
    val modified: Long? = 0L,
    val downloadUrl: String? = "",
    val fileId: String? = null,
    val modelId: String? = null,
    val storage: AttachmentStorage? = null,
    val storageAvailable: Boolean? = null,
    val metadata: AttachmentMetadata? = null
) {

    fun toAttachment(channelId: String, localId: String = "-1"): Attachment {
        // The raw contentType is kept as originalMimeType, and the type resolved from it goes into
        // contentType.
        val type: AttachmentType = AttachmentTypeResolver.fromMimeType(contentType)
        // The server's id goes into serverId, and the caller's localId (which defaults to "-1")
        // becomes id. A null length becomes 0L. Width, height and orientation stay null unless
        // metadata carries image data.
        return Attachment(
            id = localId,
            serverId = id,
            channelId = channelId,
            name = name,
            originalMimeType = contentType,
            contentType = type,
            length = length ?: 0L,
            created = created,
            modified = modified,
            downloadUrl = downloadUrl,
            fileId = fileId,
            storage = storage,
            storageAvailable = storageAvailable,
            width = metadata?.image?.width,
            height = metadata?.image?.height,
            orientation = metadata?.image?.orientation
        )
    }
}
