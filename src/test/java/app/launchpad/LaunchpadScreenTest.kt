package app.launchpad

import android.content.Intent
import android.net.Uri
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
import com.quaranix.messenger.android.CoyoApplication
import com.quaranix.messenger.android.feature.launchpad.LaunchpadActivity
import java.time.Duration
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.BackendServer

/**
 * The launchpad screen (LaunchpadActivity, opened as the dashboard's launchpad section opens it): it lists the
 * server stand-in's links under their categories; a tap on a link opens its address, and a tap on a link's star
 * makes it the user's favourite on the server.
 */
@RunWith(RobolectricTestRunner::class)
class LaunchpadScreenTest {

    @Test
    fun theLinksShowAndAStarSetsAFavourite() {
        val user = backend.server.addUser("ada@example.com", "secret")
        backend.server.launchpad += BackendServer.LaunchpadCategory("c1", "Tools", mutableListOf(
            BackendServer.LaunchpadLink("l1", "Wiki Search", "https://search.example.org/wiki"),
            BackendServer.LaunchpadLink("l2", "Travel Desk", "https://travel.example.org/")))
        val app = ApplicationProvider.getApplicationContext<CoyoApplication>()
        backend.signIn(app.generatedComponent() as ServiceContainer, user)

        val activity = Robolectric.buildActivity(LaunchpadActivity::class.java, Intent(app, LaunchpadActivity::class.java))
            .setup().visible().get()
        await { node(activity, "Travel Desk") }
        assertTrue(texts(activity).containsAll(listOf("Tools", "Wiki Search", "Travel Desk")))

        click(node(activity, "Wiki Search")!!)
        val opened = await { shadowOf(activity).nextStartedActivity }
        assertEquals(Uri.parse("https://search.example.org/wiki"), opened.data)

        // The second link's star: it becomes the user's favourite on the server.
        val stars = nodes(activity).filter { texts(it) == listOf("☆") }
        click(stars[1])
        await { backend.server.launchpadFavorites[user.id]?.takeIf { "l2" in it } }
        // Starred in its category and listed again under the favourites.
        await { nodes(activity).filter { texts(it) == listOf("★") }.takeIf { it.size == 2 } }
    }

    private fun root(activity: LaunchpadActivity): ViewRootForTest {
        fun find(view: View): ViewRootForTest? = view as? ViewRootForTest
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
        return find(activity.window.decorView)!!
    }

    /** The screen's semantics, measured and laid out first as Compose's test rule does. */
    private fun nodes(activity: LaunchpadActivity): List<SemanticsNode> =
        root(activity).apply { measureAndLayoutForTest() }.semanticsOwner.getAllSemanticsNodes(true)

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    private fun texts(activity: LaunchpadActivity): List<String> = nodes(activity).flatMap { texts(it) }

    private fun node(activity: LaunchpadActivity, text: String): SemanticsNode? =
        nodes(activity).firstOrNull { text in texts(it) && it.config.getOrNull(SemanticsActions.OnClick) != null }

    private fun click(node: SemanticsNode) {
        node.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Runs the main looper until [value] gives a result. */
    private fun <T> await(value: () -> T?): T {
        val deadline = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < deadline) {
            // As Compose's test rule waits for idle: state written outside a composition is applied first.
            Snapshot.sendApplyNotifications()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            value()?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("nothing came within 60 s")
    }

    companion object {
        val backend = AppBackend("127.0.16.41")

        @BeforeClass @JvmStatic
        fun startTheServer() = backend.start()

        @AfterClass @JvmStatic
        fun stopTheServer() = backend.stop()
    }
}
