package reportuser

import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.di.ServiceContainer
import app.timeline.AppBackend
import com.quaranix.messenger.android.CoyoApplication
import com.quaranix.messenger.android.feature.contactdetails.report.ReportUserActivity
import java.time.Duration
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
 * Reporting a colleague from the profile's menu: ReportUserActivity, opened with the extras the profile
 * puts, gets its view model from Hilt's map; the typed message reaches the server stand-in's
 * /api/reports as a report on that user, and the screen closes.
 */
@RunWith(RobolectricTestRunner::class)
class ReportUserTest {

    @Test
    fun aReportOnTheProfilesUserReachesTheServer() {
        val user = backend.server.addUser("ada@example.com", "secret")
        val bob = backend.server.addUser("bob@example.com", "secret")

        val app = ApplicationProvider.getApplicationContext<CoyoApplication>()
        val c = app.generatedComponent() as ServiceContainer
        backend.signIn(c, user)

        // As the profile's report menu item opens it.
        val intent = Intent(app, ReportUserActivity::class.java).putExtra("reportUserOrPost", true).putExtra("contactId", bob.id)
        val activity = Robolectric.buildActivity(ReportUserActivity::class.java, intent).setup().visible().get()
        val viewModel = activity.viewModel.value
        await { viewModel.state.value.uiModel.title.takeIf { it.isNotEmpty() } }
        assertEquals(app.getString(com.quaranix.messenger.android.R.string.report_user_title), viewModel.state.value.uiModel.title)

        viewModel.updateMessage("Sends spam links")
        viewModel.submit()
        await { viewModel.state.value.status as? ReportSent }

        val report = backend.server.timeline.reports.single()
        assertEquals(bob.id to "user", report.targetId to report.targetType)
        assertEquals("Sends spam links", report.message)
        assertEquals(user.id, report.reporterId)
        // The done message shows and the screen closes.
        assertTrue(await { activity.isFinishing.takeIf { it } })
    }

    /** Runs the main looper until [value] gives a result. */
    private fun <T> await(value: () -> T?): T {
        repeat(200) {
            // Compose draws on the choreographer's frames: the main looper's clock moves on a frame at a time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            value()?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("nothing came within 5 s")
    }

    companion object {
        val backend = AppBackend("127.0.22.26")

        @BeforeClass @JvmStatic
        fun startTheServer() = backend.start()

        @AfterClass @JvmStatic
        fun stopTheServer() = backend.stop()
    }
}
