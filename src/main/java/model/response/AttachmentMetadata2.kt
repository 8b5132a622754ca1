package model.response

import kotlinx.serialization.Serializable

@Serializable
data class AttachmentMetadata2(
    val image: ImageMetaData2? = null
) {
    /**
     * Prints AttachmentMetadata rather than the class name AttachmentMetadata2.
     */
    override fun toString(): String = "AttachmentMetadata(image=$image)"

    companion object
}
