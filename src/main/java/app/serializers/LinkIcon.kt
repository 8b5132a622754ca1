/*
 * Three optional strings, each defaulting to null so that absent keys decode as null.
 */
package app.serializers

import kotlinx.serialization.Serializable

@Serializable
data class LinkIcon(
    val uid: String? = null,
    val contentType: String? = null,
    val groupId: String? = null
)
