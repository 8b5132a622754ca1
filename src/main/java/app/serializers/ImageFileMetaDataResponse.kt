/*
 * Holds serializable image metadata whose fields all default to null, so any of them may be
 * absent.
 */
package app.serializers

import kotlinx.serialization.Serializable

@Serializable
data class ImageFileMetaDataResponse(
    val orientation: String? = null,
    val width: Float? = null,
    val height: Float? = null,
    val description: String? = null
) : java.io.Serializable
