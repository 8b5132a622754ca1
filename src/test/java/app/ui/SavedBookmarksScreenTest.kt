package app.ui

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.test.core.app.ApplicationProvider
import app.di.ServiceContainer
import app.model2.BookmarkItem
import app.timeline.AppBackend
import app.timeline2.TimelineFragment
import com.quaranix.messenger.android.CoyoApplication
import com.quaranix.messenger.android.R
import com.quaranix.messenger.android.feature.bookmark.SavedBookmarkActivity
import com.quaranix.messenger.android.feature.home.HomeActivity
import home.SyncDirection
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import server.TimelineStore

/**
 * The bookmarks screen as the menu opens it: it loads the user's bookmarks from the server stand-in into the store
 * and lists them, newest first; a bookmark taken back at its timeline row's bookmark icon is no longer listed, and a post
 * bookmarked there is.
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
        backend.server.bookmarks.add(user.id, timeline.add(other, "Slides for Monday"))
        backend.server.bookmarks.add(other.id, timeline.add(other, "Bob's own bookmark"))

        // The menu's bookmarks row (NavigationClickAction kind 2) opens the screen with this intent. The list's first
        // load finds the three stored (the store fills before the screen starts, as a quick answer does): it takes whole
        // pages, not the two rows of its hint.
        val controller = Robolectric.buildActivity(SavedBookmarkActivity::class.java,
            Intent(app, SavedBookmarkActivity::class.java)).create()
        val store = controller.get().viewModel.bookmarkRepository.bookmarkDao.database.openHelper.readableDatabase
        await { store.query("SELECT * FROM bookmarkItems").use { it.count }.takeIf { it == 3 } }
        val screen = controller.start().postCreate(null).resume().visible().get()
        val adapter = screen.binding.recyclerView.adapter as BookmarkAdapter
        val listed = await { adapter.currentList?.takeIf { it.size == 3 } }
        assertEquals(listOf("Slides for Monday", "Notes from the meeting", "Lunch at noon"),
            listed.map { (it as BookmarkItem).savedBookmark.message })
        // Each row's post ends with its text: no empty line (the translate label, the reported note) under it.
        val rows = screen.binding.recyclerView
        val texts = await { (0 until rows.childCount).map { rows.getChildAt(it).requireViewById<TextView>(R.id.fifth_text_3) }.takeIf { it.isNotEmpty() } }
        assertEquals(texts.map { it.bottom }, texts.map { (it.parent as View).height })

        // A bookmark removed elsewhere is gone the next time the screen opens: the stored ones are cleared first.
        backend.server.bookmarks.bookmarks.removeIf { it.post.message == "Lunch at noon" }
        val again = Robolectric.buildActivity(SavedBookmarkActivity::class.java,
            Intent(app, SavedBookmarkActivity::class.java)).setup().get()
        val left = await { (again.binding.recyclerView.adapter as BookmarkAdapter).currentList?.takeIf { it.size == 2 } }
        assertEquals(listOf("Slides for Monday", "Notes from the meeting"), left.map { (it as BookmarkItem).savedBookmark.message })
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

    @Test
    fun aUserWithoutBookmarksSeesTheEmptyTextAndTheIndicatorStops() {
        val user = backend.server.addUser("eve@example.com", "secret")
        val app = ApplicationProvider.getApplicationContext<CoyoApplication>()
        backend.signIn(app.generatedComponent() as ServiceContainer, user)

        val screen = Robolectric.buildActivity(SavedBookmarkActivity::class.java,
            Intent(app, SavedBookmarkActivity::class.java)).setup().get()
        val binding = await { screen.binding.takeIf { it.messageTextview.isVisible && !it.refreshLayout.isRefreshing } }
        assertEquals(app.getString(R.string.timeline_empty_saved), binding.messageTextview.text.toString())
    }

    @Test
    fun aBookmarkTakenBackAtItsTimelineRowLeavesTheListAndOneMadeThereJoinsIt() {
        val user = backend.server.addUser("dee@example.com", "secret")
        val app = ApplicationProvider.getApplicationContext<CoyoApplication>()
        // The server says the same as the preferences: the start's own feature load may land after them.
        val access = listOf("ACCESS_PERSONAL_TIMELINE", "ENGAGE_TIMELINE_ENABLED")
        backend.server.globalPermissions[user.id] = access
        listOf("personalized_dashboard", "bookmarks").forEach { backend.server.features[it] = true }
        val prefs = backend.signIn(app.generatedComponent() as ServiceContainer, user)
        prefs.preferences.getStringSet("global_permissions", emptySet()).set(access.toSet())
        prefs.preferences.getBoolean("personalized_dashboard", false).set(true)
        prefs.preferences.getBoolean("key_bookmark", false).set(true)
        val timeline = backend.server.timeline
        // A bookmark of a post that the timeline doesn't list (it shows two posts here).
        backend.server.bookmarks.add(user.id, TimelineStore.Post("kept", user, emptyList(), "Keep this one", 0L))
        backend.server.bookmarks.add(user.id, timeline.add(user, "Read later", listOf(user.id)))
        timeline.add(user, "Save me", listOf(user.id))

        // The device is online: the row's tap changes bookmarks only then.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance()
            .also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().visible()
        try {
            home.get().binding.bottomNavigation.selectedItemId = SyncDirection.TIMELINE.itemId
            // The row's bookmark icon, once the list shows the post.
            fun icon(text: String) = await {
                val tab = home.get().activeFragment as? TimelineFragment
                val list = tab?.takeIf { it.view != null }?.binding?.recyclerView ?: return@await null
                list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
                list.layout(0, 0, 1080, 4000)
                (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { row -> texts(row).any { text in it } }
                    ?.findViewById<ImageView>(R.id.tenth_image)?.takeIf { it.visibility == View.VISIBLE }
            }
            icon("Read later").performClick()
            await { backend.server.bookmarks.bookmarks.none { it.post.message == "Read later" }.takeIf { it } }
            // The icon of a post not saved yet bookmarks it on the server.
            icon("Save me").performClick()
            await { backend.server.bookmarks.bookmarks.singleOrNull { it.post.message == "Save me" && it.userId == user.id } }
        } finally {
            home.pause().stop().destroy()
        }

        val screen = Robolectric.buildActivity(SavedBookmarkActivity::class.java,
            Intent(app, SavedBookmarkActivity::class.java)).setup().get()
        val left = await { (screen.binding.recyclerView.adapter as BookmarkAdapter).currentList?.takeIf { it.size == 2 } }
        assertEquals(listOf("Save me", "Keep this one"), left.map { (it as BookmarkItem).savedBookmark.message })
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Runs the main looper until [value] gives something (the list loads on other threads). */
    private fun <T> await(value: () -> T?): T {
        val deadline = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("nothing came within 60 s")
    }

    companion object {
        val backend = AppBackend("127.0.16.82")

        @BeforeClass @JvmStatic
        fun startTheServer() = backend.start()

        @AfterClass @JvmStatic
        fun stopTheServer() = backend.stop()
    }
}
