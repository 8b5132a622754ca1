/*
 * Holds an article translation's language key and implements java.io.Serializable besides kotlinx
 * serialization.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class BlogArticleTranslationResponse(
    val languageKey: String
) : java.io.Serializable
