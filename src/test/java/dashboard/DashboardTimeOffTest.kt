package dashboard

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import app.di.ServiceContainer
import app.timeline.AppBackend
import com.quaranix.messenger.android.CoyoApplication
import com.quaranix.messenger.android.feature.home.HomeActivity
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.BackendServer

/**
 * The home screen's dashboard shows the time-off section's cards for a user whom the HR integration knows: the
 * day-off balance and the next absence (the nearest approved or requested one that has not ended).
 */
@RunWith(RobolectricTestRunner::class)
class DashboardTimeOffTest {

    @Test
    fun theTimeOffSectionShowsTheBalanceAndTheNextAbsence() {
        val user = backend.server.addUser("ada@example.com", "secret")
        backend.server.features["personalized_dashboard"] = true
        backend.server.features["user_directory_hris"] = true
        backend.server.dashboardOrder += Triple("d1", "time-off", true)
        val start = System.currentTimeMillis() + 86_400_000L
        backend.server.timeOff[user.id] = BackendServer.TimeOff(12.5).apply {
            entries.add("""{"userId":"${user.id}","units":"DAYS","amount":3.0,"startTime":$start,"endTime":${start + 86_400_000L},"status":"APPROVED"}""")
            // Earlier ones that are not next: a refused request and an absence that has ended.
            entries.add("""{"userId":"${user.id}","units":"DAYS","amount":1.0,"startTime":${start - 3_600_000L},"endTime":$start,"status":"REJECTED"}""")
            entries.add("""{"userId":"${user.id}","units":"DAYS","amount":5.0,"startTime":0,"endTime":1,"status":"APPROVED"}""")
        }
        val app = ApplicationProvider.getApplicationContext<CoyoApplication>()
        val prefs = backend.signIn(app.generatedComponent() as ServiceContainer, user)
        app.permissionManager.checkPermissions { }
        await { prefs.preferences.getBoolean("key_has_hr_integrated", false).get().takeIf { it } }
        await { prefs.preferences.getBoolean("personalized_dashboard", false).get().takeIf { it } }

        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().visible().get()
        val texts = await { texts(home.window.decorView).takeIf { "12.5 days" in it } }
        assertTrue(texts.containsAll(listOf("Days off", "You still have days off left", "Next absence", "3 days off start on")))
        // The absence's length leads into its dates: "3 days off start on", then "20 Dec – 22 Dec".
        val length = texts.indexOf("3 days off start on")
        assertTrue(texts.toString(), texts.getOrNull(length + 1).orEmpty().contains(" – "))
    }

    /** The texts of the screen's Compose content, laid out first as Compose's test rule does. */
    private fun texts(view: View): List<String> = (view as? ViewRootForTest)?.let { root ->
        root.measureAndLayoutForTest()
        root.semanticsOwner.getAllSemanticsNodes(true).flatMap { node ->
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
        }
    } ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { texts(group.getChildAt(it)) } }.orEmpty()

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
        val backend = AppBackend("127.0.19.71")

        @BeforeClass @JvmStatic
        fun startTheServer() = backend.start()

        @AfterClass @JvmStatic
        fun stopTheServer() = backend.stop()
    }
}
