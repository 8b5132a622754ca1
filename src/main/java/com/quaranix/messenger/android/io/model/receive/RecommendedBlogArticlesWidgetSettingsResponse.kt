/*
 * Options for the recommended-articles widget: article count, teaser text and image toggles,
 * layout and title.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class RecommendedBlogArticlesWidgetSettingsResponse(
    override val _hideMobile    : Boolean? = null,
    val _articleCount           : Int? = null,
    val _showTeaserText         : Boolean? = null,
    val _showTeaserImage        : Boolean? = null,
    val _layout                 : String? = null,
    val _title                  : String? = null
): WidgetSettingsResponse()
