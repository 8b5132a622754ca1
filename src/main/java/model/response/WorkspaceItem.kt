/*
 * Represents a serializable workspace entry in which only id is required. name, initials and
 * defaultTitle default to empty text, and the other fields default to null.
 */
package model.response

import com.quaranix.messenger.android.io.model.receive.ImageUrls
import kotlinx.serialization.Serializable

@Serializable
data class WorkspaceItem(
    val id: String,
    val name: String? = "",
    val imageUrls: ImageUrls? = null,
    val target: SearchDataTarget? = null,
    val initials: String? = "",
    val defaultTitle: String? = "",
    val visibility: String? = null,
    val members: List<Member>? = null
) : FormFieldBase ()
