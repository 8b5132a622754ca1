package model.response

import com.quaranix.messenger.android.io.model.receive.ImageUrls
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so any missing key decodes without error.
 */
@Serializable
data class UserItem(
    val id: String = "",
    val displayName: String? = "",
    val imageUrls: ImageUrls? = null,
    val initials: String? = "",
    val color: String? = "",
    val properties: UserProperties? = null
) : FormFieldBase()
