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

    /** Decoding constructor: bit 0 of [seen] says that "image" was read. */
    constructor(seen: Int, image: ImageMetaData2?) : this(if (seen and 1 != 0) image else null)

    companion object
}
