/*
 * Blog article widget decoded as a WidgetResponse subtype, supplying id, key, slot, priority and
 * blog-specific settings.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Keep stops code shrinking from removing or renaming this class.
 */
@Serializable
@Keep
data class BlogArticleWidgetResponse(
    override val id: String,
    override val key: String,
    override val slot: String,
    override val priority: Int,
    override val settings: BlogArticleWidgetSettingsResponse,
) : WidgetResponse()
