/*
 * Holds one event participant as a @Serializable data class that is also java.io.Serializable. The
 * five texts are required, while role, status, image and target fall back to defaults when absent.
 */
package app.serializers

import com.quaranix.messenger.android.io.model.EventStatus
import com.quaranix.messenger.android.io.model.UserRole
import com.quaranix.messenger.android.io.model.receive.ImageUrls
import kotlinx.serialization.Serializable

@Serializable
data class EventsParticipantsResponse(
    val userId: String,
    val slug: String,
    val color: String,
    val displayName: String,
    val displayNameInitials: String,
    val role: UserRole = UserRole.USER,
    val status: EventStatus = EventStatus.NOT_ATTENDING,
    val imageUrls: ImageUrls? = ImageUrls.EMPTY,
    val target: EventTargetResponse? = null,
) : java.io.Serializable {
    companion object {
        /**
         * EMPTY goes through the secondary constructor, so its imageUrls is null, not the
         * ImageUrls.EMPTY default of the primary constructor.
         */
        private val EMPTY = EventsParticipantsResponse(UserRole.USER, EventStatus.NOT_ATTENDING)
    }

    // Participant with blank texts and neither image nor target.
    constructor(role: UserRole, status: EventStatus) : this("", "",
        "",
        "",
        "",
        role,
        status,
        null,
        null)
}
