/*
 * Request body asking for the newest blog articles from given apps and source, optionally narrowed
 * by subscription flags or hashtags.
 */
package com.quaranix.messenger.android.io.model.send

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class LatestBlogArticleListRequest(
    val appIds: List<String>,
    val count: Int,
    val sourceSelection: String,
    val onlySubscribed: Boolean? = null,
    val onlyAutoSubscribed: Boolean? = null,
    val hashtagLabels: List<String>? = null
)
