/*
 * Serializable pair of nullable strings: cover defaults to null, avatar has no default, and EMPTY
 * sets both to null.
 */
package model.response

import kotlinx.serialization.Serializable

@Serializable
data class ImageUrls2(
    val cover: String? = null,
    val avatar: String?
) {
    override fun toString(): String = "ImageUrls(cover=$cover, avatar=$avatar)"

    companion object {
        val EMPTY = ImageUrls2(
            cover = null,
            avatar = null
        )
    }
}
