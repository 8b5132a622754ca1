/*
 * Serializable model that carries only a page number, typed as Long.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class PageableResponse(
  val pageNumber: Long,
)
