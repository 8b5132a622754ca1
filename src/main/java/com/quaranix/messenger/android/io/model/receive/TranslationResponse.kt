package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Data class that represents a localized [TranslationResponse]
 */
@Keep
@Serializable
data class TranslationResponse(
    val translation: String,
    val key: String? = null
)
