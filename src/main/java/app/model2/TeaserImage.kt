/*
 * Serializable pair of optional file and sender ids, each null when omitted.
 */
package app.model2

import kotlinx.serialization.Serializable

@Serializable
data class TeaserImage(
    val fileId: String? = null,
    val senderId: String? = null)
