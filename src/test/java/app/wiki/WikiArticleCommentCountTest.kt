package app.wiki

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.di.ServiceContainer
import app.timeline.AppBackend
import com.quaranix.messenger.android.CoyoApplication
import com.quaranix.messenger.android.feature.apps.wikis.WikiAppActivity
import com.quaranix.messenger.android.io.network.WebSocketService
import java.time.Duration
import kotlin.concurrent.thread
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The comments under an open wiki article follow the websocket: a colleague's new comment counts into the stored
 * article (the comments part's count listener, WikiArticleCoroutine).
 */
@RunWith(RobolectricTestRunner::class)
class WikiArticleCommentCountTest {

    @Test
    fun aColleaguesNewCommentCountsIntoTheStoredArticle() {
        val app = ApplicationProvider.getApplicationContext<CoyoApplication>()
        val ada = backend.server.addUser("ada@example.com", "secret")
        val bob = backend.server.addUser("bob@example.com", "secret")
        val article = backend.server.wiki.add("s1", "wiki1", "Travel policy", "Book trains first.", ada.id)
        backend.signIn(app.generatedComponent() as ServiceContainer, ada)
        // Robolectric runs no bound service itself: the app's bind is handed the websocket service's binder.
        val service = Robolectric.buildService(WebSocketService::class.java).create()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, WebSocketService::class.java), service.get().onBind(Intent()))
        // As the app's earlier screen does: its resume binds the websocket service (ActivityLifecycleTracker), and the
        // socket is open before the article opens. A topic asked for before the bind lands is never subscribed
        // (SubscriptionManager.getLiveData), so the screen must not race its own bind.
        val host = Robolectric.buildActivity(Activity::class.java).setup()
        val connection = (app.generatedComponent() as ServiceContainer).feedLoader.get()
        await { connection.webSocketService?.takeIf { backend.server.subscribers("/user/topic/messaging") > 0 } }

        // As ActivityNavigator.openWikiApp opens an article.
        val intent = Intent(app, WikiAppActivity::class.java).putExtra("wikiAppClickedWikiId", article.id)
            .putExtra("wikiAppId", "wiki1").putExtra("senderId", "s1").putExtra("openSubComment", false)
        val controller = Robolectric.buildActivity(WikiAppActivity::class.java, intent).setup()
        val fragment = controller.get().supportFragmentManager.fragments.filterIsInstance<WikiDetailFragment>().single()
        await { fragment.article }
        await { backend.server.subscribers("/topic/comment").takeIf { it > 0 } }

        backend.server.comments.add(bob, article.id, "wiki-article", "Trains it is.")
        await { stored(fragment, article.id).takeIf { it == 1 } }
        controller.pause().stop().destroy()
        host.pause().stop().destroy()
        service.get().onUnbind(Intent())
        service.destroy()
    }

    /** The stored article's comment count, read off the main thread as Room asks. */
    private fun stored(fragment: WikiDetailFragment, id: String): Int? {
        var count: Int? = null
        thread { count = runBlocking { fragment.viewModel.wikiAppRepository.wikiDao.observeStoredArticle(id).first()?.commentCount } }.join()
        return count
    }

    /** Runs the main looper, its clock moving on, until [value] gives something (the calls run on other threads). */
    private fun <T> await(value: () -> T?): T {
        val deadline = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25))
            value()?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("nothing came within 60 s")
    }

    companion object {
        private val backend = AppBackend("127.0.24.30")

        @JvmStatic
        @BeforeClass
        fun startServer() = backend.start()

        @JvmStatic
        @AfterClass
        fun stopServer() = backend.stop()
    }
}
