/*
 * Holds a single required message string, marked for kotlinx.serialization.
 */
package app.messenger.serializers

import kotlinx.serialization.Serializable

@Serializable
data class MessageData(val message: String)
