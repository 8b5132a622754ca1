/*
 * Wraps a required list of LatestBlogArticleResponse items, read from a content key when decoding.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class RecommendedBlogArticleContentResponse(
    val content: List<LatestBlogArticleResponse>
)
