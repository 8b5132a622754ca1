/*
 * Serializable response holding an optional url, null when the input omits it.
 */
package app.model2

import kotlinx.serialization.Serializable

@Serializable
data class LinkMetaImageDateResponse(
    val url: String? = null
)
