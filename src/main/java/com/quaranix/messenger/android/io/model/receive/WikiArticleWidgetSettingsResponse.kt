/*
 * Wiki widget settings that add an optional _articleId beside the mobile-hide flag; both default
 * to null when missing.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep

import kotlinx.serialization.Serializable

@Keep @Serializable
data class WikiArticleWidgetSettingsResponse(
    override val _hideMobile: Boolean? = null,
    val _articleId: String? = null
) : WidgetSettingsResponse()
