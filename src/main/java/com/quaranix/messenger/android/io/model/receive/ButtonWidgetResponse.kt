/*
 * Decoded form of a button widget: the shared WidgetResponse fields plus settings typed as
 * ButtonWidgetSettingsResponse.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class ButtonWidgetResponse (
  override val id: String,
  override val key: String,
  override val slot: String,
  override val priority: Int,
  override val settings: ButtonWidgetSettingsResponse
) : WidgetResponse()
