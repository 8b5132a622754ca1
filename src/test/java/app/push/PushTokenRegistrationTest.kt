package app.push

import android.content.Intent
import android.os.Build
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.common.hiltViewModelMap
import app.di.ServiceContainer
import app.flow.SsoLoginState
import app.flow.SsoLoginViewModel
import app.timeline.AppBackend
import com.quaranix.messenger.android.CoyoApplication
import firebase.PushMessagingService
import java.net.URI
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The device's push token (stored when the messaging library hands it to the app's messaging service) is registered
 * for the user whom a login signs in: here the SSO callback's login, which goes on only once the server has the
 * installation.
 */
@RunWith(RobolectricTestRunner::class)
class PushTokenRegistrationTest {

    @Test
    fun theLoginRegistersTheDevicesPushTokenForTheUser() {
        val app = ApplicationProvider.getApplicationContext<CoyoApplication>()
        val c = app.generatedComponent() as ServiceContainer
        val prefs = c.appPreferences.get()
        val user = backend.server.addUser("ada${System.nanoTime()}@example.com", "secret")
        prefs.setDomain(backend.domain)
        prefs.preferences.getString("api_context", "web").set("api")
        // The messaging library hands the app's messaging service a new token.
        Robolectric.buildService(PushMessagingService::class.java).create().get()
            .handleIntent(Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "push-token-1"))

        // The browser hands the SSO result back to the app; its callback screen has the login view model complete it.
        val login = hiltViewModelMap(c, SavedStateHandle())[SsoLoginViewModel::class.java]!!.get() as SsoLoginViewModel
        val callback = URI("https://${backend.domain}/sso?success=true&authorization_code=${backend.server.issueAuthCode(user)}")
        thread { runBlocking { login.handleSsoCallback(callback) } }

        val installation = await { backend.server.push.installations.firstOrNull { it.userId == user.id } }
        assertEquals("push-token-1", installation.token)
        assertEquals("${Build.BRAND} ${Build.MODEL}", installation.name)
        assertEquals(user.id, prefs.userId)
        await { login.flowState.value?.takeIf { it == SsoLoginState.PROCEED } }
    }

    /** Runs the main looper until [value] gives something (the login's calls run on other threads). */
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
        val backend = AppBackend("127.0.16.103")

        @BeforeClass @JvmStatic
        fun startTheServer() = backend.start()

        @AfterClass @JvmStatic
        fun stopTheServer() = backend.stop()
    }
}
