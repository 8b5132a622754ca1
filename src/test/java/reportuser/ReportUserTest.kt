package reportuser

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import app.timeline.AppBackend
import app.ui2.AppTheme
import com.quaranix.messenger.android.CoyoApplication
import com.quaranix.messenger.android.R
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
 * puts in a web session (a password login), gets its view model from Hilt's map; its send button stays off for too
 * short a message; the typed message reaches the server stand-in (/web/api/reports) as a report on that user, and the
 * screen closes.
 */
@RunWith(RobolectricTestRunner::class)
class ReportUserTest {

    @Test
    fun aReportOnTheProfilesUserReachesTheServer() {
        val user = backend.server.addUser("ada@example.com", "secret")
        val bob = backend.server.addUser("bob@example.com", "secret")

        val app = ApplicationProvider.getApplicationContext<CoyoApplication>()
        // A password login: a web session, whose calls go under /web (the report to /web/api/reports).
        backend.logIn(user)

        // As the profile's report menu item opens it.
        val intent = Intent(app, ReportUserActivity::class.java).putExtra("reportUserOrPost", true).putExtra("contactId", bob.id)
        val activity = Robolectric.buildActivity(ReportUserActivity::class.java, intent).setup().visible().get()
        val viewModel = activity.viewModel.value
        await { viewModel.state.value.uiModel.title.takeIf { it.isNotEmpty() } }
        assertEquals(app.getString(com.quaranix.messenger.android.R.string.report_user_title), viewModel.state.value.uiModel.title)

        // The message typed into the form: too short a message leaves the send button off.
        val root = activity.window.decorView
        fun type(text: String) = await { nodes(root).firstOrNull { it.config.getOrNull(SemanticsActions.SetText) != null } }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        val label = app.getString(com.quaranix.messenger.android.R.string.report_item_send)
        fun send() = await { nodes(root).firstOrNull { node ->
            node.config.getOrNull(SemanticsActions.OnClick) != null && node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label } } }
        type("Spam")
        await { send().takeIf { SemanticsProperties.Disabled in it.config } }
        type("Sends spam links")
        await { send().takeIf { SemanticsProperties.Disabled !in it.config } }.config[SemanticsActions.OnClick].action!!.invoke()
        await { viewModel.state.value.status as? ReportSent }

        val report = backend.server.timeline.reports.single()
        assertEquals(bob.id to "user", report.targetId to report.targetType)
        assertEquals("Sends spam links", report.message)
        assertEquals(user.id, report.reporterId)
        // The done message shows and the screen closes.
        assertTrue(await { activity.isFinishing.takeIf { it } })
    }

    /** The screen's theme (AppTheme.colors) holds the app's color resources, not their numbers read as colors. */
    @Test
    fun theScreensThemeHasTheAppsColors() {
        val app = ApplicationProvider.getApplicationContext<CoyoApplication>()
        val colors = AppTheme.colors
        assertEquals(listOf(R.color.primary, R.color.primary_variant, R.color.chat_action_handler, R.color.secondary_variant, R.color.on_secondary).map { Color(app.getColor(it)) },
            listOf(colors.primary, colors.primaryVariant, colors.secondary, colors.secondaryVariant, colors.onSecondary))
    }

    /** The semantics nodes of the Compose screen under [root], measured and laid out first as Compose's test rule does. */
    private fun nodes(root: View): List<SemanticsNode> =
        composeRoot(root)?.apply { measureAndLayoutForTest() }?.semanticsOwner?.getAllSemanticsNodes(true).orEmpty()

    private fun composeRoot(view: View): ViewRootForTest? = when (view) {
        is ViewRootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { composeRoot(view.getChildAt(it)) }
        else -> null
    }

    /** Runs the main looper until [value] gives a result. */
    private fun <T> await(value: () -> T?): T {
        val deadline = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < deadline) {
            Snapshot.sendApplyNotifications()
            // Compose draws on the choreographer's frames: the main looper's clock moves on a frame at a time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            value()?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("nothing came within 60 s")
    }

    companion object {
        val backend = AppBackend("127.0.22.26")

        @BeforeClass @JvmStatic
        fun startTheServer() = backend.start()

        @AfterClass @JvmStatic
        fun stopTheServer() = backend.stop()
    }
}
