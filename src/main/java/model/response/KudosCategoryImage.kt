package model.response

import kotlinx.serialization.Serializable

/**
 * All three fields are required when decoding; the no-argument constructor exists only for
 * building in code.
 */
@Serializable
data class KudosCategoryImage(
    val id: String,
    val contentType: String,
    val downloadUrl: String
) {
    // Empty image entry with a PNG content type
    constructor() : this(id = "", contentType = "image/png", downloadUrl = "")

    /** Where the image is downloaded from. */
    val url: String get() = downloadUrl
}
