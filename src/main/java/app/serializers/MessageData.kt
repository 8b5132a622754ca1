/*
 * Serializable holder of message text, an optional Notification2 and a deleted flag.
 */
package app.serializers

import kotlinx.serialization.Serializable

@Serializable
data class MessageData(
    val message: String? = "",
    val notification: Notification2? = null,
    val deleted: Boolean = false
)
