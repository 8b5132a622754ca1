/*
 * Serializable model of one page of feed items, with paging counters, first and last flags, and
 * sort entries that default to null when absent.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class PageFeedResponse(
  val totalElements: Int,
  val totalPages: Int,
  val last: Boolean,
  val first: Boolean,
  val size: Int,
  val number: Int,
  val numberOfElements: Int,
  val sort: List<SortEntity>? = null,
  val blogItems: List<PageItemResponse>,
)
