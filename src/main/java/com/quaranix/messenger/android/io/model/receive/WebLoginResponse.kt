/*
 * Holds an email and slug decoded from JSON, each null when absent.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class WebLoginResponse(
    val email: String? = null,
    val slug: String? = null
)
