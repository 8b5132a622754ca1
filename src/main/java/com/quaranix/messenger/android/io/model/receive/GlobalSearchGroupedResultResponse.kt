/*
 * Deserializable grouped search result with aggregations, groups and optional suggestions that
 * stay null when the response leaves them out.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class GlobalSearchGroupedResultResponse(
    val aggregations: SearchAggregationsResponse,
    val groups: SearchGroupResponse,
    val suggestions: List<SuggestionResponse>? = null
)
