package app.kudos

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.di.ServiceContainer
import app.news.FeedType
import app.timeline.AppBackend
import app.timeline2.TimelineCreateType
import com.quaranix.messenger.android.CoyoApplication
import com.quaranix.messenger.android.feature.home.kudos.CreatePollOrKudosActivity
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import session.SessionStore
import session.SharedDataStore

/**
 * A poll posted from the poll or kudos screen (CreatePollOrKudosActivity opened as ActivityNavigator opens it from the
 * timeline): the form's publish action posts it through the shared layer, the server stand-in lists it with its
 * answers, and the screen's success handler closes the screen with RESULT_OK.
 */
@RunWith(RobolectricTestRunner::class)
class CreatePollScreenTest {

    @Test
    fun aPostedPollClosesTheScreen() {
        val user = backend.server.addUser("ada@example.com", "secret")

        val app = ApplicationProvider.getApplicationContext<CoyoApplication>()
        val c = app.generatedComponent() as ServiceContainer
        val token = backend.signIn(c, user).getAccessToken()
        // The shared layer's session, as the app copies it from the preferences after sign-in (StorageSyncCoroutine).
        runBlocking { (GlobalContext.get().get<SharedDataStore>() as SessionStore).saveSession(backend.domain, token, null, emptyList(), user.id, true) }

        val intent = Intent(app, CreatePollOrKudosActivity::class.java)
            .putExtra("senderId", user.id)
            .putExtra("senderName", "ada")
            .putExtra("feedType", FeedType.PERSONAL_TIMELINE)
            .putExtra("timelineCreateType", TimelineCreateType.POLL)
        val activity = Robolectric.buildActivity(CreatePollOrKudosActivity::class.java, intent).setup().get()

        // The form's publish button for a poll.
        ScreenInputAction(activity, 0)("Where do we eat?", listOf("Pizza", "Sushi"))

        repeat(400) {
            if (activity.isFinishing) return@repeat
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(25)
        }
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val poll = backend.server.timeline.posts.single()
        assertEquals("Where do we eat?", poll.message)
        assertEquals(listOf("Pizza", "Sushi"), poll.options)
        assertEquals(user.id, poll.author.id)
    }

    companion object {
        val backend = AppBackend("127.0.22.58")

        @BeforeClass @JvmStatic
        fun startTheServer() = backend.start()

        @AfterClass @JvmStatic
        fun stopTheServer() = backend.stop()
    }
}
