/*
 * Carries the user id from a showProfile message; it is nullable.
 */
package app.auth.models

import kotlinx.serialization.Serializable

@Serializable
data class ShowProfile(
    val userId: String?
): AuthMessage()
