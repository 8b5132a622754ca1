/*
 * Serializable pair of a type string and sender ids, both required.
 */
package app.model2

import kotlinx.serialization.Serializable

@Serializable
data class PraiseData(
		val type: String,
		val senderIds: List<String>
)
