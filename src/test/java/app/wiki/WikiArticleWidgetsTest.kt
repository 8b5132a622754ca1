/*
 * Runs WikiAppActivity against a class-wide local backend and checks that the article's single
 * text widget loads into the view model and shows in the recycler. The user is signed in on the
 * application's container before the activity is built, and the activity is made visible so the
 * recycler lays out its items. texts collects the text of each TextView in the view tree,
 * descending into groups. The backend starts once before the class and stops after it.
 */
package app.wiki

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.di.ServiceContainer
import app.model2.TextWidgetSettings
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

/**
 * A wiki article's widgets (its layout on the server stand-in: the article's text as a text widget) load once the
 * article has (WikiArticleFetcher) and show below its title.
 */
@RunWith(RobolectricTestRunner::class)
class WikiArticleWidgetsTest {

    @Test
    fun theArticleShowsItsWidgets() {
        val user = backend.server.addUser("ada@example.com", "secret")
        val article = backend.server.wiki.add("s1", "wiki1", "Travel policy", "Book trains first.", user.id)
        val app = ApplicationProvider.getApplicationContext<CoyoApplication>()
        backend.signIn(app.generatedComponent() as ServiceContainer, user)

        // As ActivityNavigator.openWikiApp opens an article.
        val intent = Intent(app, WikiAppActivity::class.java).putExtra("wikiAppClickedWikiId", article.id)
            .putExtra("wikiAppId", "wiki1").putExtra("senderId", "s1").putExtra("openSubComment", false)
        // visible() attaches the window so the recycler can lay out widget views.
        val controller = Robolectric.buildActivity(WikiAppActivity::class.java, intent).setup().visible()
        val fragment = controller.get().supportFragmentManager.fragments.filterIsInstance<WikiDetailFragment>().single()
        // Waits until commentsState's value is a non-null list.
        val widgets = await { fragment.viewModel.commentsState.value as List<*>? }
        // Each item must be a WidgetItem with text settings; the expected list holds just the
        // article's text, so exactly one text widget is allowed.
        assertEquals(listOf("Book trains first."), widgets.map { ((it as app.widget.model.WidgetItem).settings as TextWidgetSettings).text })
        // Substring check, so a TextView whose text contains the article text, with more around
        // it, also counts.
        await { texts(fragment.binding.recycler).firstOrNull { "Book trains first." in it } }
        // Once the widgets have loaded, no reload is left pending.
        assertEquals(false, fragment.viewModel.reloadPendingState.value)
        controller.pause().stop().destroy()
    }

    /**
     * TextView is matched before ViewGroup; other views add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Runs the main looper until [value] gives something (the calls run on other threads). */
    private fun <T> await(value: () -> T?): T {
        val deadline = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < deadline) {
            // Runs the main-looper work that is due now, without moving its clock.
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("nothing came within 60 s")
    }

    companion object {
        private val backend = AppBackend("127.0.20.11")

        @JvmStatic
        @BeforeClass
        fun startServer() = backend.start()

        @JvmStatic
        @AfterClass
        fun stopServer() = backend.stop()
    }
}
