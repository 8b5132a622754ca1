package app.comment.actions

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.comments.CommentRepository
import app.deeplink.ActivityNavigator
import app.di.ServiceContainer
import app.timeline.AppBackend
import com.quaranix.messenger.android.CoyoApplication
import com.quaranix.messenger.android.R
import com.quaranix.messenger.android.feature.comments.SubCommentActivity
import com.quaranix.messenger.android.feature.comments.SubCommentsFragment
import com.quaranix.messenger.android.io.network.WebSocketService
import java.time.Duration
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import server.BackendServer
import server.CommentStore

/**
 * The open replies screen of a comment follows the websocket: a colleague's new reply shows without a reload, and
 * a colleague's like of a reply refreshes the reply's like count.
 */
@RunWith(RobolectricTestRunner::class)
class SubCommentsLiveTest {

    private val app = ApplicationProvider.getApplicationContext<CoyoApplication>()
    private val c = app.generatedComponent() as ServiceContainer
    private lateinit var screen: ActivityController<SubCommentActivity>
    private lateinit var service: ServiceController<WebSocketService>

    @After
    fun closeTheScreen() {
        screen.pause().stop().destroy()
        service.get().onUnbind(Intent())
        service.destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aColleaguesNewReplyShowsOnTheOpenReplies() {
        val (bob, comment) = openReplies("ada@example.com", "bob@example.com")
        await { backend.server.subscribers("/topic/comment").takeIf { it > 0 } }
        backend.server.comments.add(bob, comment.id, "comment", "Count me in!")
        await { texts(screen.get().window.decorView).takeIf { "Count me in!" in it } }
    }

    @Test
    fun aColleaguesLikeOfAReplyRefreshesItsCount() {
        val (bob, comment) = openReplies("cat@example.com", "dan@example.com", "Me too")
        val replies = (screen.get().supportFragmentManager.findFragmentById(R.id.subCommentsFragment) as SubCommentsFragment).viewModel
        replies.countState.observeForever {}
        val reply = await { replies.countState.value?.firstOrNull() }.comment
        await { backend.server.subscribers("/topic/like.comment").takeIf { it > 0 } }

        // The colleague likes the reply through the same API, with a token of their own.
        val prefs = c.appPreferences.get()
        prefs.setAccessToken(backend.server.issueAccessToken(bob))
        offMain { runBlocking { c.coyoApiInterface.get().likeItem("comment", reply.id, bob.id) } }
        assertEquals(1, await { replies.countState.value?.firstOrNull()?.comment?.likeCount?.count?.takeIf { it > 0 } })
    }

    @Test
    fun aReplyWhoseTranslationFailsStaysUntranslated() {
        openReplies("eli@example.com", "fay@example.com", "Bis bald")
        val replies = (screen.get().supportFragmentManager.findFragmentById(R.id.subCommentsFragment) as SubCommentsFragment).viewModel
        replies.countState.observeForever {}
        val reply = await { replies.countState.value?.firstOrNull() }
        // The stand-in's glossary holds no translation of the reply, so the request fails.
        val translating = replies.translateComment(reply)
        await { translating.isCompleted.takeIf { it } }
        assertEquals(false, offMain { c.memoryDatabase.get().commentCountStore().getComment(reply.comment.id).isTranslationDisplayed })
    }

    /**
     * Signs [user] in, binds the websocket service, and opens the replies screen of a colleague's comment on a post
     * as its reply action does; [reply] is a reply the colleague wrote first. Gives the colleague and the comment.
     */
    private fun openReplies(user: String, colleague: String, reply: String? = null): Pair<BackendServer.User, CommentStore.Comment> {
        val ada = backend.server.addUser(user, "secret")
        val bob = backend.server.addUser(colleague, "secret")
        val post = backend.server.timeline.add(bob, "Lunch at noon", listOf(ada.id))
        val comment = backend.server.comments.add(bob, post.id, "timeline-item", "Who joins?")
        reply?.let { backend.server.comments.add(bob, comment.id, "comment", it) }
        val prefs = offMain { backend.signIn(c, ada) }
        // Robolectric runs no bound service itself: the app's bind is handed the websocket service's binder.
        service = Robolectric.buildService(WebSocketService::class.java).create()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, WebSocketService::class.java), service.get().onBind(Intent()))
        // The connection is open (the service subscribes to the user's topics then), so no reconnect renews the screen's topics.
        await { backend.server.subscribers("/user/topic/messaging").takeIf { it > 0 } }
        // The post's comment list has loaded (and stored) the comment.
        val comments = CommentRepository(c.coyoApiInterface.get(), c.memoryDatabase.get().commentCountStore(), c.errorViewModel.get(),
            prefs, c.translationRepository.get(), c.createPreferencesStore())
        offMain { runBlocking { comments.loadPostComments(post.id) } }

        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        ActivityNavigator(host, host.cacheDir.path, prefs, c.modelSyncer.get(), c.translationsRepositoryProvider.get(),
            c.createPreferencesStore()).openEditCommentScreen(comment.id, false, true)
        screen = Robolectric.buildActivity(SubCommentActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        return bob to comment
    }

    private fun texts(view: View): List<String> {
        if (view.parent !is View) {
            view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        }
        return if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.text?.toString())
    }

    /** Room and the network refuse the main thread: the test's own calls run on another. */
    private fun <T> offMain(block: () -> T): T {
        var result: Result<T>? = null
        thread { result = runCatching(block) }.join()
        return result!!.getOrThrow()
    }

    /** Runs the main looper, its clock moving on, until [value] gives something (the loads and the socket run on other threads). */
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
        val backend = AppBackend("127.0.21.40")

        @BeforeClass @JvmStatic
        fun startTheServer() = backend.start()

        @AfterClass @JvmStatic
        fun stopTheServer() = backend.stop()
    }
}
