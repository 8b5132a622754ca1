package app.communities

import android.os.Looper
import androidx.databinding.DataBindingUtil
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.quaranix.messenger.android.R
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.databinding.ActionSheetBinding
import app.di.ServiceContainer
import app.menu.MenuNavigationFragment
import app.timeline.AppBackend
import com.google.android.material.tabs.TabLayout
import com.quaranix.messenger.android.CoyoApplication
import com.quaranix.messenger.android.feature.communities.CommunitiesListActivity
import com.quaranix.messenger.android.feature.communities.CommunityDetailsActivity
import com.quaranix.messenger.android.feature.home.HomeActivity
import com.quaranix.messenger.android.io.persistence.data.CommunityLocalType
import home.SyncDirection
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.BackendServer

/**
 * The communities list as the menu's communities row opens it: its invitations tab lists the communities
 * the server stand-in invited the user to, and the row's accept button joins the community on the server; a
 * community's row opens its details, loaded from the server.
 */
@RunWith(RobolectricTestRunner::class)
class CommunitiesScreenTest {

    @Test
    fun theInvitationsTabListsTheServersInvitationsAndAcceptingJoins() {
        val user = backend.server.addUser("ada@example.com", "secret")
        val garden = backend.server.communities.add("Garden club")
        backend.server.communities.add("Chess")
        backend.server.communities.invite(garden, user.id)
        val (screen, list) = openTab(user, CommunityLocalType.INVITATIONS)
        val rows = await { layout(screen.window.decorView); (list.adapter as CommunitiesAdapter).currentList?.takeIf { it.isNotEmpty() } }
        assertEquals(listOf("Garden club"), rows.map { (it as CommunityItem).community.name })
        // The tab's subtitle, as the translations give it.
        assertEquals("Choose your communities", (list.parent as View).findViewById<TextView>(R.id.subtitle)!!.text.toString())

        // The invitation's accept button.
        val row = await { layout(screen.window.decorView); list.findViewHolderForAdapterPosition(0) }
        DataBindingUtil.getBinding<ActionSheetBinding>(row.itemView)!!.primaryButton.performClick()
        assertEquals("APPROVED", await { backend.server.communities.statusOf(garden.id, user.id).takeIf { it == "APPROVED" } })
    }

    @Test
    fun aCommunitysRowOpensItsDetailsAsTheServerHasThem() {
        val user = backend.server.addUser("bea@example.com", "secret")
        val rowing = backend.server.communities.add("Rowing", "Early mornings on the river")
        val (screen, list) = openTab(user, CommunityLocalType.ALL)
        val rows = await { layout(screen.window.decorView); (list.adapter as CommunitiesAdapter).currentList?.takeIf { it.isNotEmpty() } }
        val position = rows.indexOfFirst { (it as CommunityItem).community.name == "Rowing" }
        await { layout(screen.window.decorView); list.findViewHolderForAdapterPosition(position) }.itemView.performClick()
        val intent = await { shadowOf(screen).nextStartedActivity }
        assertEquals(CommunityDetailsActivity::class.java.name, intent.component!!.className)
        assertEquals(rowing.id, intent.getStringExtra("communityIdOrSlug"))

        val details = Robolectric.buildActivity(CommunityDetailsActivity::class.java, intent).create().start().get()
        assertEquals("Early mornings on the river", await { details.binding.community?.description })
    }

    /** Signs [user] in, opens the communities list as the menu tab's communities row does, and picks the tab of [type]; returns its list. */
    private fun openTab(user: BackendServer.User, type: CommunityLocalType): Pair<CommunitiesListActivity, RecyclerView> {
        val c = ApplicationProvider.getApplicationContext<CoyoApplication>().generatedComponent() as ServiceContainer
        backend.server.globalPermissions[user.id] = listOf("ACCESS_WORKSPACES")
        val prefs = backend.signIn(c, user)
        // What the app's settings sync stores: the user may see communities.
        prefs.preferences.getStringSet("global_permissions", emptySet()).set(setOf("ACCESS_WORKSPACES"))

        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.binding.bottomNavigation.selectedItemId = SyncDirection.MORE.itemId
        shadowOf(Looper.getMainLooper()).idle()
        while (shadowOf(home).nextStartedActivity != null) continue
        (home.activeFragment as MenuNavigationFragment).binding.menuNavigationCommunities.root.performClick()
        val intent = await { shadowOf(home).nextStartedActivity }
        assertEquals(CommunitiesListActivity::class.java.name, intent.component!!.className)
        val screen = Robolectric.buildActivity(CommunitiesListActivity::class.java, intent).setup().get()

        find(TabLayout::class.java, screen.window.decorView)!!.getTabAt(type.ordinal)!!.select()
        val tab = await {
            layout(screen.window.decorView)
            screen.supportFragmentManager.fragments.filterIsInstance<CommunitiesFragment>()
                .firstOrNull { it.viewModel.localType == type && it.view != null }
        }
        return screen to find(RecyclerView::class.java, tab.requireView())!!
    }

    /** Lays the screen out at a phone's size (the pagers and lists create their rows on layout). */
    private fun layout(view: View) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
    }

    /** The first view of type [T] in [view]'s tree. */
    private fun <T : View> find(type: Class<T>, view: View): T? = when {
        type.isInstance(view) -> type.cast(view)
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(type, view.getChildAt(it)) }
        else -> null
    }

    /** Runs the main looper until [value] gives something (the loads answer on other threads). */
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
        /** The stand-in on its own loopback address, the domain the user types. */
        val backend = AppBackend("127.0.16.62")

        @BeforeClass @JvmStatic
        fun startTheServer() = backend.start()

        @AfterClass @JvmStatic
        fun stopTheServer() = backend.stop()
    }
}
