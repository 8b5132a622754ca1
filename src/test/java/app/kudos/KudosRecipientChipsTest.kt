/*
 * Opens the create screen in kudos mode for a signed-in user. A colleague is put into the
 * selection through the view model's toggleItem, as the sender selection would hand it back. The
 * test then finds the chip's close button in the Compose semantics tree by its position beside the
 * colleague's name and invokes its click. It then waits until both the view model's
 * initialSelectedRecipients and the screen no longer hold the colleague, and checks that no
 * selected item is still checked.
 */
package app.kudos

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
import app.belrorel.SenderItem
import app.di.ServiceContainer
import app.model2.Sender
import app.news.FeedType
import app.timeline.AppBackend
import app.timeline2.TimelineCreateType
import com.quaranix.messenger.android.CoyoApplication
import com.quaranix.messenger.android.feature.home.kudos.CreatePollOrKudosActivity
import com.quaranix.messenger.android.io.model.receive.ImageUrls
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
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
 * The kudos form's colleagues (KudosTagsFlowContent in the form of CreatePollOrKudosActivity): a chosen colleague
 * shows as a chip, and the chip's close button takes the colleague off the kudos.
 */
@RunWith(RobolectricTestRunner::class)
class KudosRecipientChipsTest {

    @Test
    fun aChipsCloseButtonTakesTheColleagueOffTheKudos() {
        val user = backend.server.addUser("ada@example.com", "secret")
        // A second user, whose id becomes the chosen colleague.
        val bob = backend.server.addUser("bob@example.com", "secret")
        val app = ApplicationProvider.getApplicationContext<CoyoApplication>()
        val token = backend.signIn(app.generatedComponent() as ServiceContainer, user).getAccessToken()
        runBlocking { (GlobalContext.get().get<SharedDataStore>() as SessionStore).saveSession(backend.domain, token, null, emptyList(), user.id, true) }

        val intent = Intent(app, CreatePollOrKudosActivity::class.java)
            .putExtra("senderId", user.id)
            .putExtra("feedType", FeedType.PERSONAL_TIMELINE)
            .putExtra("timelineCreateType", TimelineCreateType.KUDOS)
        val activity = Robolectric.buildActivity(CreatePollOrKudosActivity::class.java, intent).setup().get()
        // The colleague as the sender selection hands it back (checked).
        val colleague = Sender(bob.id, "bob", 1, 2, "bob", "B", "#fff", true, ImageUrls("", ""), "user", false)
        // toggleItem runs on the test thread. The chip only shows after await has run the looper
        // and sent snapshot notifications.
        activity.viewModel.toggleItem(SenderItem(false, false, colleague))

        val root = activity.window.decorView
        // The OnClick action is invoked directly, not through a touch event, so the button's
        // bounds don't need to be on screen.
        await { closeButtonBeside(root, "bob") }.config[SemanticsActions.OnClick].action!!.invoke()
        // Both conditions sit in one await, so polling goes on until the view model and the screen
        // agree. While either fails, takeIf gives null.
        await { activity.viewModel.initialSelectedRecipients.isEmpty().takeIf { it && text(root, "bob") == null } }
        // This passes whether the colleague's item was removed or only unchecked.
        assertTrue(activity.viewModel.selectedItems.none { it.checked })
    }

    /**
     * Matches a whole text entry exactly, so a name such as "bobby" would not match "bob".
     */
    private fun text(root: View, text: String): SemanticsNode? = nodes(root).firstOrNull { node ->
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }
    }

    /** The clickable node without text on the line of [name]'s text (the chip's close button). */
    private fun closeButtonBeside(root: View, name: String): SemanticsNode? {
        // While the name isn't shown yet this gives null, so await keeps polling.
        val label = text(root, name) ?: return null
        return nodes(root).firstOrNull {
            // Picks the first clickable node without text whose vertical centre lies within 1 px
            // of the label's. With the label centred at y = 120.0, a node at 120.5 matches and one
            // at 121.0 doesn't. Any other clickable node without text on that line could match
            // first, depending on the order getAllSemanticsNodes returns.
            it.config.getOrNull(SemanticsActions.OnClick) != null && it.config.getOrNull(SemanticsProperties.Text) == null &&
                Math.abs(it.boundsInRoot.center.y - label.boundsInRoot.center.y) < 1f
        }
    }

    /**
     * Measuring and laying out first makes the nodes and their bounds match the latest state. The
     * merged tree (true) is read, and an empty list comes back while no Compose root exists yet.
     */
    private fun nodes(root: View): List<SemanticsNode> = composeRoot(root)
        ?.apply { measureAndLayoutForTest() }?.semanticsOwner?.getAllSemanticsNodes(true).orEmpty()

    /**
     * Depth-first search for the first ViewRootForTest, the view that hosts the Compose content.
     */
    private fun composeRoot(view: View): ViewRootForTest? = when (view) {
        is ViewRootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { composeRoot(view.getChildAt(it)) }
        else -> null
    }

    /** Runs the main looper (and Compose's frames) until [value] gives something. */
    private fun <T> await(value: () -> T?): T {
        // A pass sends snapshot notifications, runs 20 ms of looper time, checks the value, then
        // sleeps 25 ms so background loads can progress.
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
        val backend = AppBackend("127.0.18.21")

        @BeforeClass @JvmStatic
        fun startTheServer() = backend.start()

        @AfterClass @JvmStatic
        fun stopTheServer() = backend.stop()
    }
}
