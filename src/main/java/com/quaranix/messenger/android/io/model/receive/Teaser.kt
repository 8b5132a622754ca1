/*
 * Decodes teaser content; teaserMedia is required and kept as raw JSON elements, so each item's
 * shape goes unchecked.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
@Keep
data class Teaser(
    val title: String,
    val excerpt: String,
    val intro: String? = null,
    val link: String? = null,
    val teaserMedia: List<JsonElement>,
    val image: String? = null
)
