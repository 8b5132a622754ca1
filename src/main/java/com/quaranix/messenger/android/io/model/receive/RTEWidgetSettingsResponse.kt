/*
 * Decoded widget settings holding _hideMobile and html_content, each null when its key is absent
 * from the JSON.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class RTEWidgetSettingsResponse(
    override val _hideMobile    : Boolean? =  null,
    val html_content            : String? =  null
): WidgetSettingsResponse()
