/*
 * Callout widget settings, where _callout has no default and must be present when decoding, while
 * the other fields default to null.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class CalloutWidgetSettingsResponse(
    override val _hideMobile: Boolean? = null,
    val md_text: String? = null,
    val _callout: WidgetCallOutClassResponse
) : WidgetSettingsResponse()
