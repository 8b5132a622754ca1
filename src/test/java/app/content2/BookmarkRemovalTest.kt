package app.content2

import androidx.room.Room
import app.model2.SavedBookMarkItem
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import com.quaranix.messenger.android.io.model.receive.ImageUrls
import com.quaranix.messenger.android.io.model.receive.SenderItemResponse
import com.quaranix.messenger.android.io.model.receive.TimelineItemType
import com.quaranix.messenger.android.io.persistence.CoyoMemoryDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit

/** The bookmarks screen's removal: a bookmark marked removed leaves the list that the screen pages, and comes back when unmarked. */
@RunWith(RobolectricTestRunner::class)
class BookmarkRemovalTest {

    private val author = SenderItemResponse("u1", "ann", 1L, 1L, "Ann", "A", null, true, ImageUrls("", ""), "user")

    private fun bookmark(id: String) = SavedBookMarkItem(
        idBookmark = id, author = author, targetId = "post-$id", targetType = "timeline-item", wasDeleted = false,
        totalElements = 2L, pageable = 0L, itemType = TimelineItemType.POST, targetItemId = "post-$id",
    )

    @Test
    fun removedBookmarkLeavesTheListAndComesBack() {
        val app = RuntimeEnvironment.getApplication()
        val db = Room.inMemoryDatabaseBuilder(app, CoyoMemoryDatabase::class.java).allowMainThreadQueries().build()
        try {
            val api = Retrofit.Builder().baseUrl("https://localhost/").build().create(CoyoApiInterface::class.java)
            val repository = BookmarkRepository(app, api, db)
            repository.bookmarkDao.insertAll(listOf(bookmark("b1"), bookmark("b2")))
            // The query of BookmarksViewModel's paged list.
            fun listed(): List<String> = db.query("SELECT idBookmark FROM bookmarkItems where wasDeleted = 0 ORDER BY idBookmark", null).use { c ->
                generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList()
            }
            assertEquals(listOf("b1", "b2"), listed())

            runBlocking { repository.updateBookmark("b1", true) }
            assertEquals(listOf("b2"), listed())

            runBlocking { repository.updateBookmark("b1", false) }
            assertEquals(listOf("b1", "b2"), listed())
        } finally {
            db.close()
        }
    }
}
