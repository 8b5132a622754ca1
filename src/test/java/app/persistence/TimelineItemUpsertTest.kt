/*
 * Checks against an in-memory Room database that a second upsertAll of a timeline item with the
 * same internalId and id leaves a single row carrying the newer commentCount.
 */
package app.persistence

import androidx.room.Room
import app.model2.TimelineItem
import com.quaranix.messenger.android.io.persistence.CoyoMemoryDatabase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The timeline's cache: upserting a stored timeline item updates its row in place (DatabaseTask kind 15). */
@RunWith(RobolectricTestRunner::class)
class TimelineItemUpsertTest {

    @Test
    fun upsertAllUpdatesStoredItems() {
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), CoyoMemoryDatabase::class.java)
            .allowMainThreadQueries()
            .build()
        try {
            val dao = db.timelineItemRelationDao()
            dao.upsertAll(listOf(TimelineItem(internalId = 1, id = "t1", timelineSenderId = "s1", commentCount = 1)))
            dao.upsertAll(listOf(TimelineItem(internalId = 1, id = "t1", timelineSenderId = "s1", commentCount = 5)))
            // Count and maximum together prove the update in place: an extra inserted row would
            // give a count of 2, and an ignored conflict would keep the maximum at 1.
            db.openHelper.readableDatabase.query("SELECT COUNT(*), MAX(commentCount) FROM timelineItems WHERE id = ?", arrayOf<Any?>("t1")).use {
                it.moveToFirst()
                assertEquals(1, it.getInt(0))
                assertEquals(5, it.getInt(1))
            }
        } finally {
            db.close()
        }
    }
}
