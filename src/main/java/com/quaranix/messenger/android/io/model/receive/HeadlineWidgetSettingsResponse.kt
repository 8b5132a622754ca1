/*
 * Holds headline widget settings: _hideMobile and text become null when absent, but _headline must
 * be present.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class HeadlineWidgetSettingsResponse(
    override val _hideMobile: Boolean? = null,
    val text: String? = null,
    val _headline: HeadlineResponse,
) : WidgetSettingsResponse()
