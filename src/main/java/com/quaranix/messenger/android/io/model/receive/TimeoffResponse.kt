/*
 * Serializable page of time-off records with next and previous paging values, each null when
 * absent.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class TimeoffResponse(
    val next: String? = null,
    val previous: String? = null,
    val content: List<TimeoffContent>? = null
)
