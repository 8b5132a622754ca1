/*
 * Deserialized downloads widget settings whose nullable _hideMobile overrides the base response's
 * member; every field defaults to null when absent.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class DownloadsWidgetSettingsResponse(
	override val _hideMobile: Boolean? = null,
	val _files: List<WidgetAppResponse>? = null,
	val _title: String? = null) : WidgetSettingsResponse()
