package com.quaranix.messenger.android.io.network

import android.app.NotificationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.util.Base64
import androidx.test.core.app.ApplicationProvider
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import app.di.ServiceContainer
import app.timeline.AppBackend
import com.quaranix.messenger.android.CoyoApplication
import kotlin.concurrent.thread
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The session check that the app's start schedules, run by the app's WorkManager (its worker factory builds it):
 * an API session whose refresh token has expired is logged out, on the server too, with the logout notice.
 */
@RunWith(RobolectricTestRunner::class)
class SessionCheckWorkerTest {

    @Test
    fun anExpiredSessionIsLoggedOut() {
        val app = ApplicationProvider.getApplicationContext<CoyoApplication>()
        val c = app.generatedComponent() as ServiceContainer
        // The device is online.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance()
            .also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        val workManager = WorkManager.getInstance(app)
        assertTrue(workManager.getWorkInfosForUniqueWork("SessionCheckWorker").get().isNotEmpty())

        val user = backend.server.addUser("ada${System.nanoTime()}@example.com", "secret")
        val prefs = offMain { backend.signIn(c, user) }
        val token = prefs.accessToken!!
        // The session's refresh token (a JWT) expired a while ago.
        prefs.refreshToken = listOf("""{"alg":"none"}""", """{"sub":"${user.id}","exp":1}""").joinToString(".", postfix = ".") {
            Base64.encodeToString(it.toByteArray(), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
        }

        val request = OneTimeWorkRequestBuilder<SessionCheckWorker>().build()
        workManager.enqueue(request)
        await { workManager.getWorkInfoById(request.id).get()?.state?.isFinished?.takeIf { it } }

        await { (!prefs.isLoggedIn).takeIf { it } }
        assertEquals("", prefs.accessToken.orEmpty())
        // The logout notice is shown, and the server no longer takes the session's token.
        await { shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.takeIf { it.isNotEmpty() } }
        val code = offMain {
            OkHttpClient().newCall(Request.Builder().url("https://${backend.domain}/web/users/me")
                .header("Authorization", "Bearer $token").build()).execute().use { it.code }
        }
        assertEquals(401, code)
        assertFalse(prefs.isLoggedIn)
    }

    /** Room and the network refuse the main thread: the test's own calls run on another. */
    private fun <T> offMain(block: () -> T): T {
        var result: Result<T>? = null
        thread { result = runCatching(block) }.join()
        return result!!.getOrThrow()
    }

    /** Runs the main looper until [value] gives something (the work and the logout run on other threads). */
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
        val backend = AppBackend("127.0.16.102")

        @BeforeClass @JvmStatic
        fun startTheServer() = backend.start()

        @AfterClass @JvmStatic
        fun stopTheServer() = backend.stop()
    }
}
