package app.persistence

import androidx.room.Room
import app.model2.News
import com.quaranix.messenger.android.io.persistence.CoyoMemoryDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The news list's store: the user's feed and each blog app count their stored articles apart (the next page's offset). */
@RunWith(RobolectricTestRunner::class)
class NewsStoreTest {

    @Test
    fun feedAndAppArticlesAreCountedApart() {
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), CoyoMemoryDatabase::class.java)
            .allowMainThreadQueries()
            .build()
        try {
            val dao = db.newsDaoImpl()
            dao.upsertAll(listOf(
                News(id = "n1", appId = "blog1", senderId = "p1", title = "Feed", personalFeedItem = true),
                News(id = "n2", appId = "blog1", senderId = "p1", title = "App", personalFeedItem = false),
                News(id = "n3", appId = "blog2", senderId = "p2", title = "Other app", personalFeedItem = false),
            ))
            assertEquals(1, dao.subscriptionLevel())
            assertEquals(1, dao.subscriptionLevel("blog1"))
            assertEquals(0, dao.subscriptionLevel("blog3"))
            assertEquals("App", dao.findNews("n2", false)?.title)
            // The feed's copy and the app's copy of an article are different rows.
            assertNull(dao.findNews("n2", true))
        } finally {
            db.close()
        }
    }
}
