/*
 * Checks that a comment added on the backend while the details screen is open appears on it
 * through the websocket. The app's bind of WebSocketService is handed the binder of a service
 * built by Robolectric, and the screen is opened as ActivityNavigator opens it. The test waits for
 * the post's text and for a subscriber on /topic/comment, then adds the comment and polls the
 * laid-out views' texts for it. The screen and service controllers are fields so that
 * closeTheScreen can tear both down after the test.
 */
package app.timeline.details

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.deeplink.ActivityNavigator
import app.di.ServiceContainer
import app.timeline.AppBackend
import com.quaranix.messenger.android.CoyoApplication
import com.quaranix.messenger.android.feature.home.timeline.details.TimelineDetailsActivity
import com.quaranix.messenger.android.io.network.WebSocketService
import java.time.Duration
import kotlin.concurrent.thread
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController

/** The open details screen of a post takes in a colleague's new comment as the websocket tells of it, without a reload. */
@RunWith(RobolectricTestRunner::class)
class TimelineLiveCommentTest {

    /**
     * Set in the test and torn down in closeTheScreen.
     */
    private lateinit var details: ActivityController<TimelineDetailsActivity>
    private lateinit var service: ServiceController<WebSocketService>

    @After
    fun closeTheScreen() {
        // The screen goes first, then the hand-made bind is undone with onUnbind before the
        // service is destroyed. The final idle runs work that the teardown posted.
        details.pause().stop().destroy()
        service.get().onUnbind(Intent())
        service.destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aColleaguesNewCommentShowsOnTheOpenPost() {
        val app = ApplicationProvider.getApplicationContext<CoyoApplication>()
        val c = app.generatedComponent() as ServiceContainer
        val ada = backend.server.addUser("ada@example.com", "secret")
        val bob = backend.server.addUser("bob@example.com", "secret")
        offMain { backend.signIn(c, ada) }
        // Robolectric runs no bound service itself: the app's bind is handed the websocket service's binder.
        service = Robolectric.buildService(WebSocketService::class.java).create()
        // The component name must match the one the app binds; otherwise the app is handed no
        // binder.
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, WebSocketService::class.java), service.get().onBind(Intent()))
        val post = backend.server.timeline.add(bob, "Lunch at noon", listOf(ada.id))

        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        ActivityNavigator(host, host.cacheDir.path, c.appPreferences.get(), c.modelSyncer.get(),
            c.translationsRepositoryProvider.get(), c.createPreferencesStore()).openTimelineItem(post.id)
        details = Robolectric.buildActivity(TimelineDetailsActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        // Waiting for the post's text makes sure the screen has loaded before the socket check.
        await { texts(details.get()).takeIf { "Lunch at noon" in it } }
        // The comment is added only once the backend counts a subscriber on /topic/comment, so its
        // message is not sent before the screen listens.
        await { backend.server.subscribers("/topic/comment").takeIf { it > 0 } }

        backend.server.comments.add(bob, post.id, "timeline-item", "Count me in!")
        assertTrue("Count me in!" in await { texts(details.get()).takeIf { "Count me in!" in it } })
    }

    private fun texts(activity: Activity): List<String> {
        val root = activity.window.decorView
        // Lays out the whole window at 1080 by 1920 before reading it, so that views added since
        // the last pass, such as a new comment row, are in the tree.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, root.measuredWidth, root.measuredHeight)
        return texts(root)
    }

    /**
     * Collects the text of every TextView leaf, depth first; view groups add no text of their own.
     */
    private fun texts(view: View): List<String> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.text?.toString())

    /** Room and the network refuse the main thread: the test's own calls run on another. */
    private fun <T> offMain(block: () -> T): T {
        var result: Result<T>? = null
        // join waits for the block to finish and makes result visible here; getOrThrow then
        // rethrows any exception the block threw.
        thread { result = runCatching(block) }.join()
        return result!!.getOrThrow()
    }

    /** Runs the main looper, its clock moving on, until [value] gives something (the loads and the socket run on other threads). */
    private fun <T> await(value: () -> T?): T {
        val deadline = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < deadline) {
            // idleFor moves the looper's clock on by 25 ms each round so that delayed work runs
            // too, while the real sleep gives the load and socket threads time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25))
            value()?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("nothing came within 60 s")
    }

    companion object {
        /**
         * One backend serves the class; it is started once before its tests and stopped once after
         * them.
         */
        val backend = AppBackend("127.0.20.31")

        @BeforeClass @JvmStatic
        fun startTheServer() = backend.start()

        @AfterClass @JvmStatic
        fun stopTheServer() = backend.stop()
    }
}
