/*
 * Signs a user in with the FOLLOW_PAGE permission, opens the detail screen of a newly added page,
 * switches to its page_info tab, and checks that tapping follow records the subscription on the
 * server and changes the follow label's text colour. The backend in the companion object is
 * started once before the class's tests and stopped after them, and every test in the class shares
 * it. The permission has to be set on the server and in the preferences before the activity is
 * built. The all, layout and await helpers let the test find fragments that the pager creates only
 * after layout and data that loads off the main thread.
 */
package app.pageitem

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.test.core.app.ApplicationProvider
import app.di.ServiceContainer
import app.timeline.AppBackend
import com.quaranix.messenger.android.CoyoApplication
import com.quaranix.messenger.android.feature.home.news.NewsFeedsFragment
import com.quaranix.messenger.android.feature.pagesubscriptiondetail.PageSubscriptionDetailActivity
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A page's info tab: its follow button follows the page on the server, and the label turns to the following state's colour. */
@RunWith(RobolectricTestRunner::class)
class PageFollowLabelTest {

    @Test
    fun followingAPageTurnsItsLabelToTheFollowingColour() {
        val user = backend.server.addUser("eve@example.com", "secret")
        val page = backend.server.pageSubscriptions.add("Orchestra")
        val app = ApplicationProvider.getApplicationContext<CoyoApplication>()
        // The server grants the permission before sign-in, so the signed-in session sees it.
        backend.server.globalPermissions[user.id] = listOf("FOLLOW_PAGE")
        val prefs = backend.signIn(app.generatedComponent() as ServiceContainer, user)
        // Writes the same permission into the local preferences under global_permissions, so the
        // screen does not wait for a settings sync to read it.
        prefs.preferences.getStringSet("global_permissions", emptySet()).set(setOf("FOLLOW_PAGE"))

        val intent = Intent(app, PageSubscriptionDetailActivity::class.java).putExtra("pageItemId", page.id)
        val details = Robolectric.buildActivity(PageSubscriptionDetailActivity::class.java, intent).setup().visible().get()
        // The tab list arrives asynchronously, so this polls until a NewsFeedsFragment has a view
        // and at least one app tab.
        val feeds = await {
            all(details.supportFragmentManager).filterIsInstance<NewsFeedsFragment>().firstOrNull { it.view != null && it.feedsTabAdapter.apps.isNotEmpty() }
        }
        // If no tab has the key page_info, indexOfFirst gives -1, getTabAt returns null, and the
        // !! throws.
        feeds.binding.tabLayout.getTabAt(feeds.feedsTabAdapter.apps.indexOfFirst { it.key == "page_info" })!!.select()
        val info = await {
            // Layout runs on every poll because the pager creates the info page only on layout.
            layout(details.window.decorView)
            all(details.supportFragmentManager).filterIsInstance<PageInfoFragment>().firstOrNull { it.view != null }
        }
        val label = info.binding.followLabel
        // Takes the colour as a baseline only once the label has text, which shows the page's
        // state has loaded and the colour is the not-following one.
        val notFollowing = await { label.currentTextColor.takeIf { label.text.isNotEmpty() } }

        info.binding.followButton.performClick()
        // Waits for the server to record the subscription before it checks the label, since the
        // tap's request is answered on another thread.
        await { backend.server.pageSubscriptions.subscriptionsOf(user.id).takeIf { page.id in it } }
        await { label.currentTextColor.takeIf { it != notFollowing } }
        // Index 0 of compoundDrawables is the left drawable.
        assertTrue(label.compoundDrawables[0] != null)
    }

    /**
     * Walks the fragment tree depth first, with each parent listed before its children, so nested
     * fragments are found too.
     */
    private fun all(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    /** Lays the screen out at a phone's size (the pager creates its pages on layout). */
    private fun layout(view: View) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
    }

    /** Runs the main looper until [value] gives something (the loads answer on other threads). */
    private fun <T> await(value: () -> T?): T {
        // Each pass idles the main looper, tests value, and sleeps 25 ms. After 60 s it throws an
        // AssertionError rather than returning null.
        val deadline = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("nothing came within 60 s")
    }

    companion object {
        val backend = AppBackend("127.0.19.141")

        @BeforeClass @JvmStatic
        fun startTheServer() = backend.start()

        @AfterClass @JvmStatic
        fun stopTheServer() = backend.stop()
    }
}
