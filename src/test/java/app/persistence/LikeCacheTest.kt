package app.persistence

import androidx.room.Room
import androidx.room.paging.LimitOffsetDataSource
import app.model2.Like
import app.search.DbOperation
import dbutil.runInDatabase
import com.quaranix.messenger.android.io.model.receive.ImageUrls
import com.quaranix.messenger.android.io.persistence.CoyoMemoryDatabase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The likes cache of the in-memory database: stored per target, listed per target, evicted per target. */
@RunWith(RobolectricTestRunner::class)
class LikeCacheTest {

    private fun like(sender: String, target: String) =
        Like(sender, sender, "Sender $sender", null, ImageUrls.EMPTY, null, null, 1L, 1L, target, "timeline-item", true, false, "LIKE")

    @Suppress("UNCHECKED_CAST")
    private fun LikesDao.listed(target: String): List<String> =
        (getLikes(target, "timeline-item").create() as LimitOffsetDataSource<Like>).loadRange(0, 10).map { it.senderId }

    @Test
    fun likesAreListedAndEvictedPerTarget() {
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), CoyoMemoryDatabase::class.java)
            .allowMainThreadQueries()
            .build()
        try {
            val dao = db.commentDao()
            dao.insert(listOf(like("u1", "t1"), like("u2", "t1"), like("u1", "t2")))
            // A like of the same sender on the same target replaces the stored one.
            dao.insert(listOf(like("u2", "t1").copy(reactionType = "LOVE")))
            assertEquals(listOf("u1", "u2"), dao.listed("t1").sorted())
            assertEquals("LOVE", (dao.getLikes("t1", "timeline-item").create() as LimitOffsetDataSource<Like>).loadRange(0, 10).single { it.senderId == "u2" }.reactionType)
            // The stored count of a target is where the likes list's next page starts (LikesSyncLambda).
            assertEquals(2, runInDatabase(DbOperation("t1", "timeline-item", 9), db, true, false))

            dao.evict("t1", "timeline-item")
            assertEquals(emptyList<String>(), dao.listed("t1"))
            assertEquals(listOf("u1"), dao.listed("t2"))
        } finally {
            db.close()
        }
    }
}
