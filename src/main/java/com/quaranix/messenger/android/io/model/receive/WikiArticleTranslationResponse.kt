/*
 * Decoded translation entry for a wiki article, carrying only its required languageKey.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class WikiArticleTranslationResponse(
    val languageKey: String
)
