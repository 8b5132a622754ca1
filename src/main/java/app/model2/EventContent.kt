package app.model2

import com.quaranix.messenger.android.io.model.receive.ImageUrls
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The event a timeline item or bookmark points at; stored as JSON with the item. Only imageUrls
 * and place may be absent.
 */
@Serializable
@SerialName("com.quaranix.messenger.android.io.persistence.data.SharedEventData")
data class EventContent(
    val id: String,
    val name: String,
    val slug: String,
    val startDate: String,
    val endDate: String,
    val imageUrls: ImageUrls? = null,
    val fullDay: Boolean,
    val place: String? = null,
    /** The user's answer to the event as the shared-event screen labels its button; absent when the user gave none. */
    val myParticipationText: String? = null
) : java.io.Serializable {
    // The names under which the timeline rows read the event's name and whole-day flag.
    val title: String get() = name
    val allDay: Boolean get() = fullDay

    // The names under which the bookmark card (ImageListScreen) reads the start, end, whole-day
    // flag and place.
    val created: String get() = startDate
    val text: String get() = endDate
    val isAllDay: Boolean get() = fullDay
    val subtitle: String? get() = place
}
