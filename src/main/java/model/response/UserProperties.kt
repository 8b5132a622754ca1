/*
 * Serializable job title and department, each null when absent.
 */
package model.response

import kotlinx.serialization.Serializable

@Serializable
data class UserProperties (
    val jobTitle: String? = null,
    val department: String? = null
)
