package dashboard

import android.os.Looper
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.di.ServiceContainer
import app.timeline.AppBackend
import com.quaranix.messenger.android.CoyoApplication
import com.quaranix.messenger.android.feature.home.HomeActivity
import com.quaranix.messenger.android.feature.launchpad.LaunchpadActivity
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
 * The home screen's dashboard shows the launchpad section where the server's settings switch the launchpad on and
 * the user may use it; a tap on the section opens the launchpad screen.
 */
@RunWith(RobolectricTestRunner::class)
class DashboardLaunchpadTest {

    @Test
    fun theDashboardsLaunchpadSectionOpensTheLaunchpad() {
        val user = backend.server.addUser("ada@example.com", "secret")
        backend.server.settings["launchpadActive"] = "true"
        backend.server.features["personalized_dashboard"] = true
        backend.server.globalPermissions[user.id] = listOf("ACCESS_LAUNCHPAD")
        backend.server.dashboardOrder += Triple("d1", "launchpad", true)
        backend.server.launchpad += BackendServer.LaunchpadCategory("c1", "Tools", mutableListOf(
            BackendServer.LaunchpadLink("l1", "Travel Desk", "https://travel.example.org/")))
        val app = ApplicationProvider.getApplicationContext<CoyoApplication>()
        val prefs = backend.signIn(app.generatedComponent() as ServiceContainer, user)
        // What the application's start loads for a signed-in user: the settings, the permissions and the features.
        app.settingsManager.refresh()
        app.permissionManager.refresh()
        app.permissionManager.checkPermissions { }
        await { prefs.preferences.getBoolean("launchpad_active", false).get().takeIf { it } }
        await { prefs.preferences.getBoolean("personalized_dashboard", false).get().takeIf { it } }
        await { prefs.getGlobalPermissions().takeIf { "ACCESS_LAUNCHPAD" in it } }

        val home = Robolectric.buildActivity(HomeActivity::class.java).create().start().get()
        val dashboard = home.supportFragmentManager.fragments.filterIsInstance<DashboardFragment>().single()
        val section = await { dashboard.view?.findViewWithTag<TextView>("launchpad") }
        section.performClick()
        val started = await { shadowOf(home).nextStartedActivity?.takeIf { it.component != null } }
        assertEquals(LaunchpadActivity::class.java.name, started.component!!.className)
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
        val backend = AppBackend("127.0.17.81")

        @BeforeClass @JvmStatic
        fun startTheServer() = backend.start()

        @AfterClass @JvmStatic
        fun stopTheServer() = backend.stop()
    }
}
