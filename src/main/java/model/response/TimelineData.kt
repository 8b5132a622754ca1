/*
 * Serializable pair of optional message and content strings, null by default.
 */
package model.response

import kotlinx.serialization.Serializable

@Serializable
data class TimelineData(val message: String? = null, val content: String? = null) {
}
