/*
 * Video id with an optional thumbnail URL; EMPTY uses empty strings for both.
 */
package app.model2

data class VideoPreviewData (
    val id: String,
    val thumbnailUrl: String?,
) {
    companion object {
        val EMPTY = VideoPreviewData("", "")
    }
}
