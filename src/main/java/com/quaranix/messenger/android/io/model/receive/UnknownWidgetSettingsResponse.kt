/*
 * Settings with just the optional mobile-hide flag, which defaults to null when absent.
 */
package com.quaranix.messenger.android.io.model.receive

import kotlinx.serialization.Serializable

@Serializable
data class UnknownWidgetSettingsResponse(
    override val _hideMobile: Boolean? = null
) : WidgetSettingsResponse()
