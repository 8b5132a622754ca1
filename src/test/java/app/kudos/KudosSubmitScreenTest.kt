package app.kudos

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.belrorel.SenderItem
import app.di.ServiceContainer
import app.model2.Sender
import app.news.FeedType
import app.timeline.AppBackend
import app.timeline2.TimelineCreateType
import com.quaranix.messenger.android.CoyoApplication
import com.quaranix.messenger.android.feature.home.kudos.CreatePollOrKudosActivity
import com.quaranix.messenger.android.io.model.receive.ImageUrls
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
 * A kudos posted from the poll or kudos screen (the form's action, ScreenEventAction, runs the first commit's
 * ActivitySubmitLambda): it reaches the server stand-in by the signed-in user, praising the chosen colleague on the
 * timeline the screen was opened for, and the screen closes with RESULT_OK.
 */
@RunWith(RobolectricTestRunner::class)
class KudosSubmitScreenTest {

    @Test
    fun aPostedKudosPraisesTheColleagueOnTheScreensTimeline() {
        val user = backend.server.addUser("ada@example.com", "secret")
        val bob = backend.server.addUser("bob@example.com", "secret")

        val app = ApplicationProvider.getApplicationContext<CoyoApplication>()
        val token = backend.signIn(app.generatedComponent() as ServiceContainer, user).getAccessToken()
        runBlocking { (GlobalContext.get().get<SharedDataStore>() as SessionStore).saveSession(backend.domain, token, null, emptyList(), user.id, true) }

        val intent = Intent(app, CreatePollOrKudosActivity::class.java)
            .putExtra("senderId", user.id)
            .putExtra("feedType", FeedType.PERSONAL_TIMELINE)
            .putExtra("timelineCreateType", TimelineCreateType.KUDOS)
        val activity = Robolectric.buildActivity(CreatePollOrKudosActivity::class.java, intent).setup().get()

        val colleague = Sender(bob.id, "bob", 1, 2, "bob", "B", "#fff", true, ImageUrls("c", "a"), "user", false)
        ScreenEventAction(activity, 1)("Thanks for the help", "THANKS", listOf(SenderItem(true, true, colleague)))

        repeat(400) {
            if (activity.isFinishing) return@repeat
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(25)
        }
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val praise = backend.server.timeline.posts.single()
        assertEquals("THANKS", praise.praiseType)
        assertEquals(listOf(bob.id), praise.praisedIds)
        assertEquals(listOf(user.id), praise.recipientIds)
        assertEquals(user.id, praise.author.id)
    }

    companion object {
        val backend = AppBackend("127.0.17.161")

        @BeforeClass @JvmStatic
        fun startTheServer() = backend.start()

        @AfterClass @JvmStatic
        fun stopTheServer() = backend.stop()
    }
}
