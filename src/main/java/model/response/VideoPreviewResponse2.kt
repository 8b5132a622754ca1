/*
 * Serializable video preview with required id, type and position; videoUrl, url, thumbnailUrl and
 * title default to null, while width, height and description are nullable but must be supplied.
 */
package model.response

import kotlinx.serialization.Serializable

@Serializable
data class VideoPreviewResponse2(
    val id: String,
    val type: String,
    val position: Int,
    val videoUrl: String? = null,
    val width: Int?,
    val height: Int?,
    val url: String? = null,
    val thumbnailUrl: String? = null,
    val title: String? = null,
    val description: String?
) {
    override fun toString(): String =
        "VideoPreviewResponse(id=$id, type=$type, position=$position, videoUrl=$videoUrl, width=$width, " +
            "height=$height, url=$url, thumbnailUrl=$thumbnailUrl, title=$title, description=$description)"

    companion object
}
