/*
 * Decodes a teaser slide; every field is optional, so missing keys become null.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class TeaserSlideResponse(
    val _url: String? = null,
    val _image: String? = null,
    val _newTab: Boolean? = null,
    val headline: String? = null
)
