/*
 * Runs two numbered queries in turn, first on the database behind the event DAO and then on the
 * one behind the sync item DAO.
 */
package app.event.details

import app.io.Coroutines
import app.content2.QueryFunction
import com.quaranix.messenger.android.io.persistence.CoyoMemoryDatabase
import repository.EventRepository

class EventCacheClearer(
    private val eventRepository: EventRepository,
) {

    suspend fun invoke() {
        // The cast throws if the repository holds any other database type.
        val database = eventRepository.database as CoyoMemoryDatabase
        // Runs the stored queries on the databases behind both event DAOs
        Coroutines.perform(database.eventDao().database, false, true, QueryFunction(24))
        Coroutines.perform(database.syncItemDao().database, false, true, QueryFunction(25))
    }
}
