/*
 * Serializable search reply; both result and total are required, lacking defaults.
 */
package model.response

import kotlinx.serialization.Serializable

@Serializable
data class GlobalSearchResponse(
    val result: GlobalSearchResult,
    val total: Int
)
