package app.news

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.di.ServiceContainer
import app.model2.News
import app.timeline.AppBackend
import com.quaranix.messenger.android.CoyoApplication
import com.quaranix.messenger.android.R
import com.quaranix.messenger.android.feature.home.news.BlogArticlesActivity
import com.quaranix.messenger.android.io.model.receive.PermissionsResponse
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A blog article's widgets (its layout on the server stand-in) load once the article and its page have, and show
 * below it; a tap on an answer of its poll casts the user's vote.
 */
@RunWith(RobolectricTestRunner::class)
class BlogArticlePollTest {

    @Test
    fun theArticlesPollShowsItsAnswersAndTakesAVote() {
        val user = backend.server.addUser("ada@example.com", "secret")
        val page = backend.server.search.add("Communications")
        val article = backend.server.blog.add(page.id, "blog1", "Summer party", "We meet at the lake.")
        backend.server.wiki.addPoll(article.id, "Lake or park?", listOf("Lake", "Park"))
        val app = ApplicationProvider.getApplicationContext<CoyoApplication>()
        backend.signIn(app.generatedComponent() as ServiceContainer, user)

        // As ActivityNavigator.openBlogArticle opens an article of the news list.
        val news = News(article.id, "blog1", page.id, title = "Summer party", publishDate = article.publishDate, published = true,
            permissions = PermissionsResponse(comment = true, like = true))
        val intent = Intent(app, BlogArticlesActivity::class.java).putExtra("newsItem", news).putExtra("loadPerApp", false)
            .putExtra("openSubComment", false).putExtra("mainCommentId", null as String?).putExtra("fromExternal", true)
        val controller = Robolectric.buildActivity(BlogArticlesActivity::class.java, intent).setup().visible()
        val fragment = controller.get().supportFragmentManager.findFragmentById(R.id.fl_container) as NewsDetailFragment
        await { texts(fragment.binding.recyclerView).takeIf { it.containsAll(listOf("Lake or park?", "Lake", "Park")) } }

        await { views(fragment.binding.recyclerView).filterIsInstance<CheckBox>().firstOrNull() }.performClick()
        val vote = await { backend.server.wiki.votes.values.singleOrNull() }
        assertEquals(Triple("${article.id}-poll", "1", user.id), vote)
        controller.pause().stop().destroy()
    }

    private fun texts(view: View): List<String> = views(view).filterIsInstance<TextView>().map { it.text.toString() }

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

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
        private val backend = AppBackend("127.0.21.20")

        @JvmStatic
        @BeforeClass
        fun startServer() = backend.start()

        @JvmStatic
        @AfterClass
        fun stopServer() = backend.stop()
    }
}
