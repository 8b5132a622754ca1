package reportuser

import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.di.ServiceContainer
import com.quaranix.messenger.android.CoyoApplication
import com.quaranix.messenger.android.feature.contactdetails.report.ReportUserActivity
import java.io.File
import java.time.Duration
import java.net.InetAddress
import java.security.Security
import javax.net.ssl.SSLContext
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
import server.BackendServer

/**
 * Reporting a colleague from the profile's menu: ReportUserActivity, opened with the extras the profile
 * puts, gets its view model from Hilt's map; the typed message reaches the server stand-in's
 * /api/reports as a report on that user, and the screen closes.
 */
@RunWith(RobolectricTestRunner::class)
class ReportUserTest {

    @Test
    fun aReportOnTheProfilesUserReachesTheServer() {
        val user = backend.addUser("ada@example.com", "secret")
        val bob = backend.addUser("bob@example.com", "secret")

        val app = ApplicationProvider.getApplicationContext<CoyoApplication>()
        val c = app.generatedComponent() as ServiceContainer
        val prefs = c.appPreferences.get()
        prefs.setDomain(DOMAIN)
        prefs.preferences.getString("api_context", "web").set("api")
        val login = runBlocking { c.onboardApi.get().authCodeLogin(backend.issueAuthCode(user), "authorization_code") }
        prefs.setAccessToken(checkNotNull(login.body()) { "${login.raw().request.url} ${login.code()}" }.access_token)
        prefs.setUserId(user.id)
        prefs.setLoggedIn(true)

        // As the profile's report menu item opens it.
        val intent = Intent(app, ReportUserActivity::class.java).putExtra("reportUserOrPost", true).putExtra("contactId", bob.id)
        val activity = Robolectric.buildActivity(ReportUserActivity::class.java, intent).setup().visible().get()
        val viewModel = activity.viewModel.value
        await { viewModel.state.value.uiModel.title.takeIf { it.isNotEmpty() } }
        assertEquals(app.getString(com.quaranix.messenger.android.R.string.report_user_title), viewModel.state.value.uiModel.title)

        viewModel.updateMessage("Sends spam links")
        viewModel.submit()
        await { viewModel.state.value.status as? ReportSent }

        val report = backend.timeline.reports.single()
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
        /** The domain the user typed: the stand-in's own loopback address. */
        const val DOMAIN = "127.0.0.26"
        val backend = BackendServer(DOMAIN)

        /** The app's JVM trusts the stand-in's certificate through its trust-store setting, before the app starts. */
        @BeforeClass @JvmStatic
        fun startTheServer() {
            // The JVM's own TLS classes (the stand-in's side) can't start while Robolectric's Conscrypt
            // provider stands first: they start here without it.
            val conscrypt = Security.getProviders().firstOrNull()?.takeIf { it.name == "Conscrypt" }
            conscrypt?.let { Security.removeProvider(it.name) }
            try {
                SSLContext.getInstance("TLS", "SunJSSE").apply { init(null, null, null) }.socketFactory.createSocket().close()
            } finally {
                conscrypt?.let { Security.insertProviderAt(it, 1) }
            }
            val trustStore = File("target/report-user-truststore.p12").also { backend.writeTrustStore(it) }
            System.setProperty("javax.net.ssl.trustStore", trustStore.absolutePath)
            System.setProperty("javax.net.ssl.trustStorePassword", "changeit")
            backend.start(443, InetAddress.getByName(DOMAIN))
        }

        @AfterClass @JvmStatic
        fun stopTheServer() {
            backend.shutdown()
            System.clearProperty("javax.net.ssl.trustStore")
            System.clearProperty("javax.net.ssl.trustStorePassword")
        }
    }
}
