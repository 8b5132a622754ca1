/*
 * Holds the search aggregations decoded by kotlinx.serialization; a payload without type leaves it
 * null.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class SearchAggregationsResponse(
    val type: List<TypeResponse>? = null
)
