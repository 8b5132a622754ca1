package app.news

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.PopupMenu
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.chat.AppPreferences
import app.databinding.AdapterItemCommentBinding
import app.di.ServiceContainer
import app.model2.News
import app.timeline.AppBackend
import server.BackendServer
import server.BlogStore
import com.quaranix.messenger.android.CoyoApplication
import com.quaranix.messenger.android.R
import com.quaranix.messenger.android.feature.comments.SubCommentActivity
import com.quaranix.messenger.android.feature.home.news.BlogArticlesActivity
import com.quaranix.messenger.android.feature.home.news.CommentsFragment
import com.quaranix.messenger.android.feature.home.timeline.reportitem.ReportItemActivity
import com.quaranix.messenger.android.io.model.receive.PermissionsResponse
import com.quaranix.messenger.android.io.persistence.CoyoMemoryDatabase
import kotlin.concurrent.thread
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu

/**
 * A comment's menu button under a blog article opens the comment's menu: on one's own comment its delete
 * item deletes the comment on the server; on another's comment the menu offers no delete, and its report item
 * reports the comment. Its replies link and its reply label open the comment's replies; the row reads its author (the
 * avatar beside), its text, its time and its reply label in that order.
 */
@RunWith(RobolectricTestRunner::class)
class CommentMenuTest {

    @Test
    fun theMenuDeletesOnesOwnCommentAndOffersNoDeleteOnAnothers() {
        val user = backend.server.addUser("eve@example.com", "secret")
        val other = backend.server.addUser("finn@example.com", "secret")
        val article = backend.server.blog.add("s1", "app1", "Team day", "Bring shoes.")
        val own = backend.server.comments.add(user, article.id, "blog-article", "Mine to take back")
        backend.server.comments.add(other, article.id, "blog-article", "Someone else's")
        val (controller, comments) = open(user, article)

        menuOf(await { layout(controller.get().window.decorView); menuOfRow(comments.requireView(), "Someone else's") })
            .let { menu -> assertFalse(menu.menu.findItem(R.id.delete).isVisible); menu.dismiss() }
        val menu = menuOf(menuOfRow(comments.requireView(), "Mine to take back")!!)
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(R.id.delete))
        await { backend.server.comments.comments.takeIf { list -> list.none { it.id == own.id } } }
        controller.pause().stop().destroy()
    }

    /** Where comments on comments are on, a comment with replies shows its replies link and its reply label, which open the replies. */
    @Test
    fun aCommentsRepliesLinkOpensItsReplies() {
        val user = backend.server.addUser("gil@example.com", "secret")
        val article = backend.server.blog.add("s1", "app1", "Office move", "Boxes on Friday.")
        val comment = backend.server.comments.add(user, article.id, "blog-article", "Which floor?")
        backend.server.comments.add(user, comment.id, "comment", "The third")
        backend.server.features["comment_on_comment"] = true
        val (controller, comments) = open(user, article) { it.preferences.getBoolean("comment_on_comment_available", false).set(true) }

        val row = await { layout(controller.get().window.decorView); rowOf(comments.requireView(), "Which floor?") }
        val binding = DataBindingUtil.getBinding<AdapterItemCommentBinding>(row)!!
        val replies = binding.statusText
        assertEquals(View.VISIBLE, replies.visibility)
        replies.performClick()
        assertEquals(SubCommentActivity::class.java.name, shadowOf(controller.get()).nextStartedActivity.component!!.className)
        // The row's reply label opens the replies too, where the reply is written.
        assertEquals(listOf(View.VISIBLE, "Reply"), listOf(binding.authorText.visibility, binding.authorText.text.toString()))
        // The row reads its author's name, the avatar to its start on the same line, then its text, its time and Reply.
        val (avatar, author) = listOf(binding.header.root, binding.titleText).map { IntArray(2).also(it::getLocationInWindow) }
        assertTrue(avatar[0] + binding.header.root.width <= author[0] && avatar[1] < author[1] + binding.titleText.height && author[1] < avatar[1] + binding.header.root.height)
        val tops = listOf(binding.titleText, binding.subtitleText, binding.countText, binding.authorText).map { IntArray(2).also(it::getLocationInWindow)[1] }
        assertEquals(tops.sorted().distinct(), tops)
        binding.authorText.performClick()
        assertEquals(SubCommentActivity::class.java.name, shadowOf(controller.get()).nextStartedActivity.component!!.className)
        controller.pause().stop().destroy()
    }

    /** Another's comment reported from its menu reaches the server as a report of that comment. */
    @Test
    fun aCommentsReportReachesTheServerAsACommentReport() {
        val ada = backend.server.addUser("ada@example.com", "secret")
        val bob = backend.server.addUser("bob@example.com", "secret")
        val article = backend.server.blog.add("s1", "app1", "Summer party", "We meet at the lake.")
        val comment = backend.server.comments.add(bob, article.id, "blog-article", "Buy cheap watches")
        val (controller, comments) = open(ada, article)

        val menu = menuOf(await { layout(controller.get().window.decorView); menuOfRow(comments.requireView(), "Buy cheap watches") })
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(R.id.report))
        val started = await { shadowOf(controller.get()).nextStartedActivity }
        assertEquals(ReportItemActivity::class.java.name, started.component!!.className)
        val report = Robolectric.buildActivity(ReportItemActivity::class.java, started).setup().get()
        report.findViewById<EditText>(R.id.message_field)!!.setText("Spam")
        report.findViewById<View>(R.id.report_button)!!.performClick()
        await { report.isFinishing.takeIf { it } }
        assertEquals(Activity.RESULT_OK, shadowOf(report).resultCode)
        assertEquals(listOf(Triple(comment.id, "comment", "Spam")),
            backend.server.timeline.reports.map { Triple(it.targetId, it.targetType, it.message) })
        controller.pause().stop().destroy()
    }

    /** Signs [user] in and opens [article] as the news list does; gives the screen and its comments. */
    private fun open(user: BackendServer.User, article: BlogStore.Article, prefs: (AppPreferences) -> Unit = {}):
        Pair<ActivityController<BlogArticlesActivity>, CommentsFragment> {
        val app = ApplicationProvider.getApplicationContext<CoyoApplication>()
        val container = app.generatedComponent() as ServiceContainer
        prefs(backend.signIn(container, user))
        val news = News(article.id, "app1", "s1", title = article.title, teaserText = article.teaserText,
            showTeaserWithText = true, publishDate = article.publishDate, published = true,
            permissions = PermissionsResponse(comment = true, like = true))
        thread { (container.memoryDatabase.get() as CoyoMemoryDatabase).newsDaoImpl().insert(news) }.join()
        val intent = Intent(app, BlogArticlesActivity::class.java).putExtra("newsItem", news).putExtra("loadPerApp", false)
            .putExtra("openSubComment", false).putExtra("mainCommentId", null as String?).putExtra("fromExternal", true)
        val controller = Robolectric.buildActivity(BlogArticlesActivity::class.java, intent).setup()
        val activity = controller.get()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.fl_container) as NewsDetailFragment
        val comments = fragment.childFragmentManager.findFragmentById(R.id.fragmentComment) as CommentsFragment

        return controller to comments
    }

    /** Taps [button] and gives the menu that it opens. */
    private fun menuOf(button: View): PopupMenu {
        button.performClick()
        return ShadowPopupMenu.getLatestPopupMenu()
    }

    /** The menu button of the comment row that shows [text], once the list shows it. */
    private fun menuOfRow(view: View, text: String): View? =
        rowOf(view, text)?.let { row -> descendants(row).firstOrNull { it is ImageButton && it.visibility == View.VISIBLE } }

    /** The comment row that shows [text], once the list shows it. */
    private fun rowOf(view: View, text: String): View? {
        val list = descendants(view).filterIsInstance<RecyclerView>().firstOrNull { it.adapter is CommentsAdapter } ?: return null
        return (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { row -> descendants(row).any { (it as? TextView)?.text?.toString() == text } }
    }

    private fun descendants(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { descendants(view.getChildAt(it)) } else emptyList()

    private fun layout(view: View) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
    }

    /** Runs the main looper until [value] gives something (the calls run on other threads). */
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
        private val backend = AppBackend("127.0.20.51")

        @JvmStatic
        @BeforeClass
        fun startServer() = backend.start()

        @JvmStatic
        @AfterClass
        fun stopServer() = backend.stop()
    }
}
