package app.news

import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.di.ServiceContainer
import app.model2.News
import app.timeline.AppBackend
import com.quaranix.messenger.android.CoyoApplication
import com.quaranix.messenger.android.R
import com.quaranix.messenger.android.feature.home.news.BlogArticlesActivity
import com.quaranix.messenger.android.feature.home.news.CommentsFragment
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
import org.robolectric.android.controller.ActivityController
import server.BackendServer
import server.BlogStore

/**
 * A blog article's social bar (under the article, above its comments): its like button (SocialClickListener)
 * likes the article on the server stand-in and shows the new count, a second tap takes the like back; the
 * article's comment and like counts load from the server (ContentCountLoader, NewsDetailViewModel.loadLikeCount) into the stored article and the bar.
 */
@RunWith(RobolectricTestRunner::class)
class NewsArticleSocialTest {

    @Test
    fun theLikeButtonLikesTheArticleAndASecondTapUnlikesIt() {
        val user = backend.server.addUser("ada@example.com", "secret")
        val article = backend.server.blog.add("s1", "app1", "Summer party", "We meet at the lake.")
        val (controller, fragment) = open(user, article)
        val bar = (fragment.childFragmentManager.findFragmentById(R.id.fragmentComment) as CommentsFragment).binding.socialComponents
        // The screen's own load of the counts comes first: answered after the like, it showed the count from before it.
        await { fragment.viewModel.likeCount.value }
        bar.binding.likesView.performClick()
        await { backend.server.blog.reactions[article.id]?.get(user.id) }
        await { bar.binding.likesView.text.toString().takeIf { it == "1" } }
        assertEquals("LIKE", fragment.newsItemState?.news?.likeCountResponse?.senderReaction)

        bar.binding.likesView.performClick()
        await { bar.binding.likesView.text.toString().takeIf { it == "0" } }
        assertEquals(null, backend.server.blog.reactions[article.id]?.get(user.id))
        controller.pause().stop().destroy()
    }

    @Test
    fun theArticlesCommentAndLikeCountsLoadFromTheServer() {
        val user = backend.server.addUser("bob@example.com", "secret")
        val article = backend.server.blog.add("s1", "app1", "Menu of the week", "Soup on Monday.")
        repeat(2) { backend.server.comments.add(user, article.id, "blog-article", "Comment $it") }
        // A colleague's like: the article opens showing its count.
        backend.server.blog.reactions.getOrPut(article.id) { java.util.concurrent.ConcurrentHashMap() }["colleague"] = "LIKE"
        val (controller, fragment) = open(user, article)
        val bar = (fragment.childFragmentManager.findFragmentById(R.id.fragmentComment) as CommentsFragment).binding.socialComponents
        await { bar.binding.commentsView.text.toString().takeIf { it == "2" } }
        await { bar.binding.likesView.text.toString().takeIf { it == "1" } }
        var stored: News? = null
        thread { stored = fragment.viewModel.newsDao.findNews(article.id, true) }.join()
        assertEquals(2, stored?.commentCount)
        assertEquals(1, stored?.likeCount)
        controller.pause().stop().destroy()
    }

    /** Signs [user] in and opens [article] as the news list does (stored, then BlogArticlesActivity with its extras). */
    private fun open(user: BackendServer.User, article: BlogStore.Article): Pair<ActivityController<BlogArticlesActivity>, NewsDetailFragment> {
        val app = ApplicationProvider.getApplicationContext<CoyoApplication>()
        val container = app.generatedComponent() as ServiceContainer
        backend.signIn(container, user)
        val news = News(article.id, "app1", "s1", title = article.title, teaserText = article.teaserText,
            showTeaserWithText = true, publishDate = article.publishDate, published = true,
            permissions = PermissionsResponse(comment = true, like = true))
        // The article as the news list stored it.
        thread { (container.memoryDatabase.get() as CoyoMemoryDatabase).newsDaoImpl().insert(news) }.join()

        val intent = Intent(app, BlogArticlesActivity::class.java).putExtra("newsItem", news).putExtra("loadPerApp", false)
            .putExtra("openSubComment", false).putExtra("mainCommentId", null as String?).putExtra("fromExternal", true)
        val controller = Robolectric.buildActivity(BlogArticlesActivity::class.java, intent).setup()
        val fragment = controller.get().supportFragmentManager.findFragmentById(R.id.fl_container) as NewsDetailFragment
        await { fragment.newsItemState }
        return controller to fragment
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
        private val backend = AppBackend("127.0.19.61")

        @JvmStatic
        @BeforeClass
        fun startServer() = backend.start()

        @JvmStatic
        @AfterClass
        fun stopServer() = backend.stop()
    }
}
