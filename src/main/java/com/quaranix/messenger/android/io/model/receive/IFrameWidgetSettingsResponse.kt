/*
 * Holds an iframe widget's settings as a WidgetSettingsResponse subtype; all four properties
 * default to null when absent.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class IFrameWidgetSettingsResponse(
    override val _hideMobile: Boolean? = null,
    val url: String? = null,
    val height: Int? = null,
    val scrolling: Boolean? = null
) : WidgetSettingsResponse() {
    companion object
}
