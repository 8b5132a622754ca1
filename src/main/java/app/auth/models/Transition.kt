/*
 * Holds a transition's target name, parameters and URL, each optional with a default.
 */
package app.auth.models

import kotlinx.serialization.Serializable

@Serializable
internal data class Transition(
    val name: String? = null,
    val params: Map<String, String>? = mapOf(),
    val url: String? = null,
): AuthMessage()
