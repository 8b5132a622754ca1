/*
 * Serializable teaser slide; every field defaults to null, so a payload missing any of these keys
 * still decodes.
 */
package com.quaranix.messenger.android.io.persistence.data

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * createdAt is kept as an unparsed string.
 */
@Keep
@Serializable
data class TeaserSlide(
    val url: String? = null,
    val image: String? = null,
    val newTab: Boolean? = null,
    val headline: String? = null,
    val imageId: String? = null,
    val subline: String? = null,
    val imageContentType: String? = null,
    val createdAt: String? = null,
    val alt: String? = null,
) {
    companion object { }
}
