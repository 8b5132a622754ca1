package app.kudos

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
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
import org.junit.Assert.assertNotNull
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
 * A poll written on the poll or kudos screen (CreatePollOrKudosActivity opened as ActivityNavigator opens it from the
 * timeline): the question typed and the answers entered in the form's answer fields; the publish button stays off
 * while an answer is empty, and its tap posts the poll through the shared layer; the server stand-in lists it with
 * its answers, and the screen closes with RESULT_OK.
 */
@RunWith(RobolectricTestRunner::class)
class CreatePollScreenTest {

    @Test
    fun aPollWrittenOnTheFormIsPostedAndClosesTheScreen() {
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
        val root = activity.window.decorView
        val texts = await { activity.viewModel.uiTranslations.value.takeIf { it.postLabel.isNotBlank() } }
        val answer = { index: Int, text: String ->
            await { inputs(root).getOrNull(index) }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        }

        await { field(root) }.setText("Where do we eat?")
        answer(0, "Pizza")
        // With an answer still empty the publish button is off.
        await { activity.viewModel.pollOptions.toList().takeIf { it == listOf("Pizza", "") } }
        assertNotNull(await { clickable(root, texts.postLabel) }.config.getOrNull(SemanticsProperties.Disabled))
        answer(1, "Sushi")
        await { clickable(root, texts.postLabel)?.takeIf { it.config.getOrNull(SemanticsProperties.Disabled) == null } }
            .config[SemanticsActions.OnClick].action!!.invoke()

        await { activity.isFinishing.takeIf { it } }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val poll = backend.server.timeline.posts.single()
        assertEquals("Where do we eat?", poll.message)
        assertEquals(listOf("Pizza", "Sushi"), poll.options)
        assertEquals(user.id, poll.author.id)
        assertTrue(activity.viewModel.postCreatedState.value)
    }

    /** The clickable node of the Compose screen under [root] whose merged text holds [text]. */
    private fun clickable(root: View, text: String): SemanticsNode? = nodes(root).firstOrNull { node ->
        node.config.getOrNull(SemanticsActions.OnClick) != null &&
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }
    }

    /** The form's Compose text inputs (the poll's answers) in their order. */
    private fun inputs(root: View): List<SemanticsNode> = nodes(root).filter { it.config.getOrNull(SemanticsActions.SetText) != null }

    /** The question's field (the message field that KudosEditTextFactory builds). */
    private fun field(view: View): EditTextWithCommitContent? = when (view) {
        is EditTextWithCommitContent -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { field(view.getChildAt(it)) }
        else -> null
    }

    private fun nodes(root: View): List<SemanticsNode> = composeRoot(root)
        ?.apply { measureAndLayoutForTest() }?.semanticsOwner?.getAllSemanticsNodes(true).orEmpty()

    private fun composeRoot(view: View): ViewRootForTest? = when (view) {
        is ViewRootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { composeRoot(view.getChildAt(it)) }
        else -> null
    }

    /** Runs the main looper (and Compose's frames) until [value] gives something (loads run on other threads). */
    private fun <T> await(value: () -> T?): T {
        repeat(400) {
            Snapshot.sendApplyNotifications()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            value()?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("nothing came within 10 s")
    }

    companion object {
        val backend = AppBackend("127.0.22.58")

        @BeforeClass @JvmStatic
        fun startTheServer() = backend.start()

        @AfterClass @JvmStatic
        fun stopTheServer() = backend.stop()
    }
}
