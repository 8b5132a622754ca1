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
 * A kudos given as a user does it from the app's start: the timeline's kudos button opens the poll or kudos screen
 * (CreatePollOrKudosActivity), where the server's kudos categories are offered and one is picked, the
 * colleague is checked in the recipients' selection ("select_target") that the form's add button opens, the message
 * typed; the publish button stays off until the kudos has a text, and its tap posts the kudos by the signed-in
 * user on the screen's timeline, in the picked category, praising the colleague; the screen closes with RESULT_OK.
 */
@RunWith(RobolectricTestRunner::class)
class KudosSubmitScreenTest {

    private val activities = mutableListOf<ActivityController<out Activity>>()

    @After
    fun closeTheApp() {
        activities.reversed().forEach { it.pause().stop().destroy() }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aKudosGivenFromTheTimelinePraisesThePickedColleagueInThePickedCategory() {
        val user = backend.server.addUser("ada@example.com", "secret")
        val bob = backend.server.addUser("bob@example.com", "secret")

        val app = ApplicationProvider.getApplicationContext<CoyoApplication>()
        val c = app.generatedComponent() as ServiceContainer
        // With ACCESS_NOTIFICATIONS (FeatureFlags.isEnabled) the screen shows its form once the categories are read.
        val access = listOf("ACCESS_PERSONAL_TIMELINE", "ENGAGE_TIMELINE_ENABLED", "CREATE_TIMELINE_ITEM", "ACCESS_NOTIFICATIONS")
        backend.server.globalPermissions[user.id] = access
        listOf("personalized_dashboard", "praise_custom_categories").forEach { backend.server.features[it] = true }
        val prefs = backend.signIn(c, user)
        // What the settings and features loads store: the permissions, custom kudos on, the timeline as home.
        prefs.preferences.getStringSet("global_permissions", emptySet()).set(access.toSet())
        prefs.preferences.getBoolean("personalized_dashboard", false).set(true)
        prefs.preferences.getBoolean("key_custom_kudos", false).set(true)
        prefs.homeScreenMode = "TIMELINE"
        val session = GlobalContext.get().get<SharedDataStore>() as SessionStore
        // The shared layer's session, as the app copies it from the preferences after sign-in (StorageSyncCoroutine).
        runBlocking { session.saveSession(backend.domain, prefs.getAccessToken(), null, emptyList(), user.id, true) }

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
        // The home screen keeps the server's kudos categories as it starts (FetchKudosCategories): none yet. The kudos
        // screen loads them itself: it offers those that the server has by then.
        await { runBlocking { session.getCustomKudosCategories() }?.categories?.takeIf { it.isEmpty() } }
        backend.server.kudosCategories += "thanks" to "Thank you"
        backend.server.kudosCategories += "team" to "Team player"
        // The timeline's create row: its kudos button opens the kudos screen.
        val timeline = await { home.activeFragment as? TimelineFragment }
        val createRow = await { timeline.binding.recyclerView.findViewHolderForAdapterPosition(0) as? TimelineCreateItemViewHolder }
        createRow.binding.kudosButton.performClick()
        val opened = await { shadowOf(home).nextStartedActivity }
        activities += Robolectric.buildActivity(CreatePollOrKudosActivity::class.java, opened).setup()
        val activity = activities.last().get() as CreatePollOrKudosActivity
        val root = activity.window.decorView
        val texts = await { activity.viewModel.uiTranslations.value.takeIf { it.postLabel.isNotBlank() } }

        click(await { clickable(root, "Team player") })
        click(await { clickable(root, texts.selectRecipientsLabel) })
        click(await { clickable(root, "bob") })
        await { activity.viewModel.initialSelectedRecipients.map { it.sender.id }.takeIf { it == listOf(bob.id) } }
        click(await { clickable(root, "<") })
        // With no text the publish button is off.
        assertNotNull(await { clickable(root, texts.postLabel) }.config.getOrNull(SemanticsProperties.Disabled))
        await { field(root) }.setText("Thanks for the help")
        click(await { clickable(root, texts.postLabel)?.takeIf { it.config.getOrNull(SemanticsProperties.Disabled) == null } })

        await { activity.isFinishing.takeIf { it } }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val praise = backend.server.timeline.posts.single()
        assertEquals("Thanks for the help", praise.message)
        assertEquals("team", praise.praiseType)
        assertEquals(listOf(bob.id), praise.praisedIds)
        assertEquals(listOf(user.id), praise.recipientIds)
        assertEquals(user.id, praise.author.id)
        assertTrue(activity.viewModel.postCreatedState.value)
    }

    private fun click(node: SemanticsNode) {
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** The clickable node of the Compose screen under [root] whose merged text holds [text]. */
    private fun clickable(root: View, text: String): SemanticsNode? = nodes(root).firstOrNull { node ->
        node.config.getOrNull(SemanticsActions.OnClick) != null &&
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }
    }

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
        val backend = AppBackend("127.0.17.161")

        @BeforeClass @JvmStatic
        fun startTheServer() = backend.start()

        @AfterClass @JvmStatic
        fun stopTheServer() = backend.stop()
    }
}
