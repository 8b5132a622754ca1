package app.pages

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.databinding.AdapterItemPageBinding
import app.di.ServiceContainer
import app.menu.MenuNavigationFragment
import app.timeline.AppBackend
import com.google.android.material.tabs.TabLayout
import com.quaranix.messenger.android.CoyoApplication
import com.quaranix.messenger.android.R
import com.quaranix.messenger.android.feature.home.HomeActivity
import com.quaranix.messenger.android.feature.search.SearchActivity
import com.quaranix.messenger.android.feature.search.SearchDomain
import com.quaranix.messenger.android.feature.pagesubscription.PageSubscriptionActivity
import com.quaranix.messenger.android.feature.pagesubscriptiondetail.PageSubscriptionDetailActivity
import com.quaranix.messenger.android.feature.pagesubscriptiondetail.actionButton
import app.model2.Page
import home.SyncDirection
import kotlinx.coroutines.job
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.BackendServer

/**
 * The pages list as the menu's pages row opens it: its "all pages" tab lists the server stand-in's pages
 * by name, a row's subscribe button subscribes the user to that page on the server, and a row opens the
 * page's details, whose follow button subscribes too, and a second tap unsubscribes.
 */
@RunWith(RobolectricTestRunner::class)
class PagesScreenTest {

    @Test
    fun theAllPagesTabListsTheServersPagesAndSubscribes() {
        val user = backend.server.addUser("ada@example.com", "secret")
        backend.server.pageSubscriptions.add("Kitchen news")
        val gardening = backend.server.pageSubscriptions.add("Gardening")
        val (screen, list) = openAllPages(user)
        val rows = await { layout(screen.window.decorView); (list.adapter as PageListAdapter).currentList?.takeIf { it.size == 2 } }
        assertEquals(listOf("Gardening", "Kitchen news"), rows.map { (it as PageItem).page.name })

        // The first row's subscribe button.
        val row = await { layout(screen.window.decorView); list.findViewHolderForAdapterPosition(0) }
        DataBindingUtil.getBinding<AdapterItemPageBinding>(row.itemView)!!.actionButton.performClick()
        assertTrue(await { (gardening.id in backend.server.pageSubscriptions.subscriptionsOf(user.id)).takeIf { it } })
    }

    @Test
    fun aPagesRowOpensItsDetailsWhoseFollowButtonSubscribes() {
        val user = backend.server.addUser("bea@example.com", "secret")
        val choir = backend.server.pageSubscriptions.add("Choir")
        val (screen, list) = openAllPages(user)
        val row = await { layout(screen.window.decorView); list.findViewHolderForAdapterPosition(0) }
        row.itemView.performClick()
        val intent = await { shadowOf(screen).nextStartedActivity }
        assertEquals(PageSubscriptionDetailActivity::class.java.name, intent.component!!.className)
        assertEquals(choir.id, intent.getStringExtra("pageItemId"))

        val details = Robolectric.buildActivity(PageSubscriptionDetailActivity::class.java, intent).create().start().get()
        assertEquals("Choir", await { details.viewModel.pageData.value?.name })
        // The list stored the page already; the tap waits for the screen's own load of it (with its subscription),
        // whose answer, read before the tap, would else be stored over the tap's.
        await { details.viewModel.coroutineContext.job.children.none().takeIf { it } }
        details.binding.actionButton.performClick()
        assertTrue(await { (choir.id in backend.server.pageSubscriptions.subscriptionsOf(user.id)).takeIf { it } })
        // Once the page shows as followed, a second tap stops following it.
        await { details.viewModel.pageData.value?.subscribed?.takeIf { it } }
        details.binding.actionButton.performClick()
        assertTrue(await { (choir.id !in backend.server.pageSubscriptions.subscriptionsOf(user.id)).takeIf { it } })
    }

    @Test
    fun theToolbarsSearchIconOpensThePagesSearch() {
        val (screen, _) = openAllPages(backend.server.addUser("cid@example.com", "secret"))
        screen.findViewById<View>(R.id.toolbar_binding_3)!!.performClick()
        val intent = await { shadowOf(screen).nextStartedActivity }
        assertEquals(SearchActivity::class.java.name, intent.component!!.className)
        assertEquals(SearchDomain.PAGE, intent.getSerializableExtra("searchDomain"))
    }

    /** Signs [user] in, opens the pages list as the menu tab's pages row does, and picks its "all pages" tab; returns its list. */
    private fun openAllPages(user: BackendServer.User): Pair<PageSubscriptionActivity, RecyclerView> {
        val c = ApplicationProvider.getApplicationContext<CoyoApplication>().generatedComponent() as ServiceContainer
        backend.server.globalPermissions[user.id] = listOf("ACCESS_PAGES")
        val prefs = backend.signIn(c, user)
        // What the app's settings sync stores: the user may see pages.
        prefs.preferences.getStringSet("global_permissions", emptySet()).set(setOf("ACCESS_PAGES"))

        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.binding.bottomNavigation.selectedItemId = SyncDirection.MORE.itemId
        shadowOf(Looper.getMainLooper()).idle()
        while (shadowOf(home).nextStartedActivity != null) continue
        (home.activeFragment as MenuNavigationFragment).binding.menuNavigationPages.root.performClick()
        val intent = await { shadowOf(home).nextStartedActivity }
        assertEquals(PageSubscriptionActivity::class.java.name, intent.component!!.className)
        val screen = Robolectric.buildActivity(PageSubscriptionActivity::class.java, intent).setup().get()

        find(TabLayout::class.java, screen.window.decorView)!!.getTabAt(1)!!.select()
        val all = await {
            layout(screen.window.decorView)
            screen.supportFragmentManager.fragments.filterIsInstance<PagesListFragment>()
                .firstOrNull { it.viewModel.localType == Page.Companion.PageLocalType.ALL && it.view != null }
        }
        return screen to find(RecyclerView::class.java, all.requireView())!!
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
        val backend = AppBackend("127.0.16.63")

        @BeforeClass @JvmStatic
        fun startTheServer() = backend.start()

        @AfterClass @JvmStatic
        fun stopTheServer() = backend.stop()
    }
}
