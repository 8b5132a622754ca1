/*
 * Checks what tapping a blog-article notification does, against an AppBackend that the companion
 * starts once for the class. The test adds a user, a page and two articles with one notification
 * each, then signs in through the app's ServiceContainer. It opens BlogArticlesActivity for one
 * article so the app stores its details, then opens NotificationsActivity and taps both rows.
 * Loads answer on other threads, so each check goes through await, which idles the main looper and
 * lays the window out again until the awaited row, intent or toast is there.
 */
package app.notification

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import app.di.ServiceContainer
import app.model2.News
import app.timeline.AppBackend
import com.quaranix.messenger.android.CoyoApplication
import com.quaranix.messenger.android.feature.home.news.BlogArticlesActivity
import com.quaranix.messenger.android.feature.home.notifications.NotificationsActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * A tapped notification of a blog article (NotificationViewModel.openNews): an article whose details the app
 * holds opens in the article screen; one it has never loaded opens nothing and its link shows as a message.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationBlogLinkTest {

    /**
     * The Robolectric application. Its generated component is the ServiceContainer that signIn
     * writes the session into.
     */
    private val app = ApplicationProvider.getApplicationContext<CoyoApplication>()

    @Test
    fun aReadArticlesNotificationOpensTheArticleAndAnUnreadOnesShowsItsLink() {
        val user = backend.server.addUser("ada@example.com", "secret")
        val page = backend.server.search.add("Communications")
        val read = backend.server.blog.add(page.id, "blog1", "Summer party", "We meet at the lake.", author = user)
        val unread = backend.server.blog.add(page.id, "blog1", "Winter party", "We meet in the hall.", author = user)
        // Both notifications use the same blog-article target with page, app and sender type; only
        // the article id differs.
        for (article in listOf(unread, read)) backend.server.notifications.add(user.id, user.id, "ada", "blog-article",
            "NOTIFICATIONS.BLOG_ARTICLE.PUBLISHED", "blog-article",
            mapOf("id" to article.id, "senderId" to page.id, "appId" to "blog1", "senderType" to "page"))
        backend.server.globalPermissions[user.id] = listOf("ACCESS_NOTIFICATIONS")
        // The permission is set in two places: on the server above, and here in the stored
        // global_permissions of the preferences that signIn returns.
        backend.signIn(app.generatedComponent() as ServiceContainer, user).preferences.getStringSet("global_permissions", emptySet()).set(setOf("ACCESS_NOTIFICATIONS"))

        // The user read the one article once in its blog app: its screen loads and stores the app's copy with its details.
        val news = News(read.id, "blog1", page.id, title = "Summer party", publishDate = read.publishDate, published = true, personalFeedItem = false)
        // mainCommentId is cast to String? so that putExtra resolves to its String overload.
        val articleIntent = Intent(app, BlogArticlesActivity::class.java).putExtra("newsItem", news).putExtra("loadPerApp", true)
            .putExtra("openSubComment", false).putExtra("mainCommentId", null as String?).putExtra("fromExternal", true)
        // setup runs create, start and resume; visible attaches the window so its views can be
        // measured.
        val article = Robolectric.buildActivity(BlogArticlesActivity::class.java, articleIntent).setup().visible()
        // Waits until the article's body text is on screen.
        await { texts(article.get().window.decorView).takeIf { "We meet at the lake." in it } }
        // The activity is taken through its whole lifecycle before the center opens.
        article.pause().stop().destroy()

        val center = Robolectric.buildActivity(NotificationsActivity::class.java, Intent(app, NotificationsActivity::class.java)).setup()
        // Fragments can be nested, so all walks every child manager. Layout is run in each round
        // because the views are built on layout.
        val fragment = await { layout(center.get().window.decorView); center.get().supportFragmentManager.fragments.flatMap { all(it) }.filterIsInstance<NotificationsFragment>().firstOrNull() }
        val list = fragment.binding.notificationsFragmentRecyclerView
        // The read article's notification is the newer one, on top.
        await { layout(center.get().window.decorView); list.findViewHolderForAdapterPosition(0) }.itemView.performClick()
        // The first tap starts an activity; its intent is taken from the shadow's queue of started
        // activities.
        val opened = await { shadowOf(center.get()).nextStartedActivity }
        assertEquals(BlogArticlesActivity::class.java.name, opened.component!!.className)
        // The News that is passed on is the read article, matched by id.
        assertEquals(read.id, (opened.getSerializableExtra("newsItem") as News).id)

        // Row 1 belongs to the article the app never loaded.
        await { layout(center.get().window.decorView); list.findViewHolderForAdapterPosition(1) }.itemView.performClick()
        // Built from the server's domain, the page id, the app id blog1 and the unread article's
        // id.
        val link = "https://${backend.domain}/pages/${page.id}/apps/blog/blog1/view/${unread.id}"
        // Compared inside await, so an earlier toast does not end the wait.
        assertEquals(link, await { ShadowToast.getTextOfLatestToast()?.takeIf { it == link } })
        // The unread article's tap queues no activity.
        assertNull(shadowOf(center.get()).nextStartedActivity)
        center.pause().stop().destroy()
    }

    /**
     * Measures and lays out the window at 1080 by 1920 so the list creates its rows.
     */
    private fun layout(view: View) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
    }

    /**
     * The fragment and every fragment nested under it, depth first.
     */
    private fun all(fragment: Fragment): List<Fragment> =
        listOf(fragment) + fragment.childFragmentManager.fragments.flatMap { all(it) }

    /**
     * The texts of every TextView under the view, depth first. A view that is neither a TextView
     * nor a group gives none.
     */
    private fun texts(view: View): List<String> = (view as? TextView)?.let { listOf(it.text.toString()) }
        ?: (view as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } } ?: emptyList()

    /** Runs the main looper until [value] gives something (the loads answer on other threads). */
    private fun <T> await(value: () -> T?): T {
        // Wall-clock deadline of 60 s, with 25 ms between rounds.
        val deadline = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("nothing came within 60 s")
    }

    companion object {
        /**
         * Shared by the class's tests: started once before them and stopped once after.
         */
        val backend = AppBackend("127.0.23.30")

        @BeforeClass @JvmStatic
        fun startTheServer() = backend.start()

        @AfterClass @JvmStatic
        fun stopTheServer() = backend.stop()
    }
}
