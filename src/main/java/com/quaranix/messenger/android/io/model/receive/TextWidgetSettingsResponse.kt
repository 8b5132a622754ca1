/*
 * Holds a text widget's settings. Every field defaults to null, so decoding succeeds when either
 * key is absent.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class TextWidgetSettingsResponse(
    override val _hideMobile: Boolean? = null,
    val md_text: String? = null
) : WidgetSettingsResponse()
