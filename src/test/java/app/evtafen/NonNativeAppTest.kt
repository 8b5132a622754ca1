/*
 * Opens a page's detail screen for a page whose only app is a forum, then selects that app's tab
 * and follows the generic screen's button out to the web. A single backend serves the whole class.
 * The test signs in through the app's service container, launches PageSubscriptionDetailActivity,
 * and waits with await until the nested NewsFeedsFragment has loaded its apps. It selects the
 * forum tab, waits for an EvtaFenFragment with a view, finds the Compose text and button through
 * the semantics tree, and clicks the button. It then checks the URI of the activity that the click
 * starts.
 */
package app.evtafen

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
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.test.core.app.ApplicationProvider
import app.di.ServiceContainer
import app.timeline.AppBackend
import com.quaranix.messenger.android.CoyoApplication
import com.quaranix.messenger.android.R
import com.quaranix.messenger.android.feature.home.news.NewsFeedsFragment
import com.quaranix.messenger.android.feature.pagesubscriptiondetail.PageSubscriptionDetailActivity
import java.time.Duration
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A page's app of a kind that the app does not show natively is a tab of the page's feed with the generic screen
 * (EvtaFenFragment): its text says so, and its button opens the app's web address.
 */
@RunWith(RobolectricTestRunner::class)
class NonNativeAppTest {

    @Test
    fun aNonNativeAppsTabOpensTheAppOnTheWeb() {
        // Seeds a user and a page that holds one app under the key "forum".
        val user = backend.server.addUser("eve@example.com", "secret")
        val page = backend.server.pageSubscriptions.add("Garden")
        val forum = backend.server.senderApps.add(page.id, "forum", "Questions")
        val app = ApplicationProvider.getApplicationContext<CoyoApplication>()
        // The application's generated component is cast to ServiceContainer so the backend can
        // sign the user in through it.
        backend.signIn(app.generatedComponent() as ServiceContainer, user)

        val intent = Intent(app, PageSubscriptionDetailActivity::class.java).putExtra("pageItemId", page.id)
        // setup() drives the activity to resumed, and visible() attaches its window so views can
        // be measured and laid out.
        val details = Robolectric.buildActivity(PageSubscriptionDetailActivity::class.java, intent).setup().visible().get()
        // The feed fragment is nested, so all() searches child managers too; it counts as ready
        // once it has a view and its adapter holds apps.
        val feeds = await {
            all(details.supportFragmentManager).filterIsInstance<NewsFeedsFragment>()
                .firstOrNull { it.view != null && it.feedsTabAdapter.apps.isNotEmpty() }
        }
        // The tab index is the forum's position among the adapter's apps; if there is no forum,
        // indexOfFirst gives -1, getTabAt returns null, and !! fails.
        feeds.binding.tabLayout.getTabAt(feeds.feedsTabAdapter.apps.indexOfFirst { it.key == "forum" })!!.select()
        // Lays the screen out on every round, because the pager creates the selected page only on
        // layout.
        await { layout(details.window.decorView); all(details.supportFragmentManager).filterIsInstance<EvtaFenFragment>().firstOrNull { it.view != null } }
        await { node(details, app.getString(R.string.nonnative_app_content)) }
        // Drains activities started before the click, so the next one read is the click's own.
        while (shadowOf(details).nextStartedActivity != null) continue

        // The clickable node in the merged tree carries the label text and an OnClick action; a
        // plain text node would have no action.
        val button = await { nodes(details).firstOrNull { app.getString(R.string.nonnative_app_open) in texts(it) && it.config.getOrNull(SemanticsActions.OnClick) != null } }
        // Invokes the semantics action directly instead of dispatching touch events.
        button.config[SemanticsActions.OnClick].action!!.invoke()
        val opened = await { shadowOf(details).nextStartedActivity }
        // The address is built from the backend's host, the page id, the app key and the app's id.
        assertEquals(Uri.parse("https://127.0.20.91/pages/${page.id}/apps/forum/${forum.id}"), opened.data)
    }

    /**
     * Depth-first: each fragment comes before those in its child manager.
     */
    private fun all(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    /** Lays the screen out at a phone's size (the pager creates its pages on layout). */
    private fun layout(view: View) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        // Places the view at its measured size, which is exactly 1080 by 1920 from the specs
        // above.
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
    }

    private fun nodes(activity: PageSubscriptionDetailActivity): List<SemanticsNode> {
        // Returns the first ViewRootForTest found depth-first, which is the Compose host view; it
        // is null if the screen has none.
        fun find(view: View): ViewRootForTest? = view as? ViewRootForTest
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
        // Measures and lays out first so the semantics reflect the latest composition; passing
        // true reads the merged tree, where a button's text belongs to the button.
        return find(activity.window.decorView)?.apply { measureAndLayoutForTest() }?.semanticsOwner?.getAllSemanticsNodes(true).orEmpty()
    }

    /**
     * A node without text gives an empty list.
     */
    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    private fun node(activity: PageSubscriptionDetailActivity, text: String): SemanticsNode? =
        nodes(activity).firstOrNull { text in texts(it) }

    /** Runs the main looper until [value] gives a result (the loads answer on other threads). */
    private fun <T> await(value: () -> T?): T {
        // The whole wait is capped at 60 seconds of wall-clock time.
        val deadline = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < deadline) {
            // Sends Compose any snapshot changes made on background threads, so a recomposition
            // gets scheduled.
            Snapshot.sendApplyNotifications()
            // Advances the paused main looper by 20 ms and runs the tasks that fall due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            value()?.let { return it }
            // Gives the background threads real time to answer before the next check.
            Thread.sleep(25)
        }
        throw AssertionError("nothing came within 60 s")
    }

    companion object {
        /**
         * One backend is shared by every test in the class and is started and stopped once around
         * them all.
         */
        val backend = AppBackend("127.0.20.91")

        @BeforeClass @JvmStatic
        fun startTheServer() = backend.start()

        @AfterClass @JvmStatic
        fun stopTheServer() = backend.stop()
    }
}
