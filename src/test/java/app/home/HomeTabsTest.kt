/*
 * Runs the home activity under Robolectric against one shared AppBackend, with a user signed in
 * whose stored permissions and flags decide which bottom tabs appear. The check helper builds a
 * fresh activity and compares the menu's item ids with the expected tabs. It then picks each tab
 * in turn and asserts the shown fragment and the search-only back arrow and title. The main looper
 * is idled after every pick, so fragment transactions settle before anything is asserted. Every
 * controller built is kept in a list that the After method tears down.
 */
package app.home

import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.channels.ui.ChannelsFragment
import app.di.ServiceContainer
import app.menu.MenuNavigationFragment
import app.news.HomeFeedsFragment
import app.search2.SearchFragment
import app.timeline.AppBackend
import app.timeline2.TimelineFragment
import com.quaranix.messenger.android.CoyoApplication
import com.quaranix.messenger.android.R
import com.quaranix.messenger.android.feature.home.HomeActivity
import dashboard.DashboardFragment
import home.SyncDirection
import home.contacts.HomeContactsFragment
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * The home screen's bottom tabs as the stored permissions and flags give them: with the dashboard on, the dashboard,
 * timeline, chats, contacts and more tabs; with it off, the feeds and the global search in its place. Each tab shows
 * its own fragment; the search's back arrow and title show on the search tab alone, and the arrow leaves the search.
 */
@RunWith(RobolectricTestRunner::class)
class HomeTabsTest {

    /**
     * Both check and the recreate test add their controllers here, so closeTheScreens reaches
     * every activity a test built.
     */
    private val started = mutableListOf<ActivityController<HomeActivity>>()

    /**
     * runCatching stops a controller whose lifecycle step throws from keeping the remaining ones
     * from being paused, stopped and destroyed.
     */
    @After
    fun closeTheScreens() = started.forEach { runCatching { it.pause().stop().destroy() } }

    @Test
    fun eachTabShowsItsFragment() {
        val app = ApplicationProvider.getApplicationContext<CoyoApplication>()
        val ada = backend.server.addUser("ada@example.com", "secret")
        // The same list goes to the server's global permissions and, further down, to the
        // signed-in preference set.
        val access = listOf("ACCESS_PERSONAL_TIMELINE", "ENGAGE_TIMELINE_ENABLED", "USE_MESSAGING", "ACCESS_COLLEAGUE_LIST", "ACCESS_NOTIFICATIONS", "SEARCH")
        backend.server.globalPermissions[ada.id] = access
        listOf("global_search_mobile", "personalized_dashboard").forEach { backend.server.features[it] = true }
        // The preferences written below come from the object signIn returns, so the sign-in has to
        // come first.
        val prefs = backend.signIn(app.generatedComponent() as ServiceContainer, ada)
        prefs.preferences.getStringSet("global_permissions", emptySet()).set(access.toSet())
        prefs.preferences.getBoolean("key_new_global_search", false).set(true)

        // This is set before check builds its activity, so the menu is made with the dashboard on
        // and HOME as the first of five tabs.
        prefs.preferences.getBoolean("personalized_dashboard", false).set(true)
        check(SyncDirection.HOME to DashboardFragment::class.java, SyncDirection.TIMELINE to TimelineFragment::class.java,
            SyncDirection.CHANNELS to ChannelsFragment::class.java, SyncDirection.CONTACTS to HomeContactsFragment::class.java,
            SyncDirection.MORE to MenuNavigationFragment::class.java)

        // Flipping the preference only takes effect in the next activity check builds. With it,
        // FEEDS replaces HOME and GLOBAL_SEARCH takes the third place.
        prefs.preferences.getBoolean("personalized_dashboard", false).set(false)
        val home = check(SyncDirection.FEEDS to HomeFeedsFragment::class.java, SyncDirection.CHANNELS to ChannelsFragment::class.java,
            SyncDirection.GLOBAL_SEARCH to SearchFragment::class.java, SyncDirection.CONTACTS to HomeContactsFragment::class.java,
            SyncDirection.MORE to MenuNavigationFragment::class.java)
        // The search tab's back arrow leaves the search as back does: the first tab shows again.
        home.binding.bottomNavigation.selectedItemId = SyncDirection.GLOBAL_SEARCH.itemId
        // Idling runs the tab switch's fragment work before the back arrow is looked up and
        // clicked.
        shadowOf(Looper.getMainLooper()).idle()
        home.findViewById<View>(R.id.home_fragment_toolbar_back)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("${home.activeFragment}", home.activeFragment is HomeFeedsFragment && home.activeFragment.isVisible)
        // Asserts that the navigation's checked item moved back as well as the fragment.
        assertTrue(home.binding.bottomNavigation.menu.findItem(SyncDirection.FEEDS.itemId).isChecked)
    }

    @Test
    fun aHomeScreenMadeAgainStillShowsThePickedTab() {
        val app = ApplicationProvider.getApplicationContext<CoyoApplication>()
        val bea = backend.server.addUser("bea@example.com", "secret")
        val access = listOf("ACCESS_PERSONAL_TIMELINE", "ENGAGE_TIMELINE_ENABLED", "USE_MESSAGING", "ACCESS_COLLEAGUE_LIST", "ACCESS_NOTIFICATIONS", "SEARCH")
        backend.server.globalPermissions[bea.id] = access
        backend.server.features["personalized_dashboard"] = true
        val prefs = backend.signIn(app.generatedComponent() as ServiceContainer, bea)
        prefs.preferences.getStringSet("global_permissions", emptySet()).set(access.toSet())
        prefs.preferences.getBoolean("personalized_dashboard", false).set(true)
        // setup drives the activity to resumed. The controller is registered so the After method
        // destroys it, also after the recreate below.
        val screen = Robolectric.buildActivity(HomeActivity::class.java).setup().also { started += it }
        shadowOf(Looper.getMainLooper()).idle()
        // Picks a tab other than the first, so the assertions after recreate can tell a restored
        // pick from the default.
        screen.get().binding.bottomNavigation.selectedItemId = SyncDirection.CHANNELS.itemId
        shadowOf(Looper.getMainLooper()).idle()
        // Turned, the screen is made again: the chats tab, not the first one, still shows.
        val home = screen.recreate().get()
        // The recreated activity's fragments attach through posted work, which this idle runs
        // before the asserts.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("${home.activeFragment}", home.activeFragment is ChannelsFragment && home.activeFragment.isVisible)
        assertTrue(home.binding.bottomNavigation.menu.findItem(SyncDirection.CHANNELS.itemId).isChecked)
    }

    /**
     * Opens the home screen: it has just [tabs], in their order, and a pick of each shows its fragment, the search's
     * back arrow and title on the search tab alone.
     */
    private fun check(vararg tabs: Pair<SyncDirection, Class<*>>): HomeActivity {
        // Idling after setup lets the bottom navigation's menu and first fragment settle before
        // the menu is read.
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().also { started += it }.get()
        shadowOf(Looper.getMainLooper()).idle()
        val menu = home.binding.bottomNavigation.menu
        // Comparing whole id lists checks count and order together: five expected ids against a
        // six-item menu, or two swapped items, both fail.
        assertEquals(tabs.map { it.first.itemId }, (0 until menu.size()).map { menu.getItem(it).itemId })
        // This is null when no SearchFragment exists, as on the dashboard run. Every title then
        // differs from it, and since onSearch is false on those tabs, the title check still
        // passes.
        val searchTitle = home.supportFragmentManager.fragments.filterIsInstance<SearchFragment>().firstOrNull()?.viewModel?.screenTitle
        // Starting from the last tab makes each pick a change of selection. The first tab comes
        // last, after others were picked, so no pick just reselects the checked item.
        for ((tab, type) in tabs.reversed()) {
            home.binding.bottomNavigation.selectedItemId = tab.itemId
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue("$tab shows ${home.activeFragment}", type.isInstance(home.activeFragment) && home.activeFragment.isVisible)
            val onSearch = tab == SyncDirection.GLOBAL_SEARCH
            // !! fails the test outright if the layout lacks the back view. Otherwise, visibility
            // must match being on the search tab.
            assertEquals("$tab's back arrow", onSearch, home.findViewById<View>(R.id.home_fragment_toolbar_back)!!.visibility == View.VISIBLE)
            assertEquals("$tab's title", onSearch, home.toolbarBinding.titleView.text.toString() == searchTitle)
        }
        // The activity is returned so the caller can keep driving it, as the search back-arrow
        // steps do.
        return home
    }

    companion object {
        /**
         * Shared by every test in the class: BeforeClass starts it once and AfterClass stops it,
         * so each test adds its own user to the same server.
         */
        val backend = AppBackend("127.0.23.73")

        @BeforeClass @JvmStatic
        fun startTheServer() = backend.start()

        @AfterClass @JvmStatic
        fun stopTheServer() = backend.stop()
    }
}
