/*
 * Serializable pair of optional teaser image URLs, with EMPTY holding an instance whose fields are
 * both null.
 */
package model.response

import kotlinx.serialization.Serializable

@Serializable
data class TeaserImageUrls(
    val teaserImageWide: String? = null,
    var teaserImage: String? = null,

    ) {
    companion object {
        val EMPTY: TeaserImageUrls = TeaserImageUrls()
    }
}
