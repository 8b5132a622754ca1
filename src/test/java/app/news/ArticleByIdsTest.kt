/*
 * Drives BlogArticlesActivity under Robolectric against an AppBackend started once for the class:
 * a user and an article are added to its server, the user is signed in through the app's service
 * container, and the activity opens with a News built from ids alone. The test then polls the
 * detail fragment's views until the title arrives and checks the title and text against what the
 * server was given.
 */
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
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A blog article opened by its ids only (as the latest-articles widget opens it, News.ofIds): the article screen
 * fetches its details from the server stand-in and shows its title and text.
 */
@RunWith(RobolectricTestRunner::class)
class ArticleByIdsTest {

    @Test
    fun anArticleOpenedByItsIdsShowsItsTitleAndTextFromTheServer() {
        // The user is added to the server before sign-in, since signIn needs an account the server
        // knows.
        val user = backend.server.addUser("ada@example.com", "secret")
        val article = backend.server.blog.add("page-1", "blog-1", "Summer party", "We meet at the lake.")
        val app = ApplicationProvider.getApplicationContext<CoyoApplication>()
        backend.signIn(app.generatedComponent() as ServiceContainer, user)

        // The extras that ActivityNavigator.openBlogArticle puts.
        val intent = Intent(app, BlogArticlesActivity::class.java).putExtra("newsItem", News.ofIds(article.id, "blog-1", "page-1"))
            .putExtra("loadPerApp", false).putExtra("openSubComment", false).putExtra("mainCommentId", null as String?)
            .putExtra("fromExternal", true)
        // setup() drives the activity through create, start and resume, so the fragment is
        // attached when looked up below.
        val controller = Robolectric.buildActivity(BlogArticlesActivity::class.java, intent).setup()
        try {
            val fragment = controller.get().supportFragmentManager.findFragmentById(R.id.fl_container) as NewsDetailFragment
            // ifEmpty turns an empty title into null, so the wait lasts until the fetched title is
            // bound rather than ending on the empty view.
            await { fragment.binding.titleText.text.toString().ifEmpty { null } }
            assertEquals("Summer party", fragment.binding.titleText.text.toString())
            assertEquals("We meet at the lake.", fragment.binding.teaserText.text.toString())
        } finally {
            // Runs in finally so the activity is torn down even when an assertion fails.
            controller.pause().stop().destroy()
        }
    }

    /** Runs the main looper until [value] gives something (the fetch runs on other threads). */
    private fun <T> await(value: () -> T?): T {
        val deadline = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < deadline) {
            // Idling the main looper runs callbacks posted from the fetch threads before the value
            // is read again.
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            // The 25 ms pause gives the background threads time between checks; with a 60 000 ms
            // deadline that is roughly 2 400 tries at most.
            Thread.sleep(25)
        }
        throw AssertionError("nothing came within 60 s")
    }

    companion object {
        /**
         * Each test class binds its backend to its own loopback address, so classes do not contend
         * for the same port.
         */
        private val backend = AppBackend("127.0.21.80")

        @JvmStatic
        @BeforeClass
        fun startServer() = backend.start()

        @JvmStatic
        @AfterClass
        fun stopServer() = backend.stop()
    }
}
