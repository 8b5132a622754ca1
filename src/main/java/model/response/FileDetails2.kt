/*
 * Serializable file record with four nullable properties and a fixed serial name replacing the
 * class name.
 */
package model.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.haiilo.mobile.shared.data.model.response.FileDetails")
data class FileDetails2(
    val id: String?,
    val senderId: String?,
    val displayName: String?,
    val deleted: Boolean?
)
