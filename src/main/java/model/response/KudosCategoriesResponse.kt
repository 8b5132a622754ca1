/*
 * Wraps a required list of kudos categories as a serializable response.
 */
package model.response

import kotlinx.serialization.Serializable

@Serializable
data class KudosCategoriesResponse(
    val categories: List<KudosCategory>
)
