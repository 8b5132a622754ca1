package app.report

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.di.ServiceContainer
import app.model2.News
import app.news.NewsDetailFragment
import app.timeline.AppBackend
import com.quaranix.messenger.android.CoyoApplication
import com.quaranix.messenger.android.R
import com.quaranix.messenger.android.feature.home.news.BlogArticlesActivity
import com.quaranix.messenger.android.feature.home.news.CommentsFragment
import com.quaranix.messenger.android.feature.home.timeline.reportitem.ReportItemActivity
import com.quaranix.messenger.android.io.model.receive.PermissionsResponse
import com.quaranix.messenger.android.io.persistence.CoyoMemoryDatabase
import kotlin.concurrent.thread
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu

/**
 * Reporting a colleague's comment under a blog article: the comment's menu opens the report screen for the
 * comment, and the message typed there reaches the server stand-in as a report of that comment.
 */
@RunWith(RobolectricTestRunner::class)
class CommentReportTest {

    @Test
    fun aCommentsReportReachesTheServerAsACommentReport() {
        val app = ApplicationProvider.getApplicationContext<CoyoApplication>()
        val container = app.generatedComponent() as ServiceContainer
        val ada = backend.server.addUser("ada@example.com", "secret")
        val bob = backend.server.addUser("bob@example.com", "secret")
        val article = backend.server.blog.add("s1", "app1", "Summer party", "We meet at the lake.")
        val comment = backend.server.comments.add(bob, article.id, "blog-article", "Buy cheap watches")
        backend.signIn(container, ada)
        val news = News(article.id, "app1", "s1", title = article.title, teaserText = article.teaserText,
            showTeaserWithText = true, publishDate = article.publishDate, published = true,
            permissions = PermissionsResponse(comment = true, like = true))
        thread { (container.memoryDatabase.get() as CoyoMemoryDatabase).newsDaoImpl().insert(news) }.join()
        val intent = Intent(app, BlogArticlesActivity::class.java).putExtra("newsItem", news).putExtra("loadPerApp", false)
            .putExtra("openSubComment", false).putExtra("mainCommentId", null as String?).putExtra("fromExternal", true)
        val screen = Robolectric.buildActivity(BlogArticlesActivity::class.java, intent).setup()
        val detail = screen.get().supportFragmentManager.findFragmentById(R.id.fl_container) as NewsDetailFragment
        val comments = await { detail.childFragmentManager.findFragmentById(R.id.fragmentComment) as CommentsFragment? }

        // The comment row's menu button, then the menu's report item.
        val menuButton = await { layout(screen.get().window.decorView); menuButtons(comments.requireView()).firstOrNull() }
        menuButton.performClick()
        val menu: PopupMenu = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(R.id.report))
        val started = await { shadowOf(screen.get()).nextStartedActivity }
        assertEquals(ReportItemActivity::class.java.name, started.component!!.className)

        val report = Robolectric.buildActivity(ReportItemActivity::class.java, started).setup().get()
        report.findViewById<android.widget.EditText>(R.id.message_field)!!.setText("Spam")
        report.findViewById<View>(R.id.report_button)!!.performClick()
        await { report.isFinishing.takeIf { it } }
        assertEquals(Activity.RESULT_OK, shadowOf(report).resultCode)
        assertEquals(listOf(Triple(comment.id, "comment", "Spam")),
            backend.server.timeline.reports.map { Triple(it.targetId, it.targetType, it.message) })
        screen.pause().stop().destroy()
    }

    /** The comment rows' menu buttons that show (a row's one image button). */
    private fun menuButtons(view: View, inRow: Boolean = false): List<View> = when {
        inRow && view is ImageButton -> listOf(view).filter { it.visibility == View.VISIBLE && it.hasOnClickListeners() }
        view is ViewGroup -> (0 until view.childCount).flatMap { menuButtons(view.getChildAt(it), inRow || view is RecyclerView) }
        else -> emptyList()
    }

    private fun layout(view: View) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
    }

    /** Runs the main looper until [value] gives something (the calls run on other threads). */
    private fun <T> await(value: () -> T?): T {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("nothing came within 10 s")
    }

    companion object {
        private val backend = AppBackend("127.0.20.101")

        @JvmStatic
        @BeforeClass
        fun startServer() = backend.start()

        @JvmStatic
        @AfterClass
        fun stopServer() = backend.stop()
    }
}
