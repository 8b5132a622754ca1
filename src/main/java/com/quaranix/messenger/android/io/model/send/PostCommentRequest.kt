/*
 * Request body for posting a comment on a target named by ID and type. Both attachment lists
 * default to empty, so only four strings are required.
 */
package com.quaranix.messenger.android.io.model.send

import androidx.annotation.Keep
import models.AttachmentRequest
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class PostCommentRequest(
    val authorId: String,
    val message: String,
    val targetId: String,
    val targetType: String,
    val attachments: List<AttachmentRequest> = emptyList(),
    val fileLibraryAttachments: List<String> = emptyList()
)
