/*
 * Carries search hit excerpts, and an absent field decodes to an empty list.
 */
package model.response

import kotlinx.serialization.Serializable

@Serializable
data class Extensions(
    val searchHitExcerpts: List<SearchResultExcerpt> = emptyList()
)
