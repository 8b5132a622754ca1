/*
 * Settings payload for a bookmarking widget, decoded with kotlinx.serialization.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import app.model2.BookmarkSerializer
import com.quaranix.messenger.android.io.persistence.data.Bookmark
import kotlinx.serialization.Serializable

/**
 * Only _bookmarks is required in the input, and BookmarkSerializer decodes each of its elements. A
 * missing _hideMobile or _title becomes null.
 */
@Serializable
@Keep
data class BookmarkingWidgetSettingsResponse(
  override val _hideMobile: Boolean? = null,
  val _title: String? = null,
  val _bookmarks: List<@Serializable(BookmarkSerializer::class) Bookmark>
) : WidgetSettingsResponse()
