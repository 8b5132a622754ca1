/*
 * Holds the deserialized settings of a latest-wiki-articles widget, where every field is optional
 * and defaults to null.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class LatestWikiArticlesWidgetSettingsResponse(
    override val _hideMobile: Boolean? = null,
    val _appId: String? = null,
    val _senderId: String? = null,
    val _title: String? = null,
    val _articleCount: Int? = null,
) : WidgetSettingsResponse()
