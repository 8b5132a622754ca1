/*
 * Drives a page's detail activity under Robolectric against a shared local backend: the server
 * gets a viewer, an author, a page with a timeline app and a story carrying two segment names, and
 * the activity is opened for that page. The test walks the fragment tree until the feeds fragment
 * has loaded its tabs, selects the second tab, and searches the timeline fragments' TextViews for
 * the joined segment names. It clicks that text and waits for the dialog fragment tagged
 * "segments", whose list must show each name.
 */
package app.segments

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.test.core.app.ApplicationProvider
import app.di.ServiceContainer
import app.timeline.AppBackend
import app.timeline2.TimelineFragment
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
 * A story on a page's timeline names its audience, the segments it targets (from the server stand-in), in its header;
 * a tap there lists them in the segments dialog.
 */
@RunWith(RobolectricTestRunner::class)
class StorySegmentsTest {

    @Test
    fun aStorysHeaderListsItsTargetSegmentsOnATap() {
        // The signed-in viewer and the story's author are separate accounts.
        val user = backend.server.addUser("eve@example.com", "secret")
        val author = backend.server.addUser("finn@example.com", "secret")
        val page = backend.server.pageSubscriptions.add("Sales")
        backend.server.senderApps.add(page.id, "timeline", "Timeline")
        val story = backend.server.timeline.add(author, "New price list", listOf(page.id), type = "story-post")
        // The segments are appended after the story is created; the header is expected to join
        // them in this order with ", ".
        story.segments += listOf("Sales team", "Berlin office")
        val app = ApplicationProvider.getApplicationContext<CoyoApplication>()
        // The cast throws ClassCastException if the application's generated component does not
        // implement ServiceContainer.
        backend.signIn(app.generatedComponent() as ServiceContainer, user)

        val intent = Intent(app, PageSubscriptionDetailActivity::class.java).putExtra("pageItemId", page.id)
        val details = Robolectric.buildActivity(PageSubscriptionDetailActivity::class.java, intent).setup().visible().get()
        val feeds = await {
            // Only a feeds fragment with a view and a non-empty tab adapter matches, so the tab
            // selected below exists; nested fragments are reached through all.
            all(details.supportFragmentManager).filterIsInstance<NewsFeedsFragment>()
                .firstOrNull { it.view != null && it.feedsTabAdapter.apps.isNotEmpty() }
        }
        // getTabAt returns null when there are fewer than two tabs, and !! then fails the test.
        feeds.binding.tabLayout.getTabAt(1)!!.select()
        val audience = await {
            // Each poll lays the window out again so that the pager creates the timeline page and
            // its rows before the search.
            layout(details.window.decorView)
            // The match is exact on the joined text: "Sales team" + ", " + "Berlin office".
            all(details.supportFragmentManager).filterIsInstance<TimelineFragment>().mapNotNull { it.view }
                .flatMap { texts(it) }.firstOrNull { text -> text.text.toString() == "Sales team, Berlin office" }
        }
        audience.performClick()

        val dialog = await {
            shadowOf(Looper.getMainLooper()).idle()
            // as? gives null while the dialog is not yet added, so await keeps polling instead of
            // throwing.
            details.supportFragmentManager.findFragmentByTag("segments") as? SegmentsFragment
        }
        val list = dialog.binding.imageList
        // Without this layout the list has no child rows, and texts would return nothing.
        layout(list)
        // Every TextView in the rows, in view order, must be one of the two names; an extra text
        // view in a row would lengthen the list and fail the test.
        assertEquals(listOf("Sales team", "Berlin office"), texts(list).map { it.text.toString() })
    }

    /**
     * Depth first, each fragment before its children; an empty manager contributes nothing.
     */
    private fun all(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    /**
     * TextView subclasses such as Button also count; leaf views of other types contribute nothing.
     */
    private fun texts(view: View): List<TextView> = when (view) {
        is TextView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Lays the view out at a phone's size (the pager and the lists create their rows on layout). */
    private fun layout(view: View) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
    }

    /** Runs the main looper until [value] gives something (the loads answer on other threads; a busy machine took 5 s). */
    private fun <T> await(value: () -> T?): T {
        // Wall-clock deadline: the loop polls every 25 ms, so a value that never arrives costs a
        // full minute before the error.
        val deadline = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            // A non-null result returns at once; null keeps polling.
            value()?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("nothing came within 60 s")
    }

    companion object {
        /**
         * Server data added by one test stays for the next, because every test in the class uses
         * this single backend.
         */
        val backend = AppBackend("127.0.17.61")

        @BeforeClass @JvmStatic
        fun startTheServer() = backend.start()

        /**
         * Runs once, after the last test of the class.
         */
        @AfterClass @JvmStatic
        fun stopTheServer() = backend.stop()
    }
}
