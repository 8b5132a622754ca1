/*
 * Deserializable settings for a blog article widget; both fields are nullable and default to null
 * when absent from the input.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class BlogArticleWidgetSettingsResponse(
    override val _hideMobile: Boolean? = null,
    val _articleId: String? = null,
) : WidgetSettingsResponse()
