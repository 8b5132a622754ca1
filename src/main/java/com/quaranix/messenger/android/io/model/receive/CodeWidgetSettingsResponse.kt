/*
 * Carries a code widget's optional settings, each null when absent from the decoded data, with
 * _hideMobile overriding the WidgetSettingsResponse member.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class CodeWidgetSettingsResponse(
    override val _hideMobile: Boolean? = null,
    val _js_content: String? = null,
    val _css_content: String? = null,
    val _html_content: String? = null,
) : WidgetSettingsResponse()
