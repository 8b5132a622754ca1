package app.timeline.compose

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.common.hiltViewModelMap
import app.di.ServiceContainer
import com.quaranix.messenger.android.CoyoApplication
import java.io.File
import java.net.InetAddress
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.BackendServer

/**
 * Posting to a colleague's timeline: CreateTimelineItemActivity's view model, which Hilt's map builds from
 * the extras that ActivityNavigator.openCreateTimelineItem puts, posts the text as the signed-in user, and
 * the server stand-in lists it on the colleague's timeline.
 */
@RunWith(RobolectricTestRunner::class)
class CreateTimelineItemTest {

    @Test
    fun aPostStandsInTheTimeline() {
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

        val arguments = SavedStateHandle(mapOf("senderId" to bob.id, "senderName" to "bob", "timelineType" to "user"))
        val viewModel = hiltViewModelMap(c, arguments)[CreateTimelineItemViewModel::class.java]!!.get() as CreateTimelineItemViewModel
        // The send menu item, as the screen handles it.
        viewModel.submitState.value = SubmitState.IN_PROGRESS
        viewModel.launch { viewModel.createPost(prefs.getUserId(), "Lunch at noon?") }

        assertEquals(SubmitState.COMPLETED, await { viewModel.submitState.value?.takeIf { it != SubmitState.IN_PROGRESS } })
        val post = backend.timeline.posts.single()
        assertEquals("Lunch at noon?", post.message)
        assertEquals(user.id, post.author.id)
        assertEquals(listOf(bob.id), post.recipientIds)
    }

    /** Runs the main looper until [value] gives a result. */
    private fun <T> await(value: () -> T?): T? {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(25)
        }
        return value()
    }

    companion object {
        /** The domain the user typed: the stand-in's own loopback address. */
        const val DOMAIN = "127.0.0.25"
        val backend = BackendServer(DOMAIN)

        /** The app's JVM trusts the stand-in's certificate through its trust-store setting, before the app starts. */
        @BeforeClass @JvmStatic
        fun startTheServer() {
            val trustStore = File("target/create-post-truststore.p12").also { backend.writeTrustStore(it) }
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
