/*
 * Decodes an event payload with kotlinx.serialization and converts it into the app's Event model
 * through toEvent. Keys without a default (id, startDate, endDate) must be present, while the rest
 * fall back to null, an empty string or the EMPTY image and participant-limit values.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import com.quaranix.messenger.android.io.model.EventStatus
import kotlinx.serialization.Serializable
import app.model2.Event

/**
 * Keep stops shrinking tools from removing or renaming this class, whose property names must match
 * the payload keys.
 */
@Keep
@Serializable
data class EventResponse (
    val id: String,
    val slug: String? = null,
    val typeName: String? = null,
    val created: Long? = null,
    val modified: Long? = null,
    val displayNameInitials: String? = null,
    val displayName: String? = null,
    val color: String? = null,
    val visibilityName: String = "",
    val imageUrls: ImageUrls = ImageUrls.EMPTY,
    val defaultLanguage: String? = null,
    val usedLanguage: String? = null,
    val deleted: Boolean? = null,
    val name: String? = null,
    val place: String? = null,
    val description: String? = null,
    val startDate: String,
    val endDate: String,
    val timezone: String? = null,
    val fullDay: Boolean? = null,
    val showParticipants: Boolean? = null,
    val requestDefiniteAnswer: Boolean? = null,
    val attendingCount: Int? = null,
    val isPublic: Boolean? = null,
    val status: EventStatus? = null,
    val limitedParticipants: ParticipantsLimit = ParticipantsLimit.EMPTY
) : java.io.Serializable {
    /**
     * Arguments are positional and follow Event's constructor order, which differs from this
     * class: status comes before attendingCount and isPublic. Adjacent Boolean? and String?
     * parameters share a type, so a reordering would still compile but swap values silently.
     */
    fun toEvent(): Event = Event(
        id, slug, typeName, created, modified, displayNameInitials, displayName, color,
        visibilityName, imageUrls, defaultLanguage, usedLanguage, deleted, name, place,
        description, startDate, endDate, timezone, fullDay, showParticipants,
        requestDefiniteAnswer, status, attendingCount, isPublic, limitedParticipants
    )
}
