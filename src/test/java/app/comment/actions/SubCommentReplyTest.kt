package app.comment.actions

import android.app.Activity
import android.os.Looper
import androidx.recyclerview.widget.ConcatAdapter
import androidx.test.core.app.ApplicationProvider
import app.comments.CommentRepository
import app.deeplink.ActivityNavigator
import app.di.ServiceContainer
import app.news.CommentsAdapter
import app.timeline.AppBackend
import com.quaranix.messenger.android.CoyoApplication
import com.quaranix.messenger.android.R
import com.quaranix.messenger.android.feature.comments.SubCommentActivity
import com.quaranix.messenger.android.feature.comments.SubCommentsFragment
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Replying to a comment: the comment list's reply action opens SubCommentActivity on the comment, and its
 * replies screen's view model (Hilt's, from the intent's extras) sends the reply to `/web/comments`, where the
 * server stand-in keeps it under the comment.
 */
@RunWith(RobolectricTestRunner::class)
class SubCommentReplyTest {

    @Test
    fun aReplyReachesTheComment() {
        val user = backend.server.addUser("ada@example.com", "secret")
        val bob = backend.server.addUser("bob@example.com", "secret")
        val post = backend.server.timeline.add(bob, "Lunch at noon", listOf(user.id))
        val comment = backend.server.comments.add(bob, post.id, "timeline-item", "Who joins?")

        val app = ApplicationProvider.getApplicationContext<CoyoApplication>()
        val c = app.generatedComponent() as ServiceContainer
        val prefs = backend.signIn(c, user)
        // The post's comment list has loaded (and stored) the comment that the user replies to.
        val comments = CommentRepository(c.coyoApiInterface.get(), c.memoryDatabase.get().commentCountStore(), c.errorViewModel.get(),
            prefs, c.translationRepository.get(), c.createPreferencesStore())
        offMain { runBlocking { comments.loadPostComments(post.id) } }

        // The comment's reply action, as the comment list hands it to its navigator.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        ActivityNavigator(host, host.cacheDir.path, prefs, c.modelSyncer.get(), c.translationsRepositoryProvider.get(),
            c.createPreferencesStore()).openEditCommentScreen(comment.id, false, true)
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(SubCommentActivity::class.java.name, intent.component!!.className)

        // SubCommentActivity hands its extras to SubCommentsFragment, whose view model Hilt's factory builds from them.
        val screen = Robolectric.buildActivity(SubCommentActivity::class.java, intent).setup().get()
        val fragment = screen.supportFragmentManager.findFragmentById(R.id.subCommentsFragment) as SubCommentsFragment
        val replies = fragment.viewModel
        assertEquals(comment.id, replies.commentId)
        // The error text is held for a failed send: the reply field shows no error mark as the screen opens.
        await { replies.errorMessage.value }
        assertNull(fragment.binding.inputBox.binding.messageInputView.error)
        replies.commentState.observeForever {}
        assertEquals(comment.id, await { replies.commentState.value?.id?.takeIf { it.isNotEmpty() } })

        // The screen's pending attachments, which the send hands back once it is done (from its background context).
        val handedBack = mutableListOf<Any?>()
        replies.attachments.observeForever { handedBack.add(it) }
        replies.sendComment("Count me in")
        val reply = await { backend.server.comments.comments.firstOrNull { it.targetId == comment.id } }!!
        assertEquals("comment", reply.targetType)
        assertEquals("Count me in", reply.message)
        assertEquals(user.id, reply.author.id)
        // The screen lists the reply once the server's answer is stored (so no update of it is left for a later test).
        replies.countState.observeForever {}
        assertEquals("Count me in", await { replies.countState.value?.firstOrNull { it?.comment?.message == "Count me in" } }?.comment?.message)
        // The screen's list: the comment first, its reply under it.
        assertEquals(listOf("Who joins?", "Count me in"), await {
            (fragment.binding.recyclerView.adapter as ConcatAdapter).adapters.flatMap { (it as CommentsAdapter).currentList.orEmpty() }.map { it?.comment?.message }.takeIf { it.size == 2 }
        })
        assertEquals(2, await { handedBack.size.takeIf { it == 2 } })
    }

    /** Room refuses the main thread: the test's own loads run on another. */
    private fun <T> offMain(block: () -> T): T {
        var result: Result<T>? = null
        kotlin.concurrent.thread { result = runCatching(block) }.join()
        return result!!.getOrThrow()
    }

    /** Runs the main looper until [value] gives a result. */
    private fun <T> await(value: () -> T?): T? {
        val deadline = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(25)
        }
        return value()
    }

    companion object {
        /** The stand-in on its own loopback address, the domain the user types. */
        val backend = AppBackend("127.0.22.4")

        @BeforeClass @JvmStatic
        fun startTheServer() = backend.start()

        @AfterClass @JvmStatic
        fun stopTheServer() = backend.stop()
    }
}
