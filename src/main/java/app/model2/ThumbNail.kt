/*
 * A kotlinx.serialization model that holds a single url string.
 */
package app.model2

import kotlinx.serialization.Serializable

@Serializable
data class ThumbNail(
    val url: String
)
