/*
 * Serializable pair of nullable strings that default to empty when absent.
 */
package app.serializers

import kotlinx.serialization.Serializable

@Serializable
data class MessageArgs(
        val s1 : String? = "",
        val s2 : String? = ""
) {
    companion object
}
