/*
 * Holds one received teaser slide decoded with kotlinx.serialization; every property defaults to
 * null, so a payload missing any key still decodes.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class HeroTeaserSlide(
    val url: String? = null,
    val newTab: Boolean? = null,
    val headline: String? = null,
    val imageId: String? = null,
    val subline: String? = null,
    val imageContentType: String? = null,
    val createdAt: String? = null,
    val alt: String? = null
) {
    companion object
}
