/*
 * Serializable file record whose four fields are all nullable and none has a default.
 */
package model.response

import kotlinx.serialization.Serializable

@Serializable
data class FileDetails(
    val id: String?,
    val senderId: String?,
    val displayName: String?,
    val deleted: Boolean?
) {
    companion object {
    }
}
