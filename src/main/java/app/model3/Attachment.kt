/*
 * Serializable attachment record: uid, content type and name, each under a same-named serial key.
 */
package app.model3

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Attachment(
  @SerialName("uid")
  val uid: String,
  @SerialName("contentType")
  val contentType: String,
  @SerialName("name")
  val name: String,
)
