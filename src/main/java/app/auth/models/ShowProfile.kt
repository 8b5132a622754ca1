package app.auth.models

import kotlinx.serialization.Serializable

@Serializable
internal data class ShowProfile(
    val userId: String?
): AuthMessage()
