/*
 * Holds the decoded settings of one widget type, extending WidgetSettingsResponse and supplying
 * its _hideMobile flag alongside nine options of its own.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Every field is nullable and defaults to null, so any key missing from the payload decodes as
 * null instead of failing.
 */
@Serializable
@Keep
data class LatestBlogArticlesWidgetSettingsResponse(
    override val _hideMobile: Boolean? = null,
    val _app: List<AppIdResponse>? = null,
    val _articleCount: Int? = null,
    val _showTeaserImage: Boolean? = null,
    val _sourceSelection: String? = null,
    val _onlySubscribed: Boolean? = null,
    val _onlyAutoSubscribed: Boolean? = null,
    val _showTeaserText: Boolean? = null,
    val _title: String? = null,
    val _hashtagLabels: List<String>? = null,
) : WidgetSettingsResponse()
