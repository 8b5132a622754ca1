/*
 * Serializable kudos record: a type string and the list of sender ids.
 */
package app.model3

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class KudosData(
  @SerialName("type")
  val type: String,
  @SerialName("senderIds")
  val senderIds: List<String>
)
