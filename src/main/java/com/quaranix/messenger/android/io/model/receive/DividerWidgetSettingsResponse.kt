/*
 * Settings for the divider widget, where both properties default to null and may be left out of
 * the input.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class DividerWidgetSettingsResponse(
    override val _hideMobile: Boolean? = null,
    val text: String? = null
) : WidgetSettingsResponse()
