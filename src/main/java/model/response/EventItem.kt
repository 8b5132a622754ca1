/*
 * Serializable event record, a FormFieldBase subtype, with naming, image, timing and location
 * data.
 */
package model.response

import com.quaranix.messenger.android.io.model.receive.ImageUrls
import kotlinx.serialization.Serializable

/**
 * description, numberOfAttendees, timezone and place lack defaults, so constructors and decoded
 * input must supply them, null allowed.
 */
@Serializable
data class EventItem(
    val id: String? = "",
    val name: String? = "",
    val description: String?,
    val imageUrls: ImageUrls? = null,
    val initials: String? = "",
    val defaultTitle: String? = "",
    val startTimestamp: Long? = 0,
    val endTimestamp: Long? = 0,
    val numberOfAttendees: Int?,
    val timezone: String?,
    val place: String?,
) : FormFieldBase()
