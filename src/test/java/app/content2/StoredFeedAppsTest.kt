/*
 * Opens a page's detail screen twice against an AppBackend shared by the class, once with its
 * server running and once after shutting it down, and compares the app tabs shown both times. The
 * server gets a user, a page subscription and two sender apps for it, and the user is signed in
 * through the app's ServiceContainer. tabs uses await to poll the main looper until a
 * NewsFeedsFragment anywhere in the fragment tree shows apps. It returns their names without the
 * all-apps and page-info entries.
 */
package app.content2

import android.content.Intent
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.test.core.app.ApplicationProvider
import app.di.ServiceContainer
import app.timeline.AppBackend
import com.quaranix.messenger.android.CoyoApplication
import com.quaranix.messenger.android.feature.home.news.NewsFeedsFragment
import com.quaranix.messenger.android.feature.pagesubscriptiondetail.PageSubscriptionDetailActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A page's feed stores the apps it loads (AppRepository.getFeedApps): opened again while the server can't be
 * reached, it shows the stored apps as its tabs.
 */
@RunWith(RobolectricTestRunner::class)
class StoredFeedAppsTest {

    /**
     * The first opening loads the apps from the server; after shutdown only what the app kept from
     * that opening can produce the second list.
     */
    @Test
    fun aPagesFeedShowsItsStoredAppsWhenTheServerCantBeReached() {
        val user = backend.server.addUser("eve@example.com", "secret")
        val page = backend.server.pageSubscriptions.add("Orchestra")
        // The two apps are added in this order, and the tabs are expected in the same order.
        backend.server.senderApps.add(page.id, "timeline", "Timeline")
        backend.server.senderApps.add(page.id, "blog", "Programme")
        val app = ApplicationProvider.getApplicationContext<CoyoApplication>()
        backend.signIn(app.generatedComponent() as ServiceContainer, user)
        val intent = Intent(app, PageSubscriptionDetailActivity::class.java).putExtra("pageItemId", page.id)

        val first = Robolectric.buildActivity(PageSubscriptionDetailActivity::class.java, intent).setup().visible()
        assertEquals(listOf("Timeline", "Programme"), tabs(first.get()))
        // The first screen is destroyed before the server stops, so the second opening cannot
        // reuse its fragments.
        first.pause().stop().destroy()

        // From here the server can't be reached; the companion's stop still runs after the class.
        backend.server.shutdown()
        val again = Robolectric.buildActivity(PageSubscriptionDetailActivity::class.java, intent).setup().visible()
        assertEquals(listOf("Timeline", "Programme"), tabs(again.get()))
        again.pause().stop().destroy()
    }

    /** The names of the feed's app tabs (between "all apps" and the page's info), once it shows them. */
    private fun tabs(details: PageSubscriptionDetailActivity): List<String?> = await {
        // Searches every fragment, nested ones included, for a NewsFeedsFragment whose view exists
        // and whose adapter holds apps; await returns the first match.
        all(details.supportFragmentManager).filterIsInstance<NewsFeedsFragment>()
            .firstOrNull { it.view != null && it.feedsTabAdapter.apps.isNotEmpty() }
    }.feedsTabAdapter.apps.filter { it.key != "all_apps" && it.key != "page_info" }.map { it.displayName }

    /**
     * Depth first: each fragment comes before the fragments of its own child manager.
     */
    private fun all(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    /** Runs the main looper until [value] gives something (the loads answer on other threads). */
    private fun <T> await(value: () -> T?): T {
        // Polls for at most 60 seconds: idling the main looper delivers posted results, and the 25
        // ms sleep lets background loads advance between polls.
        val deadline = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("nothing came within 60 s")
    }

    companion object {
        /**
         * One AppBackend at a fixed loopback address serves every test in the class, started
         * before the first and stopped after the last.
         */
        val backend = AppBackend("127.0.21.30")

        @BeforeClass @JvmStatic
        fun startTheServer() = backend.start()

        @AfterClass @JvmStatic
        fun stopTheServer() = backend.stop()
    }
}
