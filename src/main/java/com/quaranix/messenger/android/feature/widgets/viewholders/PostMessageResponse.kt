/*
 * Serializable response in which only sub is required; iss, jti and height default to null when
 * absent.
 */
package com.quaranix.messenger.android.feature.widgets.viewholders

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class PostMessageResponse(
    val sub: String,
    val iss: String? = null,
    val jti: String? = null,
    val height: Double? = null
)
