package model.response

import kotlinx.serialization.Serializable

/**
 * id is the only property without a default; every other property may be absent from the input.
 */
@Serializable
data class AttachmentResponse2(
    val id: String,
    val name: String? = "",
    val contentType: String? = "",
    val length: Long? = 0,
    val created: Long? = 0,
    val modified: Long? = 0,
    val downloadUrl: String? = "",
    val fileId: String? = null,
    val modelId: String? = null,
    val storage: AttachmentStorage2? = null,
    val storageAvailable: Boolean? = null,
    val metadata: AttachmentMetadata2? = null
) {
    /**
     * The text starts with "AttachmentResponse(" rather than the class name and lists every
     * property in declaration order.
     */
    override fun toString(): String =
        "AttachmentResponse(id=" + id + ", name=" + name + ", contentType=" + contentType + ", length=" + length +
            ", created=" + created + ", modified=" + modified + ", downloadUrl=" + downloadUrl + ", fileId=" + fileId +
            ", modelId=" + modelId + ", storage=" + storage + ", storageAvailable=" + storageAvailable +
            ", metadata=" + metadata + ")"
}
