package repository

import analytics.CacheListener as TranslationRepository
import androidx.room.RoomDatabase
import app.model2.Event
import app.serializers.EventsParticipantsResponse
import com.quaranix.messenger.android.R
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import com.quaranix.messenger.android.io.model.EventStatus
import com.quaranix.messenger.android.io.model.receive.ContentResponse
import com.quaranix.messenger.android.io.model.send.EventStatusRequest
import com.quaranix.messenger.android.io.persistence.CoyoMemoryDatabase
import feature.error.ErrorViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Events: one event's details and participants from the server, the user's reply sent to it, and the
 * translated labels of the reply states. The container fills its fields after construction.
 */
class EventRepository() {
    /** The container's other form (createTranslationsService): the same four services handed in. */
    constructor(api: CoyoApiInterface, database: RoomDatabase, translations: TranslationRepository, handler: ErrorViewModel) : this() {
        coyoApiInterface = api
        memoryDatabase = database
        translationsRepository = translations
        errorHandler = handler
    }

    lateinit var coyoApiInterface: CoyoApiInterface
    lateinit var memoryDatabase: RoomDatabase
    lateinit var errorHandler: ErrorViewModel
    lateinit var translationsRepository: TranslationRepository

    val database: RoomDatabase get() = memoryDatabase

    suspend fun getEvent(idOrSlug: String): Event? = try {
        coyoApiInterface.getEventDetails(idOrSlug).body()?.toEvent()
    } catch (e: Exception) {
        errorHandler.handleError(e)
        null
    }

    suspend fun getEventParticipants(eventId: String): ContentResponse<EventsParticipantsResponse>? = try {
        coyoApiInterface.getEventParticipants(eventId, null, null, 0, null, 100, null).body()
            ?.let { ContentResponse(it.first, it.last, it.totalPages, it.totalElements, it.numberOfElements, it.offset, it.number, it.size, it.content.filterNotNull()) }
    } catch (e: Exception) {
        errorHandler.handleError(e)
        null
    }

    /** Sends the reply; the event as the server has it afterwards, or null when sending failed. */
    suspend fun updateEventStatus(event: Event, status: EventStatus): Event? = try {
        val response = coyoApiInterface.updateEventStatus(event.id, EventStatusRequest(status.name))
        // The answered event is stored too (off the main thread), so the event lists show the reply.
        if (response.isSuccessful) (getEvent(event.id) ?: event.copy(status = status)).also { answered ->
            (memoryDatabase as? CoyoMemoryDatabase)?.let { withContext(Dispatchers.IO) { it.eventDao().upsertAndReturn(answered) } }
        } else null
    } catch (e: Exception) {
        errorHandler.handleError(e)
        null
    }

    suspend fun updateStatus(event: Event, status: EventStatus): Event? = updateEventStatus(event, status)

    /** The label of a reply state; an event without a reply shows the plain reply label. */
    fun statusLabel(status: EventStatus?): String = translationsRepository.getString(
        when (status) {
            EventStatus.ATTENDING -> R.string.string_reply_attending
            EventStatus.NOT_ATTENDING -> R.string.string_reply_decline
            EventStatus.MAYBE_ATTENDING -> R.string.string_reply_maybe
            else -> R.string.string_reply_label
        }
    )

    fun getStatusLabel(status: EventStatus?): String = statusLabel(status)

    /** The answers the reply sheet offers, with their labels: an event that asks for a definite answer offers no maybe. */
    fun statusOptions(requestDefiniteAnswer: Boolean): List<Pair<String, EventStatus>> =
        listOfNotNull(EventStatus.ATTENDING, EventStatus.MAYBE_ATTENDING.takeUnless { requestDefiniteAnswer }, EventStatus.NOT_ATTENDING)
            .map { statusLabel(it) to it }

    fun replyLabel(status: EventStatus?): String = statusLabel(status)
}
