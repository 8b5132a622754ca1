/*
 * Decodes a like or reaction record and converts it into the app's Like model through toLike,
 * copying the sender's details and filling in defaults where optional values are absent.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import app.model2.Like

/**
 * Keep stops code shrinking from removing the class. target and reactionType default to null, so
 * payloads without them still decode. toLike turns a null displayName into an empty string, turns
 * a null externalWorkspaceMember into false, and takes modified from the sender.
 */
@Keep
@Serializable
data class LikeItemResponse(
    val created: Long,
    val sender: SenderItemResponse,
    val target: EntityIdResponse? = null,
    val reactionType: String? = null,
) {
    // Falls back to the given id and type when the response carries no target
    fun toLike(id: String, type: String) =
        Like(
            senderId = sender.id,
            senderSlug = sender.slug,
            senderDisplayName = sender.displayName.orEmpty(),
            senderType = sender.typeName,
            imageUrls = sender.imageUrls,
            senderInitials = sender.displayNameInitials,
            senderColor = sender.color,
            created = created,
            modified = sender.modified,
            targetId = target?.id ?: id,
            targetType = target?.typeName ?: type,
            isPublic = sender.public,
            externalWorkspaceMember = sender.externalWorkspaceMember ?: false,
            reactionType = reactionType,
        )
}
