/*
 * Starts the app the way its launcher icon does, follows each activity it starts until the home
 * screen appears, and checks that the timeline fragment's page state holds one of the three
 * time-of-day greetings for "Ada". The stored first name is " Ada ", so a greeting built from it
 * unchanged would not match. Before launching, the test writes the same permissions and feature
 * flag into the server and the local preferences. It also writes the user's own contact on a
 * separate thread and joins that thread.
 */
package app.timeline2

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.di.ServiceContainer
import app.model2.Contact
import app.timeline.AppBackend
import com.quaranix.messenger.android.CoyoApplication
import com.quaranix.messenger.android.R
import com.quaranix.messenger.android.feature.home.HomeActivity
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

/** The personal timeline greets the signed-in user by first name above its list. */
@RunWith(RobolectricTestRunner::class)
class TimelineWelcomeTest {

    /**
     * Every controller the launch loop builds, in start order, so that closeTheApp can tear each
     * one down.
     */
    private val activities = mutableListOf<ActivityController<out Activity>>()

    @After
    fun closeTheApp() {
        // Reversed so that the last activity started, the home screen, is destroyed before the
        // ones that launched it. Idling afterwards runs the callbacks that destruction posts
        // before the next test begins.
        activities.reversed().forEach { it.pause().stop().destroy() }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theTimelineShowsTheUsersGreeting() {
        val user = backend.server.addUser("ada@example.com", "secret")
        val app = ApplicationProvider.getApplicationContext<CoyoApplication>()
        val c = app.generatedComponent() as ServiceContainer
        val access = listOf("ACCESS_PERSONAL_TIMELINE", "ENGAGE_TIMELINE_ENABLED")
        // The same two permissions go to both sides, so the timeline is allowed whether the app
        // reads them from the server or from the preferences.
        backend.server.globalPermissions[user.id] = access
        backend.server.features["personalized_dashboard"] = true
        val prefs = backend.signIn(c, user)
        prefs.preferences.getStringSet("global_permissions", emptySet()).set(access.toSet())
        prefs.preferences.getBoolean("personalized_dashboard", false).set(true)
        // Together with the flags above, this lets the home screen's active fragment become the
        // TimelineFragment that is awaited below.
        prefs.homeScreenMode = "TIMELINE"
        // The user's own contact, as the contact sync stores it.
        Thread { c.database.get().contactDao3().upsertAll(listOf(Contact(user.id, firstName = " Ada ", lastName = "Byron",
            displayName = "Ada Byron", active = true, displayNameInitials = "AB"))) }.apply { start(); join() }

        // Started as a tap on the launcher icon does, following each activity that it starts.
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        // Null is not a HomeActivity, so the loop body runs at least once.
        var activity: Activity? = null
        // Each pass builds the activity named by the current intent. For example, a launcher
        // screen that forwards to home takes two passes: first the launcher screen, then
        // HomeActivity.
        while (activity !is HomeActivity) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent!!.component!!.className) as Class<Activity>
            activities += Robolectric.buildActivity(type, intent).setup()
            activity = activities.last().get()
            // The next intent is whatever this activity started; one that starts nothing fails the
            // test after 60 s.
            if (activity !is HomeActivity) intent = await { shadowOf(activity).nextStartedActivity }
        }
        // The fragment can attach after setup returns, so it is awaited rather than read once.
        val timeline = await { activity.activeFragment as? TimelineFragment }

        // Any of the three greetings is accepted, so the result does not depend on the hour at
        // which the test runs.
        val greetings = listOf(R.string.home_greeting_morning, R.string.home_greeting_afternoon, R.string.home_greeting_evening)
            .map { app.getString(it, "Ada") }
        // takeIf makes an empty page state count as not yet loaded, so await keeps polling.
        assertTrue(await { timeline.viewModel.pageState.value?.takeIf { it.isNotEmpty() } } in greetings)
        assertTrue(timeline.binding.composeView.hasComposition)
    }

    /** Runs the main looper until [value] gives something (the loads answer on other threads). */
    private fun <T> await(value: () -> T?): T {
        // A 60,000 ms budget; at 25 ms per pass this is at most about 2,400 polls.
        val deadline = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < deadline) {
            // Idling delivers the results that other threads have posted to the main thread before
            // the value is read.
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("nothing came within 60 s")
    }

    companion object {
        /**
         * A single backend is shared by the whole class: it starts before the first test and stops
         * after the last.
         */
        val backend = AppBackend("127.0.24.40")

        @BeforeClass @JvmStatic
        fun startTheServer() = backend.start()

        @AfterClass @JvmStatic
        fun stopTheServer() = backend.stop()
    }
}
