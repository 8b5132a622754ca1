package app.persistence

import androidx.room.Room
import com.quaranix.messenger.android.io.persistence.CoyoMemoryDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * A poll widget's answers in the in-memory database, as the widget repository keeps them: a vote
 * marks one option selected with the server's vote id, vote counts come per option, and taking the
 * vote back clears the selection.
 */
@RunWith(RobolectricTestRunner::class)
class PollAnswerDaoTest {

    @Test
    fun votingSelectsOneOptionAndCountsVotesPerWidget() {
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), CoyoMemoryDatabase::class.java)
            .allowMainThreadQueries()
            .build()
        try {
            val sql = db.openHelper.writableDatabase
            for ((widget, option) in listOf("w1" to "1", "w1" to "2", "w2" to "1")) {
                sql.execSQL(
                    "INSERT INTO poll_answer (optionId, widgetId, answer, voteCount, selected, voteId) VALUES (?, ?, ?, 0, 0, NULL)",
                    arrayOf<Any?>(option, widget, "Answer $option"),
                )
            }
            val dao = PollAnswerDao(db)
            assertNull(dao.findSelectedAnswer("w1"))

            dao.upsertWidgetAnswer("w1", "2", "vote-9", true)
            dao.upsertVoteCount("w1", "1", 3)
            dao.upsertVoteCount("w1", "2", 4)
            dao.upsertVoteCount("w2", "1", 7)

            val selected = dao.findSelectedAnswer("w1")!!
            assertEquals("2", selected.optionId)
            assertEquals("vote-9", selected.voteId)
            assertEquals(1, dao.getSelectedAnswersCount("w1"))
            assertEquals(7, dao.getTotalVotes("w1"))
            assertEquals(listOf(3, 4), dao.getAnswers("w1").map { it.voteCount })

            // Taking the vote back leaves no selected answer and no vote id on the option.
            dao.upsertWidgetAnswer("w1", "2", null, false)
            assertNull(dao.findSelectedAnswer("w1"))
            assertEquals(listOf(null, null), dao.getAnswers("w1").map { it.voteId })
            assertEquals(7, dao.getTotalVotes("w2"))
        } finally {
            db.close()
        }
    }
}
