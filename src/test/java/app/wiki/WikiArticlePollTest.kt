/*
 * Runs WikiAppActivity against a class-wide local backend holding an article with a two-answer
 * poll, after signing the user in on the application's container. The test waits until the
 * recycler's view tree shows the question and both answers, taps the first checkbox found, and
 * checks that the backend recorded exactly one vote for that user. views flattens the tree for the
 * waits and texts reads the text of every TextView in it.
 */
package app.wiki

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.di.ServiceContainer
import app.timeline.AppBackend
import com.quaranix.messenger.android.CoyoApplication
import com.quaranix.messenger.android.feature.apps.wikis.WikiAppActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A poll widget below a wiki article shows its question and answers, and a tap on an answer casts the user's vote. */
@RunWith(RobolectricTestRunner::class)
class WikiArticlePollTest {

    @Test
    fun theArticlesPollShowsItsAnswersAndTakesAVote() {
        val user = backend.server.addUser("ada@example.com", "secret")
        val article = backend.server.wiki.add("s1", "wiki1", "Travel policy", "Book trains first.", user.id)
        backend.server.wiki.addPoll(article.id, "Trains or planes?", listOf("Trains", "Planes"))
        val app = ApplicationProvider.getApplicationContext<CoyoApplication>()
        backend.signIn(app.generatedComponent() as ServiceContainer, user)

        // As ActivityNavigator.openWikiApp opens an article.
        val intent = Intent(app, WikiAppActivity::class.java).putExtra("wikiAppClickedWikiId", article.id)
            .putExtra("wikiAppId", "wiki1").putExtra("senderId", "s1").putExtra("openSubComment", false)
        // visible() attaches the activity's window, so the recycler lays out its item views and
        // their text can be read.
        val controller = Robolectric.buildActivity(WikiAppActivity::class.java, intent).setup().visible()
        val fragment = controller.get().supportFragmentManager.fragments.filterIsInstance<WikiDetailFragment>().single()
        // Waits until the question and both answers appear anywhere in the recycler's views.
        await { texts(fragment.binding.recycler).takeIf { it.containsAll(listOf("Trains or planes?", "Trains", "Planes")) } }

        // The first CheckBox in tree order is tapped.
        await { views(fragment.binding.recycler).filterIsInstance<CheckBox>().firstOrNull() }.performClick()
        // singleOrNull stays null until exactly one vote is recorded, so a second vote would keep
        // the wait going.
        val vote = await { backend.server.wiki.votes.values.singleOrNull() }
        // A vote is recorded as poll id, answer id and user id, where the poll id is the article
        // id followed by "-poll".
        assertEquals(Triple("${article.id}-poll", "1", user.id), vote)
        controller.pause().stop().destroy()
    }

    private fun texts(view: View): List<String> = views(view).filterIsInstance<TextView>().map { it.text.toString() }

    /**
     * Depth first, each parent listed before its children, the root included.
     */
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
        private val backend = AppBackend("127.0.20.111")

        @JvmStatic
        @BeforeClass
        fun startServer() = backend.start()

        @JvmStatic
        @AfterClass
        fun stopServer() = backend.stop()
    }
}
