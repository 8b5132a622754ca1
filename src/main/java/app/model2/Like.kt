/*
 * Immutable record of one reaction by a sender on a target. It pairs the sender's display details
 * with timestamps, the target's identity and visibility flags.
 */
package app.model2

import com.quaranix.messenger.android.io.model.receive.ImageUrls

/**
 * Only the four String? fields may be null.
 */
data class Like(
        val senderId: String,
        val senderSlug: String,
        val senderDisplayName: String,
        val senderType: String?,
        val imageUrls: ImageUrls,
        val senderInitials: String?,
        val senderColor: String?,
        val created: Long,
        val modified: Long,
        val targetId: String,
        val targetType: String,
        val isPublic: Boolean,
        val externalWorkspaceMember: Boolean,
        val reactionType: String?
)
