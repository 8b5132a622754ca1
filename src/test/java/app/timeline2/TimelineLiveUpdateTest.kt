/*
 * Checks that a new post pushed over the websocket reaches the personal timeline's paged list
 * while the home screen stays open. The test adds two users to the backend server and grants the
 * timeline permissions on the server and in the signed-in app's preferences. It also hands the
 * app's service bind a Robolectric-built WebSocketService. It then follows the launcher's chain of
 * activities to HomeActivity and observes the timeline fragment's list. It adds the post only
 * after the server reports a subscriber on the item-created topic. The await helper polls by
 * idling the main looper, since loads and socket traffic run on other threads.
 */
package app.timeline2

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.paging.PagedList
import androidx.test.core.app.ApplicationProvider
import app.chat.TimelineUIListItem
import app.di.ServiceContainer
import app.timeline.AppBackend
import com.quaranix.messenger.android.CoyoApplication
import com.quaranix.messenger.android.feature.home.HomeActivity
import com.quaranix.messenger.android.io.network.WebSocketService
import android.content.ComponentName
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

/** The open personal timeline takes in a colleague's new post as the websocket tells of it, without a refresh. */
@RunWith(RobolectricTestRunner::class)
class TimelineLiveUpdateTest {

    private val activities = mutableListOf<ActivityController<out Activity>>()
    private lateinit var service: ServiceController<WebSocketService>

    @After
    fun closeTheApp() {
        // Activities are torn down in reverse start order, so HomeActivity goes before the
        // activities that launched it.
        activities.reversed().forEach { it.pause().stop().destroy() }
        // The service is unbound before it is destroyed, the order a bound service's lifecycle
        // follows.
        service.get().onUnbind(Intent())
        service.destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aColleaguesNewPostAppearsInTheOpenTimeline() {
        val user = backend.server.addUser("ada@example.com", "secret")
        val colleague = backend.server.addUser("bob@example.com", "secret")
        val app = ApplicationProvider.getApplicationContext<CoyoApplication>()
        // The user sees the personal timeline, which the home screen opens on.
        val access = listOf("ACCESS_PERSONAL_TIMELINE", "ENGAGE_TIMELINE_ENABLED")
        backend.server.globalPermissions[user.id] = access
        backend.server.features["personalized_dashboard"] = true
        val prefs = backend.signIn(app.generatedComponent() as ServiceContainer, user)
        // The app's stored permissions and feature flag are set to match what the server was given
        // above.
        prefs.preferences.getStringSet("global_permissions", emptySet()).set(access.toSet())
        prefs.preferences.getBoolean("personalized_dashboard", false).set(true)
        prefs.homeScreenMode = "TIMELINE"
        // Robolectric runs no bound service itself: the app's bind is handed the websocket service's binder.
        service = Robolectric.buildService(WebSocketService::class.java).create()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, WebSocketService::class.java), service.get().onBind(Intent()))

        // Started as a tap on the launcher icon does, following each activity that it starts.
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var activity: Activity? = null
        // Each pass builds the activity named by the current intent and, unless it is
        // HomeActivity, waits for the intent it starts next; a chain that never reaches
        // HomeActivity fails once await's 60 s run out.
        while (activity !is HomeActivity) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent!!.component!!.className) as Class<Activity>
            activities += Robolectric.buildActivity(type, intent).setup()
            activity = activities.last().get()
            if (activity !is HomeActivity) intent = await { shadowOf(activity).nextStartedActivity }
        }
        val timeline = await { activity.activeFragment as? TimelineFragment }
        var rows: PagedList<TimelineUIListItem>? = null
        // Observing on the fragment's view lifecycle keeps the list active while the view exists;
        // rows holds the latest paged list.
        timeline.viewModel.timelineItems.observe(timeline.viewLifecycleOwner) { rows = it }
        await { rows }
        // A post added before the socket subscribes would be pushed to nobody, so the test waits
        // for at least one subscriber.
        await { backend.server.subscribers("/user/topic/timeline.item.created").takeIf { it > 0 } }

        val post = backend.server.timeline.add(colleague, "Cake in the kitchen", listOf(user.id))
        // await returns only a non-null list that holds the post, so the assertion passes once the
        // post arrives; otherwise await throws.
        assertTrue(await { rows?.takeIf { list -> list.any { it.timelineItem.itemId == post.id } } }.isNotEmpty())
    }

    /** Runs the main looper until [value] gives something (the loads and the socket answer on other threads). */
    private fun <T> await(value: () -> T?): T {
        // Each pass idles the looper, checks the value and sleeps 25 ms, so there are at most
        // about 2400 passes before the deadline.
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
         * One server is shared by every test in the class; it is started before the first test and
         * stopped after the last.
         */
        val backend = AppBackend("127.0.18.111")

        @BeforeClass @JvmStatic
        fun startTheServer() = backend.start()

        @AfterClass @JvmStatic
        fun stopTheServer() = backend.stop()
    }
}
