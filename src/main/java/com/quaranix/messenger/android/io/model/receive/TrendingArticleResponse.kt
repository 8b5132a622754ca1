/*
 * Holds one trending article decoded by kotlinx.serialization; only id is required, and every
 * other field falls back to null when the payload omits it.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import app.model2.ArticleTarget
import app.model2.TeaserImage
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class TrendingArticleResponse(
    val appTarget: ArticleTarget? = null,
    val articleTarget: ArticleTarget? = null,
    val comments: Int? = null,
    val id: String,
    val likes: Int? = null,
    val published: Long? = null,
    val senderImageUrls: ImageUrls? = null,
    val senderName: String? = null,
    val belroRel: BelroRel? = null,
    val teaserImageWide: TeaserImage? = null,
    val teaserText: String? = null,
    val title: String? = null,
) {
    /**
     * Takes only the first character, so "Sender" gives "S"; an empty name gives an empty string
     * and a null name gives null.
     */
    fun senderNameInitials(): String? = senderName?.take(1)
}
