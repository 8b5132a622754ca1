/*
 * Optional image metadata holder, marked for kotlinx serialization and as java.io.Serializable.
 */
package app.serializers

import kotlinx.serialization.Serializable

@Serializable
data class ImageMetaDataResponse(
    val image: ImageFileMetaDataResponse? = null
) : java.io.Serializable
