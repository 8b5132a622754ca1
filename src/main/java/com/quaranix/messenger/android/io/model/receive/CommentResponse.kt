/*
 * Holds one comment as decoded from a server reply by kotlinx.serialization. toComment flattens it
 * into the app's Comment model. Fields with defaults may be missing from the input, while id,
 * created, modified and target must be present.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import app.model2.Comment
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class CommentResponse(
    val id: String,
    val author: SenderItemResponse? = null,
    val created: Long,
    val modified: Long,
    val message: String? = null,
    val edited: Boolean? = null,
    val removed: Boolean = false,
    val reportThresholdExceeded: Boolean? = false,
    val attachments: List<AttachmentResponse>? = null,
    val permissions: PermissionsResponse? = null,
    var likeCountResponse: LikeCountResponse? = null,
    var subCommentCount: Int? = 0,
    val target: CommentTargetResponse,

    val subscriptionInfo: SubscriptionInfoResponse? = null,
    val token: String? = null

) : java.io.Serializable {

    /**
     * Takes the target id and type name from target, and the sender id from author, which is null
     * when author is absent. The subscription token uses subscriptionInfo's token first and falls
     * back to the top-level token when either is null.
     */
    fun toComment(): Comment {
        return Comment(
            id = id,
            targetId = target.id,
            targetTypeName = target.typeName,
            senderId = author?.id,
            created = created,
            modified = modified,
            message = message,
            edited = edited,
            removed = removed,
            isReported = reportThresholdExceeded,
            permissions = permissions,
            subCommentCount = subCommentCount,
            likeCountResponse = likeCountResponse,
            subscriptionToken = subscriptionInfo?.token ?: token
        )
    }
}
