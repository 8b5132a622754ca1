/*
 * Drives the home screen from start to article. The backend is seeded with a user, a post
 * addressed to them by another user, and a blog article, and the user is granted three global
 * permissions. HomeActivity then opens, and the test checks that the feeds item is selected and
 * that the feeds tabs are timeline and blog. It next watches the timeline's paged list until the
 * post arrives, switches to the news tab, taps the first article, and checks that the started
 * intent carries that article. Pages are created only on layout and data arrives on other threads,
 * so each wait lays the screen out and pumps the main looper.
 */
package app.news

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.paging.PagedList
import androidx.test.core.app.ApplicationProvider
import app.chat.TimelineUIListItem
import app.di.ServiceContainer
import app.model2.News
import app.timeline.AppBackend
import app.timeline2.TimelineFragment
import com.quaranix.messenger.android.CoyoApplication
import com.quaranix.messenger.android.feature.home.HomeActivity
import com.quaranix.messenger.android.feature.home.news.BlogArticlesActivity
import com.quaranix.messenger.android.feature.home.news.NewsFeedsFragment
import home.SyncDirection
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The home screen's feeds tab (no personalized dashboard): it opens first with the user's personal feed, its
 * timeline and news apps as tabs, the timeline page lists a post to the user from the server stand-in, and the
 * news page the feed's articles, a tap on one opening it.
 */
@RunWith(RobolectricTestRunner::class)
class HomeFeedsTabTest {

    @Test
    fun theFeedsTabShowsTheUsersPersonalFeedWithItsPostsAndArticles() {
        val user = backend.server.addUser("ada@example.com", "secret")
        val author = backend.server.addUser("bob@example.com", "secret")
        val post = backend.server.timeline.add(author, "Lunch at noon", listOf(user.id))
        val article = backend.server.blog.add("page-1", "blog-1", "Summer party", "We meet at the lake.")
        val app = ApplicationProvider.getApplicationContext<CoyoApplication>()
        // The permissions are granted both on the server and, below, directly in the stored
        // preference, so both sources hold them when the home screen starts.
        backend.server.globalPermissions[user.id] = listOf("ACCESS_PERSONAL_TIMELINE", "ENGAGE_TIMELINE_ENABLED", "ACCESS_NEWS")
        val prefs = backend.signIn(app.generatedComponent() as ServiceContainer, user)
        prefs.preferences.getStringSet("global_permissions", emptySet())
            .set(setOf("ACCESS_PERSONAL_TIMELINE", "ENGAGE_TIMELINE_ENABLED", "ACCESS_NEWS"))

        val screen = Robolectric.buildActivity(HomeActivity::class.java).setup().visible()
        val home = screen.get()
        // The bottom navigation's feeds item being checked shows that the feeds tab opened first.
        assertTrue(home.binding.bottomNavigation.menu.findItem(SyncDirection.FEEDS.itemId).isChecked)
        assertTrue(home.activeFragment is HomeFeedsFragment)
        val feeds = await { all(home.supportFragmentManager).filterIsInstance<NewsFeedsFragment>()
            .firstOrNull { it.view != null && it.feedsTabAdapter.apps.isNotEmpty() } }
        // The comparison also checks order: timeline must come before blog.
        assertEquals(listOf("timeline", "blog"), feeds.feedsTabAdapter.apps.map { it.key })

        // Returns null until a TimelineFragment has a view, laying the screen out again on each
        // round.
        val timeline = await {
            layout(home.window.decorView)
            all(home.supportFragmentManager).filterIsInstance<TimelineFragment>().firstOrNull { it.view != null }
        }
        var rows: PagedList<TimelineUIListItem>? = null
        // The observer keeps the latest paged list in rows; the check passes only when the list's
        // item ids are exactly the post's id, so any extra item fails it.
        timeline.viewModel.timelineItems.observe(timeline.viewLifecycleOwner) { rows = it }
        assertEquals(listOf(post.id), await { rows?.takeIf { it.isNotEmpty() } }.map { it.timelineItem.itemId })

        // Tab 1 is the blog app, because the apps were just asserted as timeline, then blog.
        feeds.binding.tabLayout.getTabAt(1)!!.select()
        val news = await { layout(home.window.decorView)
            all(home.supportFragmentManager).filterIsInstance<HomeNewsFragment>().firstOrNull { it.view != null } }
        // findViewHolderForAdapterPosition gives null until row 0 is bound, so each round lays out
        // again; row 0 is the only seeded article.
        await { layout(home.window.decorView); news.binding.newsList.findViewHolderForAdapterPosition(0) }.itemView.performClick()
        // nextStartedActivity removes each intent it returns, so any activity other than
        // BlogArticlesActivity is skipped and dropped.
        val opened = await { shadowOf(home).nextStartedActivity?.takeIf { it.component?.className == BlogArticlesActivity::class.java.name } }
        // The article reaches the activity as a serialized News in the newsItem extra, and its id
        // must match the server's article.
        assertEquals(article.id, (opened.getSerializableExtra("newsItem") as News).id)
        screen.pause().stop().destroy()
    }

    private fun all(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    /** Lays the screen out at a phone's size (the pager creates its pages on layout). */
    private fun layout(view: View) {
        // Both dimensions use EXACTLY, so the decor view always measures 1080 by 1920 whatever its
        // content.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
    }

    /** Runs the main looper until [value] gives something (the loads answer on other threads). */
    private fun <T> await(value: () -> T?): T {
        // With 25 ms sleeps, at most about 2400 polls fit in the 60-second limit before the
        // AssertionError.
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
         * One backend serves every test in the class: it is started before the first test and
         * stopped after the last.
         */
        private val backend = AppBackend("127.0.20.121")

        @BeforeClass @JvmStatic
        fun startTheServer() = backend.start()

        @AfterClass @JvmStatic
        fun stopTheServer() = backend.stop()
    }
}
