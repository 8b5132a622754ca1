package app.news

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ProgressBar
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.di.ServiceContainer
import app.model2.News
import app.timeline.AppBackend
import com.quaranix.messenger.android.CoyoApplication
import com.quaranix.messenger.android.R
import com.quaranix.messenger.android.feature.home.news.BlogArticlesActivity
import com.quaranix.messenger.android.io.model.receive.PermissionsResponse
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import server.BackendServer
import server.BlogStore

/**
 * A blog article's widgets (its layout on the server stand-in) load once the article and its page have, and show
 * below it; a tap on an answer of its poll casts the user's vote, or, once the poll is closed, tells so.
 */
@RunWith(RobolectricTestRunner::class)
class BlogArticlePollTest {

    @Test
    fun theArticlesPollShowsItsAnswersAndTakesAVote() {
        val (article, user) = openArticleWithPoll(showResults = true)
        // An answer's check and label share one line, and its result bar lies behind the whole row.
        val check = await { views(fragment.binding.recyclerView).filterIsInstance<CheckBox>().firstOrNull()?.takeIf { it.height > 0 } }
        val row = check.parent.parent as View
        val label = row.findViewById<TextView>(R.id.labelText)!!
        assertTrue(label.top < check.bottom && check.top < label.bottom)
        val bar = views(row).filterIsInstance<ProgressBar>().single()
        assertEquals(row.width to row.height, bar.width to bar.height)
        // The other answer's bar, full with the other user's vote, stays faint behind its text; its count keeps off the row's end.
        val parkRow = await { views(fragment.binding.recyclerView).filterIsInstance<TextView>().firstOrNull { it.text.toString() == "Park" }
            ?.let { it.parent.parent as View }?.takeIf { it.findViewById<TextView>(R.id.detail_text)?.let { count -> count.text.toString() == "1" && count.width > 0 } == true } }
        val parkBar = views(parkRow).filterIsInstance<ProgressBar>().single()
        assertTrue("alpha ${parkBar.alpha}", parkBar.progress == parkBar.max && parkBar.alpha <= 0.25f)
        val count = parkRow.findViewById<TextView>(R.id.detail_text)!!
        assertTrue(IntArray(2).also(count::getLocationInWindow)[0] + count.width < IntArray(2).also(parkRow::getLocationInWindow)[0] + parkRow.width)
        check.performClick()
        val vote = await { backend.server.wiki.votes.values.singleOrNull { it.first == "${article.id}-poll" && it.third == user.id } }
        assertEquals(Triple("${article.id}-poll", "1", user.id), vote)
    }

    @Test
    fun aVoteInAClosedPollShowsThatItIsClosed() {
        val (article, _) = openArticleWithPoll()
        backend.server.wiki.polls.getValue(article.id).closed = true
        await { views(fragment.binding.recyclerView).filterIsInstance<CheckBox>().firstOrNull() }.performClick()
        assertEquals(app.getString(2131952850), await { ShadowToast.getTextOfLatestToast() })
        assertEquals(emptyList<Any>(), backend.server.wiki.votes.values.filter { it.first == "${article.id}-poll" })
    }

    @Test
    fun aSecondTapOnTheVotedAnswerTakesTheVoteBack() {
        val (article, _) = openArticleWithPoll()
        await { views(fragment.binding.recyclerView).filterIsInstance<CheckBox>().firstOrNull() }.performClick()
        await { backend.server.wiki.votes.values.singleOrNull { it.first == "${article.id}-poll" } }
        // The row rebinds checked, with its vote's id and the new count, once the vote has come back.
        await { views(fragment.binding.recyclerView).filterIsInstance<CheckBox>().firstOrNull()?.takeIf { it.isChecked && "1" in texts(fragment.binding.recyclerView) } }.performClick()
        await { backend.server.wiki.votes.values.none { it.first == "${article.id}-poll" }.takeIf { it } }
    }

    private val app = ApplicationProvider.getApplicationContext<CoyoApplication>()
    private lateinit var controller: ActivityController<BlogArticlesActivity>
    private lateinit var fragment: NewsDetailFragment

    /**
     * Opens a page's blog article with a poll below it, as ActivityNavigator.openBlogArticle opens one of the news list; a
     * poll that shows its results has another user's vote for its second answer.
     */
    private fun openArticleWithPoll(showResults: Boolean = false): Pair<BlogStore.Article, BackendServer.User> {
        val user = backend.server.addUser("ada${System.nanoTime()}@example.com", "secret")
        val page = backend.server.search.add("Communications")
        val article = backend.server.blog.add(page.id, "blog1", "Summer party", "We meet at the lake.")
        backend.server.wiki.addPoll(article.id, "Lake or park?", listOf("Lake", "Park")).showResults = showResults
        if (showResults) backend.server.wiki.votes["other${article.id}"] = Triple("${article.id}-poll", "2", "other")
        backend.signIn(app.generatedComponent() as ServiceContainer, user)
        val news = News(article.id, "blog1", page.id, title = "Summer party", publishDate = article.publishDate, published = true,
            permissions = PermissionsResponse(comment = true, like = true))
        val intent = Intent(app, BlogArticlesActivity::class.java).putExtra("newsItem", news).putExtra("loadPerApp", false)
            .putExtra("openSubComment", false).putExtra("mainCommentId", null as String?).putExtra("fromExternal", true)
        controller = Robolectric.buildActivity(BlogArticlesActivity::class.java, intent).setup().visible()
        fragment = controller.get().supportFragmentManager.findFragmentById(R.id.fl_container) as NewsDetailFragment
        await { texts(fragment.binding.recyclerView).takeIf { it.containsAll(listOf("Lake or park?", "Lake", "Park")) } }
        return article to user
    }

    @After
    fun closeScreen() {
        if (::controller.isInitialized) controller.pause().stop().destroy()
    }

    private fun texts(view: View): List<String> = views(view).filterIsInstance<TextView>().map { it.text.toString() }

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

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
        private val backend = AppBackend("127.0.21.20")

        @JvmStatic
        @BeforeClass
        fun startServer() = backend.start()

        @JvmStatic
        @AfterClass
        fun stopServer() = backend.stop()
    }
}
