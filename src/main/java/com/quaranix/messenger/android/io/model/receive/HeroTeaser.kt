/*
 * Holds a hero teaser topic decoded from JSON, where only id is required.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * A missing teasers field decodes to an empty list.
 */
@Keep
@Serializable
data class HeroTeaser(
    val id: String,
    val topTeaser: HeroTeaserSlide? = null,
    val teasers: List<HeroTeaserSlide> = emptyList(),
    val title: String? = null,
    val lastModified: String? = null,
)
