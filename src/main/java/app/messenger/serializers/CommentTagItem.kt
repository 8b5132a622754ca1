package app.messenger.serializers

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An attachment of a post or message as the server takes it: the uploaded file's id, content type and
 * name (the keys of the kudos post's attachments, app.model3.Attachment).
 */
@Serializable
data class CommentTagItem(
    @SerialName("uid") val serverUid: String,
    val contentType: String,
    @SerialName("name") val filename: String,
) {
    /** The uploaded file's id, under the names the comment send jobs read it by. */
    val id: String get() = serverUid
    val uid: String get() = serverUid

    /** The attachment's kind (its content type), as the post analytics report it. */
    val type: String get() = contentType
}
