/*
 * Optional image width, height and orientation, all null by default, serialized by
 * ImageMetaDataSerializer.
 */
package model.response

@kotlinx.serialization.Serializable(with = ImageMetaDataSerializer::class)
data class ImageMetaData2(val width: Int? = null, val height: Int? = null, val orientation: Int? = null) {
}
