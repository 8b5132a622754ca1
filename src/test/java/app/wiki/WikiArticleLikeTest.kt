/*
 * Drives the real wiki article screen against a local backend shared by the class. One user and
 * one article are created, the user is signed in on the application's service container, and
 * WikiAppActivity is launched with the extras the navigator passes. The test taps the like view in
 * the comments fragment's social bar, waits for the backend to record the like and for the label
 * to read 1, then taps again and waits for 0 and an empty like set. The backend starts once before
 * the class and stops after it.
 */
package app.wiki

import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.di.ServiceContainer
import app.timeline.AppBackend
import com.quaranix.messenger.android.CoyoApplication
import com.quaranix.messenger.android.R
import com.quaranix.messenger.android.feature.apps.wikis.WikiAppActivity
import com.quaranix.messenger.android.feature.home.news.CommentsFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A wiki article's like button (the social bar of the comments under the article, WikiLikeClickListener): a tap
 * likes the article on the server stand-in and the bar shows the new count; a second tap takes the like back.
 */
@RunWith(RobolectricTestRunner::class)
class WikiArticleLikeTest {

    @Test
    fun theLikeButtonLikesTheWikiArticleAndASecondTapUnlikesIt() {
        val user = backend.server.addUser("ada@example.com", "secret")
        val article = backend.server.wiki.add("s1", "wiki1", "Travel policy", "Book trains first.", user.id)
        val app = ApplicationProvider.getApplicationContext<CoyoApplication>()
        // Sign-in happens on the application's own container before the activity is built, so the
        // screen built afterwards starts signed in as this user.
        backend.signIn(app.generatedComponent() as ServiceContainer, user)

        // As ActivityNavigator.openWikiApp opens an article.
        val intent = Intent(app, WikiAppActivity::class.java).putExtra("wikiAppClickedWikiId", article.id)
            .putExtra("wikiAppId", "wiki1").putExtra("senderId", "s1").putExtra("openSubComment", false)
        // setup() takes the activity through create, start and resume in one call.
        val controller = Robolectric.buildActivity(WikiAppActivity::class.java, intent).setup()
        // single() fails the test unless exactly one WikiDetailFragment is attached.
        val fragment = controller.get().supportFragmentManager.fragments.filterIsInstance<WikiDetailFragment>().single()
        // Waits for the loaded article before the comments fragment and its bar are looked up.
        await { fragment.article }
        val bar = (fragment.childFragmentManager.findFragmentById(R.id.commentsFragment) as CommentsFragment).binding.socialComponents

        bar.binding.likesView.performClick()
        // The backend maps an article id to the set of user ids that like it; the wait ends only
        // once this user's id is in that set.
        await { backend.server.wiki.likes[article.id]?.takeIf { user.id in it } }
        // With a single user, the label must read exactly "1".
        await { bar.binding.likesView.text.toString().takeIf { it == "1" } }

        bar.binding.likesView.performClick()
        await { bar.binding.likesView.text.toString().takeIf { it == "0" } }
        // The entry must still exist and be empty: a null entry would not equal emptySet and would
        // fail.
        assertEquals(emptySet<String>(), backend.server.wiki.likes[article.id]?.toSet())
        controller.pause().stop().destroy()
    }

    /** Runs the main looper until [value] gives something (the calls run on other threads). */
    private fun <T> await(value: () -> T?): T {
        val deadline = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < deadline) {
            // idle() runs only the main-looper work that is due now, without moving the looper's
            // clock.
            shadowOf(Looper.getMainLooper()).idle()
            // The first non-null value ends the wait and is returned, so callers always get a
            // non-null T.
            value()?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("nothing came within 60 s")
    }

    companion object {
        private val backend = AppBackend("127.0.19.62")

        @JvmStatic
        @BeforeClass
        fun startServer() = backend.start()

        @JvmStatic
        @AfterClass
        fun stopServer() = backend.stop()
    }
}
