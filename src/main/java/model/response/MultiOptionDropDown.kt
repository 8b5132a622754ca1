/*
 * Holds a nullable id and display name, and both keys are required when decoding.
 */
package model.response

import kotlinx.serialization.Serializable

@Serializable
data class MultiOptionDropDown(
    val id: String?,
    val displayName: String?
)
