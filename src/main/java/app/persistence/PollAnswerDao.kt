package app.persistence

import app.model2.PollAnswer
import androidx.room.RoomDatabase
import androidx.room.util.performBlocking

/** Reads of poll_answer in CoyoMemoryDatabase: the answers of one poll widget and their votes. */
class PollAnswerDao(val database: RoomDatabase) {

    fun findSelectedAnswer(widgetId: String): PollAnswer? =
        performBlocking(database, true, false, DatabaseQuery(widgetId, 2)) as PollAnswer?

    @Suppress("UNCHECKED_CAST")
    fun getAnswers(widgetId: String): List<PollAnswer> =
        performBlocking(database, true, false, DatabaseQuery(widgetId, 3)) as List<PollAnswer>

    fun getSelectedAnswersCount(widgetId: String): Int? =
        performBlocking(database, true, false, DatabaseQuery(widgetId, 4)) as Int?

    fun getTotalVotes(widgetId: String): Int =
        performBlocking(database, true, false, DatabaseQuery(widgetId, 5)) as Int
}
