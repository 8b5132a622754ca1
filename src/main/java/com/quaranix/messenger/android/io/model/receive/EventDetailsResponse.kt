/*
 * Holds the details of one event as decoded by kotlinx.serialization, and also implements
 * java.io.Serializable. toEvent copies every field into an Event and adds a visibilityName, which
 * this class does not carry. The companion supplies one shared EMPTY instance with placeholder
 * values.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import com.quaranix.messenger.android.io.model.EventStatus
import kotlinx.serialization.Serializable
import app.model2.Event
import app.model2.ContactSummary

@Serializable
@Keep
data class EventDetailsResponse(
    val id: String,
    val slug: String,
    val typeName: String,
    val created: Long,
    val modified: Long,
    val displayNameInitials: String,
    val displayName: String,
    val color: String,
    val imageUrls: ImageUrls? = null,
    val defaultLanguage: String? = null,
    val usedLanguage: String? = null,
    val deleted: Boolean,
    val name: String? = null,
    val place: String? = null,
    val description: String,
    val startDate: String,
    val endDate: String,
    val timezone: String,
    val fullDay: Boolean,
    val showParticipants: Boolean,
    val requestDefiniteAnswer: Boolean,
    val attendingCount: Int,
    val host: SenderItemResponse? = null,
    val isPublic: Boolean,
    val status: EventStatus? = null,
    val limitedParticipants: ParticipantsLimit? = ParticipantsLimit.EMPTY,
    val participationPermission: ParticipationPermission
) : java.io.Serializable {

    /**
     * Each field is passed through unchanged under the same name, so a nullable value such as
     * status or limitedParticipants reaches the Event as null. visibilityName comes only from the
     * caller and defaults to null.
     */
    fun toEvent(visibilityName: String? = null): Event {
        return Event(
            id = id,
            slug = slug,
            typeName = typeName,
            created = created,
            modified = modified,
            displayNameInitials = displayNameInitials,
            displayName = displayName,
            color = color,
            visibilityName = visibilityName,
            imageUrls = imageUrls,
            defaultLanguage = defaultLanguage,
            usedLanguage = usedLanguage,
            deleted = deleted,
            name = name,
            place = place,
            description = description,
            startDate = startDate,
            endDate = endDate,
            timezone = timezone,
            fullDay = fullDay,
            showParticipants = showParticipants,
            requestDefiniteAnswer = requestDefiniteAnswer,
            status = status,
            attendingCount = attendingCount,
            isPublic = isPublic,
            limitedParticipants = limitedParticipants,
            participationPermission = participationPermission,
            host = host
        )
    }

    companion object {

        /**
         * Because this is a single shared val, callers should derive variants with copy().
         * limitedParticipants is null here rather than its ParticipantsLimit.EMPTY default.
         * defaultLanguage, usedLanguage, name and place take their null defaults.
         */
        val EMPTY = EventDetailsResponse(
            id = "",
            slug = "",
            typeName = "",
            created = 0L,
            modified = 0L,
            displayNameInitials = "",
            displayName = "",
            color = "",
            imageUrls = ImageUrls.EMPTY,
            deleted = false,
            description = "",
            startDate = "",
            endDate = "",
            timezone = "",
            fullDay = false,
            showParticipants = false,
            requestDefiniteAnswer = false,
            attendingCount = 0,
            host = ContactSummary.EMPTY.toSenderItemResponse(),
            isPublic = true,
            status = null,
            limitedParticipants = null,
            participationPermission = ParticipationPermission.EMPTY
        )
    }
}
