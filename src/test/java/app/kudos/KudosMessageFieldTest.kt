/*
 * Signs a user in against a local backend, saves that session into the shared layer, and opens the
 * create screen straight in kudos mode. It then checks that text moves both ways between the
 * view-based message field and the view model's inputText: typed text is awaited in inputText,
 * then inputText is cleared and the field is awaited until empty. Each wait goes through await,
 * which runs the main looper and Compose's snapshot notifications between checks.
 */
package app.kudos

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.snapshots.Snapshot
import androidx.test.core.app.ApplicationProvider
import app.di.ServiceContainer
import app.news.FeedType
import app.timeline.AppBackend
import app.timeline2.TimelineCreateType
import com.quaranix.messenger.android.CoyoApplication
import com.quaranix.messenger.android.feature.home.kudos.CreatePollOrKudosActivity
import com.quaranix.messenger.android.views.EditTextWithCommitContent
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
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
 * The kudos screen's message field (KudosContentLayout's KudosEditTextFactory, built by its factory class): what the
 * user types becomes the kudos text, and the field is kept on the text that the screen holds.
 */
@RunWith(RobolectricTestRunner::class)
class KudosMessageFieldTest {

    @Test
    fun theTypedMessageBecomesTheKudosText() {
        val user = backend.server.addUser("ada@example.com", "secret")
        val app = ApplicationProvider.getApplicationContext<CoyoApplication>()
        // The token from signIn is saved with the backend's domain and the user's id into the
        // SessionStore that Koin's global context hands out; runBlocking makes the save finish
        // before the screen is built.
        val token = backend.signIn(app.generatedComponent() as ServiceContainer, user).getAccessToken()
        runBlocking { (GlobalContext.get().get<SharedDataStore>() as SessionStore).saveSession(backend.domain, token, null, emptyList(), user.id, true) }

        // The extras set the sender, the personal timeline feed and kudos mode; setup() then takes
        // the activity through create, start and resume.
        val intent = Intent(app, CreatePollOrKudosActivity::class.java)
            .putExtra("senderId", user.id)
            .putExtra("feedType", FeedType.PERSONAL_TIMELINE)
            .putExtra("timelineCreateType", TimelineCreateType.KUDOS)
        val activity = Robolectric.buildActivity(CreatePollOrKudosActivity::class.java, intent).setup().get()

        val field = await { field(activity.window.decorView) }
        field.setText("Thanks for the help")
        // The typed text must reach inputText before the clear below, so each direction is checked
        // on its own.
        await { activity.viewModel.inputText.value.takeIf { it == "Thanks for the help" } }
        // A text set by the screen (the form cleared) reaches the field.
        activity.viewModel.inputText.value = ""
        // The field only empties once the main looper has run the update, so it is awaited rather
        // than read at once.
        await { field.text.toString().takeIf { it.isEmpty() } }
        assertEquals("", activity.viewModel.inputText.value)
    }

    /**
     * Depth-first walk of the view tree that returns the first EditTextWithCommitContent. A leaf
     * view of another type gives null, and so does a tree without one.
     */
    private fun field(view: View): EditTextWithCommitContent? = when (view) {
        is EditTextWithCommitContent -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { field(view.getChildAt(it)) }
        else -> null
    }

    /** Runs the main looper (and Compose's frames) until [value] gives something. */
    private fun <T> await(value: () -> T?): T {
        // Each pass applies pending snapshot state, advances the looper's clock by 20 ms, checks
        // the value, then sleeps 25 ms of real time so other threads can run. Because of the
        // sleep, the 60 s deadline allows at most about 2400 passes.
        val deadline = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < deadline) {
            Snapshot.sendApplyNotifications()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            value()?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("nothing came within 60 s")
    }

    companion object {
        /**
         * The server starts once before the class's tests and stops after them.
         */
        val backend = AppBackend("127.0.19.21")

        @BeforeClass @JvmStatic
        fun startTheServer() = backend.start()

        @AfterClass @JvmStatic
        fun stopTheServer() = backend.stop()
    }
}
