package app.ui

import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.di.ServiceContainer
import app.model2.BookmarkItem
import app.timeline.AppBackend
import com.quaranix.messenger.android.CoyoApplication
import com.quaranix.messenger.android.feature.bookmark.SavedBookmarkActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The bookmarks screen as the menu opens it: it loads the user's bookmarks from the server stand-in into the store
 * and lists them, newest first.
 */
@RunWith(RobolectricTestRunner::class)
class SavedBookmarksScreenTest {

    @Test
    fun theScreenListsTheUsersBookmarks() {
        val user = backend.server.addUser("ada@example.com", "secret")
        val other = backend.server.addUser("bob@example.com", "secret")
        val app = ApplicationProvider.getApplicationContext<CoyoApplication>()
        backend.signIn(app.generatedComponent() as ServiceContainer, user)
        val timeline = backend.server.timeline
        backend.server.bookmarks.add(user.id, timeline.add(other, "Lunch at noon"))
        backend.server.bookmarks.add(user.id, timeline.add(user, "Notes from the meeting"))
        backend.server.bookmarks.add(other.id, timeline.add(other, "Bob's own bookmark"))

        // The menu's bookmarks row (NavigationClickAction kind 2) opens the screen with this intent.
        val screen = Robolectric.buildActivity(SavedBookmarkActivity::class.java,
            Intent(app, SavedBookmarkActivity::class.java)).setup().get()
        val adapter = screen.binding.recyclerView.adapter as BookmarkAdapter
        val listed = await { adapter.currentList?.takeIf { it.size == 2 } }
        assertEquals(listOf("Notes from the meeting", "Lunch at noon"),
            listed.map { (it as BookmarkItem).savedBookmark.message })

        // A bookmark removed elsewhere is gone the next time the screen opens: the stored ones are cleared first.
        backend.server.bookmarks.bookmarks.removeIf { it.post.message == "Lunch at noon" }
        val again = Robolectric.buildActivity(SavedBookmarkActivity::class.java,
            Intent(app, SavedBookmarkActivity::class.java)).setup().get()
        val left = await { (again.binding.recyclerView.adapter as BookmarkAdapter).currentList?.takeIf { it.size == 1 } }
        assertEquals("Notes from the meeting", (left.single() as BookmarkItem).savedBookmark.message)
    }

    @Test
    fun theRefreshIndicatorStopsAfterTheLoad() {
        val user = backend.server.addUser("cy@example.com", "secret")
        val app = ApplicationProvider.getApplicationContext<CoyoApplication>()
        backend.signIn(app.generatedComponent() as ServiceContainer, user)
        backend.server.bookmarks.add(user.id, backend.server.timeline.add(user, "Keep this"))

        val screen = Robolectric.buildActivity(SavedBookmarkActivity::class.java,
            Intent(app, SavedBookmarkActivity::class.java)).setup().get()
        await { screen.binding.refreshLayout.takeIf { !it.isRefreshing } }
    }

    /** Runs the main looper until [value] gives something (the list loads on other threads). */
    private fun <T> await(value: () -> T?): T {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("nothing came within 10 s")
    }

    companion object {
        val backend = AppBackend("127.0.16.82")

        @BeforeClass @JvmStatic
        fun startTheServer() = backend.start()

        @AfterClass @JvmStatic
        fun stopTheServer() = backend.stop()
    }
}
