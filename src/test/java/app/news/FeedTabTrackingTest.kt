/*
 * Signs a user in against a local backend, opens a page's details screen with a timeline and a
 * blog app, and moves from the timeline tab to the next one. It then reads the pending analytics
 * rows until the timeline app's visit appears. Steps are ordered: the server gets the licence and
 * feature flag before sign-in, the feature check must finish before the screen opens, and the
 * screen must show its tabs before any are selected. The companion's backend serves the whole
 * class, and await pumps the main looper between polls.
 */
package app.news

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
import com.quaranix.messenger.android.io.model.send.AnalyticsEventType
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The feed tabs of a page's details (PagerTrackingCallback): leaving a tab records the visit of its app, from
 * the tab's selection to its leaving, as an analytics event while the instance holds the analytics licence.
 */
@RunWith(RobolectricTestRunner::class)
class FeedTabTrackingTest {

    @Test
    fun leavingAFeedTabRecordsTheVisitOfItsApp() {
        val user = backend.server.addUser("gus@example.com", "secret")
        val page = backend.server.pageSubscriptions.add("Runners")
        val timelineApp = backend.server.senderApps.add(page.id, "timeline", "Timeline")
        backend.server.senderApps.add(page.id, "blog", "Races")
        // Both the licence and the feature flag are on the server before sign-in, so the feature
        // check below can store them.
        backend.server.licensedFeatures += "analytics"
        backend.server.features["analytics"] = true
        val app = ApplicationProvider.getApplicationContext<CoyoApplication>()
        val container = app.generatedComponent() as ServiceContainer
        val prefs = backend.signIn(container, user)
        // The start's feature check stores the licence.
        app.permissionManager.checkPermissions { }
        // The check answers on another thread, so the screen opens only after the preferences
        // report the feed as enabled.
        await { prefs.isFeedEnabled().takeIf { it } }

        val intent = Intent(app, PageSubscriptionDetailActivity::class.java).putExtra("pageItemId", page.id)
        val details = Robolectric.buildActivity(PageSubscriptionDetailActivity::class.java, intent).setup().visible()
        // Returns null until a feeds fragment has a view and a non-empty app list, so await keeps
        // polling while the apps load.
        val feeds = await {
            all(details.get().supportFragmentManager).filterIsInstance<NewsFeedsFragment>()
                .firstOrNull { it.view != null && it.feedsTabAdapter.apps.isNotEmpty() }
        }
        // Selecting tab 1 starts the timeline app's visit, and selecting tab 2 leaves it, which is
        // what records the event.
        feeds.binding.tabLayout.getTabAt(1)!!.select()
        assertEquals("timeline", feeds.appResponse?.key)
        feeds.binding.tabLayout.getTabAt(2)!!.select()

        val tracker = container.createSyncRepository()
        val visit = await {
            var events: List<app.model2.AnalyticsEntity> = emptyList()
            // The suspend DAO read runs under runBlocking on a worker thread, and join waits for
            // it before the rows are checked.
            thread { events = runBlocking { tracker.dao.fetchAllPendingAnalytics() } }.join()
            // Rows for other apps are ignored; null keeps await polling until the timeline app's
            // row is stored.
            events.firstOrNull { it.id == timelineApp.id }
        }
        assertEquals(AnalyticsEventType.APP, visit.eventType)
        // Holds only when from is at least 1 and no later than to; for example, from 5 with to 3
        // fails.
        assertTrue(visit.from in 1..visit.to)
        details.pause().stop().destroy()
    }

    /**
     * Depth-first: each fragment, then its child fragments, recursively, so nested feed fragments
     * are found.
     */
    private fun all(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    /** Runs the main looper until [value] gives something (the loads answer on other threads). */
    private fun <T> await(value: () -> T?): T {
        // With 25 ms sleeps, this allows at most about 60_000 / 25 = 2400 polls, fewer when idling
        // the looper takes time.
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
         * One backend serves every test in the class: it is started before the first test and
         * stopped after the last.
         */
        private val backend = AppBackend("127.0.20.52")

        @BeforeClass @JvmStatic
        fun startTheServer() = backend.start()

        @AfterClass @JvmStatic
        fun stopTheServer() = backend.stop()
    }
}
