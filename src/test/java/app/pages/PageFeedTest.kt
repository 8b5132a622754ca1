package app.pages

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.documents.DocumentsAppFragment
import app.documents.FileViewHolder
import app.wiki.WikiFragment
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.quaranix.messenger.android.feature.apps.documents.DocumentsAppActivity
import server.BackendServer
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.paging.PagedList
import androidx.test.core.app.ApplicationProvider
import app.chat.TimelineUIListItem
import app.di.ServiceContainer
import app.timeline.AppBackend
import app.timeline2.TimelineFragment
import com.quaranix.messenger.android.CoyoApplication
import com.quaranix.messenger.android.feature.home.news.NewsFeedsFragment
import com.quaranix.messenger.android.feature.pagesubscriptiondetail.PageSubscriptionDetailActivity
import org.junit.After
import org.junit.AfterClass
import org.robolectric.android.controller.ActivityController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * A page's details (as a row of the pages list opens them) show the page's feed: its apps from the server stand-in
 * as tabs, between the "all apps" tab and the page's info tab, and the timeline tab lists the posts to the page; its
 * bar shows the page's name and, collapsed, hides the page's avatar under its scrim.
 */
@RunWith(RobolectricTestRunner::class)
class PageFeedTest {

    @Test
    fun aPagesDetailsShowItsAppsAsTabsAndItsTimelineListsItsPosts() {
        val user = backend.server.addUser("cid@example.com", "secret")
        val author = backend.server.addUser("dora@example.com", "secret")
        val page = backend.server.pageSubscriptions.add("Choir")
        backend.server.senderApps.add(page.id, "timeline", "Timeline")
        backend.server.senderApps.add(page.id, "blog", "Concerts")
        val post = backend.server.timeline.add(author, "Rehearsal on Friday", listOf(page.id))
        val app = ApplicationProvider.getApplicationContext<CoyoApplication>()
        backend.signIn(app.generatedComponent() as ServiceContainer, user)

        val intent = Intent(app, PageSubscriptionDetailActivity::class.java).putExtra("pageItemId", page.id)
        val details = Robolectric.buildActivity(PageSubscriptionDetailActivity::class.java, intent).setup().visible().also { screens += it }.get()
        val feeds = await {
            all(details.supportFragmentManager).filterIsInstance<NewsFeedsFragment>()
                .firstOrNull { it.view != null && it.feedsTabAdapter.apps.isNotEmpty() }
        }
        assertEquals(listOf("all_apps", "timeline", "blog", "page_info"), feeds.feedsTabAdapter.apps.map { it.key })
        assertEquals(listOf(null, "Timeline", "Concerts"), feeds.feedsTabAdapter.apps.take(3).map { it.displayName })
        // The bar shows the page's name: the collapsing bar that holds it has the room of the toolbar it holds.
        layout(details.window.decorView)
        val bar = details.binding.collapsingToolbar
        assertEquals("Choir", bar.title)
        assertSame(bar, details.binding.toolbar.parent)
        assertTrue(details.binding.toolbar.height > 0 && bar.height >= details.binding.toolbar.height)
        // Collapsed, the bar covers the page's avatar and initials with its scrim (the back arrow and the title stand over it).
        val avatar = listOf(details.binding.shareButton, details.binding.dateView)
        assertFalse(avatar.any { scrimCovers(bar, it) })
        (bar.parent as AppBarLayout).setExpanded(false, false)
        layout(details.window.decorView)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(avatar.all { scrimCovers(bar, it) })

        // The timeline tab, as the user picks it.
        feeds.binding.tabLayout.getTabAt(1)!!.select()
        val timeline = await {
            layout(details.window.decorView)
            all(details.supportFragmentManager).filterIsInstance<TimelineFragment>().firstOrNull { it.view != null }
        }
        var rows: PagedList<TimelineUIListItem>? = null
        timeline.viewModel.timelineItems.observe(timeline.viewLifecycleOwner) { rows = it }
        assertEquals(listOf(post.id), await { rows?.takeIf { it.isNotEmpty() } }.map { it.timelineItem.itemId })
    }

    private val screens = mutableListOf<ActivityController<*>>()

    @After
    fun closeScreens() = screens.reversed().forEach { it.pause().stop().destroy() }

    @Test
    fun aPagesWikiTabListsTheWikisArticles() {
        val user = backend.server.addUser("eve@example.com", "secret")
        val page = backend.server.pageSubscriptions.add("Library")
        val wiki = backend.server.senderApps.add(page.id, "wiki", "Handbook")
        backend.server.wiki.add(page.id, wiki.id, "Travel policy", "Book trains first.", user.id)
        val details = openPage(user, page.id, "wiki")
        await {
            layout(details.window.decorView)
            all(details.supportFragmentManager).filterIsInstance<WikiFragment>().firstOrNull { "Travel policy" in texts(it.view ?: return@firstOrNull false) }
        }
    }

    @Test
    fun aFolderOnAPagesDocumentsTabOpensTheFolder() {
        val user = backend.server.addUser("fay@example.com", "secret")
        val page = backend.server.pageSubscriptions.add("Archive")
        val root = backend.server.documents.addFolder(page.id, "Files")
        val minutes = backend.server.documents.addFolder(page.id, "Minutes", root.id)
        backend.server.documents.addFile(page.id, minutes.id, "march.pdf", "Ada")
        backend.server.senderApps.add(page.id, "file-library", "Files", root.id)
        val details = openPage(user, page.id, "file-library")
        val row = await {
            layout(details.window.decorView)
            all(details.supportFragmentManager).filterIsInstance<DocumentsAppFragment>().firstNotNullOfOrNull { documents ->
                documents.view?.let { find(RecyclerView::class.java, it) }?.let { list -> (0 until list.childCount).map { list.getChildAt(it) } }
                    ?.firstOrNull { "Minutes" in texts(it) }
            }
        }
        while (shadowOf(details).nextStartedActivity != null) continue
        (find(RecyclerView::class.java, row.parent as View)!!.getChildViewHolder(row) as FileViewHolder).binding.container.performClick()
        val opened = await { shadowOf(details).nextStartedActivity }
        assertEquals(DocumentsAppActivity::class.java.name, opened.component?.className)
        // The documents app lists the folder's file.
        val folder = Robolectric.buildActivity(DocumentsAppActivity::class.java, opened).setup().visible().also { screens += it }
        await { layout(folder.get().window.decorView); texts(folder.get().window.decorView).takeIf { "march.pdf" in it } }
    }

    /** Signs [user] in, opens the page's details as a row of the pages list does, and picks the tab of its app [key]. */
    private fun openPage(user: BackendServer.User, pageId: String, key: String): PageSubscriptionDetailActivity {
        val app = ApplicationProvider.getApplicationContext<CoyoApplication>()
        backend.signIn(app.generatedComponent() as ServiceContainer, user)
        val intent = Intent(app, PageSubscriptionDetailActivity::class.java).putExtra("pageItemId", pageId)
        val details = Robolectric.buildActivity(PageSubscriptionDetailActivity::class.java, intent).setup().visible().also { screens += it }.get()
        val feeds = await {
            all(details.supportFragmentManager).filterIsInstance<NewsFeedsFragment>()
                .firstOrNull { it.view != null && it.feedsTabAdapter.apps.isNotEmpty() }
        }
        feeds.binding.tabLayout.getTabAt(feeds.feedsTabAdapter.apps.indexOfFirst { it.key == key })!!.select()
        return details
    }

    /** The first view of type [T] in [view]'s tree. */
    private fun <T : View> find(type: Class<T>, view: View): T? = when {
        type.isInstance(view) -> type.cast(view)
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(type, view.getChildAt(it)) }
        else -> null
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString()).filter { it.isNotEmpty() }
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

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
        val deadline = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("nothing came within 60 s")
    }

    companion object {
        /** The stand-in on its own loopback address, the domain the user types. */
        val backend = AppBackend("127.0.16.141")

        @BeforeClass @JvmStatic
        fun startTheServer() = backend.start()

        @AfterClass @JvmStatic
        fun stopTheServer() = backend.stop()
    }
}

/** Whether [bar], drawn, covers its child [view] with its content scrim, fully shown (as a collapsed bar shows it). */
fun scrimCovers(bar: CollapsingToolbarLayout, view: View): Boolean {
    val scrim = ((bar.contentScrim as? ColorDrawable)?.color ?: return false) or 0xFF000000.toInt()
    val covers = mutableListOf<Rect>()
    bar.draw(object : Canvas(Bitmap.createBitmap(bar.width, bar.height, Bitmap.Config.ARGB_8888)) {
        override fun drawRect(rect: Rect, paint: Paint) {
            if (paint.color == scrim) covers += Rect(rect)
            super.drawRect(rect, paint)
        }
    })
    return covers.any { it.contains(view.left, view.top, view.right, view.bottom) }
}
