/*
 * Carries an id and slug, serializable both by kotlinx.serialization and Java.
 */
package app.serializers

import kotlinx.serialization.Serializable

@Serializable
data class EventTargetParamsResponse(
    val id: String,
    val slug: String,
) : java.io.Serializable {
    companion object
}
