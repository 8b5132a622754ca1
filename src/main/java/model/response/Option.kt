/*
 * Serializable id and name pair; both fields default to null when absent.
 */
package model.response

import kotlinx.serialization.Serializable

@Serializable
data class Option(val id: String? = null, val name: String? = null) {
    companion object
}
