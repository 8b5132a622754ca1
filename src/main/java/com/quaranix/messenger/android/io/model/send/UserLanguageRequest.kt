/*
 * Serializable request body holding one language string, kept by @Keep.
 */
package com.quaranix.messenger.android.io.model.send

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class UserLanguageRequest(
    var language: String
)
