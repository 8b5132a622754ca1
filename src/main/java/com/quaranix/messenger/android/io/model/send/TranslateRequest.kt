/*
 * Serializable translation request giving the target language and text, with textType optional and
 * defaulting to null.
 */
package com.quaranix.messenger.android.io.model.send

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class TranslateRequest(
    val targetLanguage: String,
    val text: String,
    val textType: String? = null,
)
