/*
 * Holds one attachment record as a serializable value: id is required and every other property is
 * nullable. The extra constructor rebuilds an instance from decoded fields, raising a
 * missing-field error through AttachmentResponseSerializer.descriptor when id is null and using
 * the primary defaults for any unread field from name through downloadUrl.
 */
package model.response

import kotlinx.serialization.Serializable

/**
 * An absent name through downloadUrl becomes an empty string or zero while an explicit null stays
 * null; the last five properties default to null, so for them absent and null end up the same.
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
     * Prints all twelve properties in declaration order.
     */
    override fun toString(): String =
        "AttachmentResponse(id=" + id + ", name=" + name + ", contentType=" + contentType + ", length=" + length +
            ", created=" + created + ", modified=" + modified + ", downloadUrl=" + downloadUrl + ", fileId=" + fileId +
            ", modelId=" + modelId + ", storage=" + storage + ", storageAvailable=" + storageAvailable +
            ", metadata=" + metadata + ")"

    /** Decoding constructor: [seen] holds one bit a field in declaration order; an unread field keeps its default, and id must be read. */
    @OptIn(kotlinx.serialization.InternalSerializationApi::class)
    constructor(
        seen: Int, id: String?, name: String?, contentType: String?, length: Long?, created: Long?, modified: Long?, downloadUrl: String?,
        fileId: String?, modelId: String?, storage: AttachmentStorage2?, storageAvailable: Boolean?, metadata: AttachmentMetadata2?,
    ) : this(
        id ?: "".also { kotlinx.serialization.internal.throwMissingFieldException(seen, 1, AttachmentResponseSerializer.descriptor) },
        if (seen and 2 != 0) name else "",
        if (seen and 4 != 0) contentType else "",
        if (seen and 8 != 0) length else 0,
        if (seen and 16 != 0) created else 0,
        if (seen and 32 != 0) modified else 0,
        if (seen and 64 != 0) downloadUrl else "",
        fileId, modelId, storage, storageAvailable, metadata,
    )
}
