/*
 * Decodes an optional text string, which stays null when the key is absent.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class SuggestionResponse(
        val text: String? = null,
)
