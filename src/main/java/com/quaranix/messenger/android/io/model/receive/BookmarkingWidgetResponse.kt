/*
 * Decoded form of a bookmarking widget, carrying the fields that WidgetResponse declares.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class BookmarkingWidgetResponse (
  override val id: String,
  override val key: String,
  override val slot: String,
  override val priority: Int,
  override val settings: BookmarkingWidgetSettingsResponse
) : WidgetResponse()
