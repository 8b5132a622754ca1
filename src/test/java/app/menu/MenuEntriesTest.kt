/*
 * Opens the home screen for a signed-in user who has the bookmarks feature and ACCESS_EVENTS,
 * switches to the more tab and clicks the settings, saved-bookmarks and events rows in turn. After
 * each click the test checks which activity was started, then runs that activity's lifecycle from
 * its own intent. The controller is kept in a field so the home screen is torn down even when an
 * assertion fails.
 */
package app.menu

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.di.ServiceContainer
import app.timeline.AppBackend
import com.quaranix.messenger.android.CoyoApplication
import com.quaranix.messenger.android.feature.bookmark.SavedBookmarkActivity
import com.quaranix.messenger.android.feature.events.EventListActivity
import com.quaranix.messenger.android.feature.home.HomeActivity
import com.quaranix.messenger.android.feature.settings.SettingsActivity
import home.SyncDirection
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * The more tab's rows that the other screen tests don't open: settings, the saved bookmarks (shown while the
 * bookmark feature is on) and the events (shown with the ACCESS_EVENTS permission), each opening its screen.
 */
@RunWith(RobolectricTestRunner::class)
class MenuEntriesTest {

    private var home: ActivityController<HomeActivity>? = null

    @After
    fun closeTheScreen() { home?.let { runCatching { it.pause().stop().destroy() } } }

    @Test
    fun theSettingsBookmarksAndEventsRowsOpenTheirScreens() {
        val user = backend.server.addUser("ada@example.com", "secret")
        val app = ApplicationProvider.getApplicationContext<CoyoApplication>()
        // The server grants these, and the lines after signIn write the same values where the app
        // reads them.
        backend.server.globalPermissions[user.id] = listOf("ACCESS_EVENTS")
        backend.server.features["bookmarks"] = true
        val prefs = backend.signIn(app.generatedComponent() as ServiceContainer, user)
        // What the settings sync stores: the bookmark feature and the user's permission to see events.
        prefs.preferences.getBoolean("key_bookmark", false).set(true)
        prefs.preferences.getStringSet("global_permissions", emptySet()).set(setOf("ACCESS_EVENTS"))

        val controller = Robolectric.buildActivity(HomeActivity::class.java).setup().also { home = it }
        val screen = controller.get()
        // Selecting the more tab swaps in the menu fragment, and the idle below lets that finish.
        screen.binding.bottomNavigation.selectedItemId = SyncDirection.MORE.itemId
        shadowOf(Looper.getMainLooper()).idle()
        val menu = screen.activeFragment as MenuNavigationFragment
        val rows = listOf(menu.binding.menuItemThird to SettingsActivity::class.java,
            menu.binding.menuSavedBookmark to SavedBookmarkActivity::class.java,
            menu.binding.menuEvents to EventListActivity::class.java)
        for ((row, target) in rows) {
            // Reads and drops every activity started so far, so the next one read comes from this
            // row's click.
            generateSequence { shadowOf(screen).nextStartedActivity }.count()
            row.root.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val intent = shadowOf(screen).nextStartedActivity
            // A click that starts nothing gives a null class name and fails here.
            assertEquals(target.name, intent?.component?.className)
            // The screen opens as the system starts it.
            Robolectric.buildActivity(target, intent).setup().pause().stop().destroy()
        }
    }

    companion object {
        val backend = AppBackend("127.0.23.71")

        @BeforeClass @JvmStatic
        fun startTheServer() = backend.start()

        @AfterClass @JvmStatic
        fun stopTheServer() = backend.stop()
    }
}
