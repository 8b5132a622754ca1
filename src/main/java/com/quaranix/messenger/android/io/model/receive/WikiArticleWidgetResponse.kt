/*
 * Serializable WidgetResponse for a wiki article widget; @Keep retains the class through code
 * shrinking, and settings use the wiki-specific type.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep

import kotlinx.serialization.Serializable

@Keep @Serializable
data class WikiArticleWidgetResponse(
    override val id: String,
    override val key: String,
    override val slot: String,
    override val priority: Int,
    override val settings: WikiArticleWidgetSettingsResponse
) : WidgetResponse()
