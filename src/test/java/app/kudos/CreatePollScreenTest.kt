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
import app.timeline.AppBackend
import app.timeline2.TimelineFragment
import app.timeline2.TimelineCreateItemViewHolder
import com.quaranix.messenger.android.CoyoApplication
import com.quaranix.messenger.android.feature.home.HomeActivity
import com.quaranix.messenger.android.feature.home.kudos.CreatePollOrKudosActivity
import com.quaranix.messenger.android.views.EditTextWithCommitContent
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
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
import org.robolectric.android.controller.ActivityController
import session.SessionStore
import session.SharedDataStore

/**
 * A poll made as a user does it from the app's start: the timeline's create card's poll button opens the poll
 * or kudos screen (CreatePollOrKudosActivity) in poll mode, where the question is typed and the answers entered in the
 * form's answer fields; the publish button stays off while an answer is empty, and its tap posts the poll through
 * the shared layer; the server stand-in lists it with its answers, and the screen closes with RESULT_OK.
 */
@RunWith(RobolectricTestRunner::class)
class CreatePollScreenTest {

    private val activities = mutableListOf<ActivityController<out Activity>>()

    @After
    fun closeTheApp() {
        activities.reversed().forEach { it.pause().stop().destroy() }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aPollFromTheTimelinesPollButtonIsPostedAndClosesTheScreen() {
        val user = backend.server.addUser("ada@example.com", "secret")

        val app = ApplicationProvider.getApplicationContext<CoyoApplication>()
        val c = app.generatedComponent() as ServiceContainer
        val access = listOf("ACCESS_PERSONAL_TIMELINE", "ENGAGE_TIMELINE_ENABLED", "CREATE_TIMELINE_ITEM", "CREATE_POLL_TIMELINE_ITEM")
        backend.server.globalPermissions[user.id] = access
        listOf("personalized_dashboard", "timeline_polls").forEach { backend.server.features[it] = true }
        val prefs = backend.signIn(c, user)
        // What the settings and features loads store: the permissions, polls on, the timeline as home.
        prefs.preferences.getStringSet("global_permissions", emptySet()).set(access.toSet())
        prefs.preferences.getBoolean("personalized_dashboard", false).set(true)
        prefs.preferences.getBoolean("key_timeline_polls", false).set(true)
        prefs.homeScreenMode = "TIMELINE"
        // The shared layer's session, as the app copies it from the preferences after sign-in (StorageSyncCoroutine).
        runBlocking { (GlobalContext.get().get<SharedDataStore>() as SessionStore).saveSession(backend.domain, prefs.getAccessToken(), null, emptyList(), user.id, true) }

        // Started as a tap on the launcher icon does, following each activity that it starts.
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var home: Activity? = null
        while (home !is HomeActivity) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent!!.component!!.className) as Class<Activity>
            activities += Robolectric.buildActivity(type, intent).setup()
            home = activities.last().get()
            if (home !is HomeActivity) intent = await { shadowOf(home).nextStartedActivity }
        }
        // The timeline's create card: its poll button opens the poll screen.
        val timeline = await { home.activeFragment as? TimelineFragment }
        val createRow = await { timeline.binding.recyclerView.findViewHolderForAdapterPosition(0) as? TimelineCreateItemViewHolder }
        createRow.binding.timelinePollsButton.performClick()
        val opened = await { shadowOf(home).nextStartedActivity }
        assertEquals(CreatePollOrKudosActivity::class.java.name, opened.component?.className)
        activities += Robolectric.buildActivity(CreatePollOrKudosActivity::class.java, opened).setup()
        val activity = activities.last().get() as CreatePollOrKudosActivity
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
        val backend = AppBackend("127.0.22.58")

        @BeforeClass @JvmStatic
        fun startTheServer() = backend.start()

        @AfterClass @JvmStatic
        fun stopTheServer() = backend.stop()
    }
}
