/*
 * Reads and writes the poll_answer rows of one poll widget. Lookups pass a DatabaseQuery with a
 * mode number to performBlocking on the read path (true, false). Writes run inline blocks on the
 * write path (false, true): each prepares one statement, binds it, steps it, and closes it in
 * finally, so the statement is released even when a bind or step throws.
 */
package app.persistence

import app.model2.PollAnswer
import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection

/** Reads of poll_answer in CoyoMemoryDatabase: the answers of one poll widget and their votes. */
class PollAnswerDao(val database: RoomDatabase) {

    /**
     * The nullable cast lets a null result pass through. The non-null Int cast in getTotalVotes
     * would throw on null instead.
     */
    fun findSelectedAnswer(widgetId: String): PollAnswer? =
        performBlocking(database, true, false, DatabaseQuery(widgetId, 2)) as PollAnswer?

    @Suppress("UNCHECKED_CAST")
    fun getAnswers(widgetId: String): List<PollAnswer> =
        performBlocking(database, true, false, DatabaseQuery(widgetId, 3)) as List<PollAnswer>

    fun getSelectedAnswersCount(widgetId: String): Int? =
        performBlocking(database, true, false, DatabaseQuery(widgetId, 4)) as Int?

    fun getTotalVotes(widgetId: String): Int =
        performBlocking(database, true, false, DatabaseQuery(widgetId, 5)) as Int

    /** Marks one option of the poll as voted (with the vote's id) or not voted by the user. */
    fun upsertWidgetAnswer(widgetId: String, optionId: String, voteId: String?, selected: Boolean) {
        performBlocking(database, false, true) { connection: SQLiteConnection ->
            val stmt = connection.prepare("UPDATE poll_answer SET selected = ?, voteId= ? WHERE widgetId = ? AND optionId =?")
            try {
                stmt.bindLong(1, if (selected) 1L else 0L)
                // A null voteId stores SQL NULL, which clears any vote id already stored for the
                // option.
                if (voteId == null) stmt.bindNull(2) else stmt.bindText(2, voteId)
                stmt.bindText(3, widgetId)
                stmt.bindText(4, optionId)
                // The UPDATE changes nothing when no row for this widget and option is stored yet,
                // so no row is created here.
                stmt.step()
            } finally {
                stmt.close()
            }
        }
    }

    /** Stores the vote count of one option of the poll. */
    fun upsertVoteCount(widgetId: String, optionId: String, voteCount: Int) {
        performBlocking(database, false, true) { connection: SQLiteConnection ->
            val stmt = connection.prepare("UPDATE poll_answer SET voteCount = ? WHERE widgetId = ? AND optionId = ?")
            try {
                stmt.bindLong(1, voteCount.toLong())
                stmt.bindText(2, widgetId)
                stmt.bindText(3, optionId)
                stmt.step()
            } finally {
                stmt.close()
            }
        }
    }

    /** Stores the answers (the options) of a poll widget, replacing a stored answer of the same option. */
    fun upsertAndReturnAll(answers: List<PollAnswer>): List<PollAnswer> {
        // All answers are written in one blocking write call that reuses a single prepared
        // statement.
        performBlocking(database, false, true) { connection: SQLiteConnection ->
            val stmt = connection.prepare("INSERT OR REPLACE INTO poll_answer (optionId, widgetId, answer, voteCount, selected, voteId) VALUES (?, ?, ?, ?, ?, ?)")
            try {
                for (answer in answers) {
                    stmt.bindText(1, answer.optionId)
                    stmt.bindText(2, answer.widgetId)
                    stmt.bindText(3, answer.answer)
                    // A null voteCount or selected is stored as SQL NULL. Otherwise selected true
                    // becomes 1 and false becomes 0.
                    if (answer.voteCount == null) stmt.bindNull(4) else stmt.bindLong(4, answer.voteCount.toLong())
                    if (answer.selected == null) stmt.bindNull(5) else stmt.bindLong(5, if (answer.selected) 1L else 0L)
                    if (answer.voteId == null) stmt.bindNull(6) else stmt.bindText(6, answer.voteId)
                    stmt.step()
                    // The reset lets the same statement be stepped again for the next answer. All
                    // six values are rebound each time, so no value from the previous answer
                    // carries over.
                    stmt.reset()
                }
            } finally {
                stmt.close()
            }
        }
        // Returns the caller's list itself, not rows read back from the table.
        return answers
    }
}
