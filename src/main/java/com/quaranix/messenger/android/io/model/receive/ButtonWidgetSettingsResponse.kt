/*
 * Settings payload for a button widget.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * _button is the only required field; text, _url and _hideMobile decode as null when absent.
 */
@Serializable
@Keep
data class ButtonWidgetSettingsResponse(
  override val _hideMobile: Boolean? = null,
  val text: String? = null,
  val _url: String? = null,
  val _button: WidgetButtonClassResponse
) : WidgetSettingsResponse()
