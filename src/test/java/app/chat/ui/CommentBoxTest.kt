/*
 * Builds a post and a comment on a local test server, signs a user in and loads the post's
 * comments into a repository. It then opens the reply screen through the navigator's edit action,
 * as the comment list would. The test finds the InputBox among the screen's views, types three
 * texts, and after each one advances the main looper by a second before checking the send button
 * and the attachment buttons' state. Uncaught errors on the main thread are collected while
 * typing, so a crash in the box's coroutines fails the test.
 */
package app.chat.ui

import android.app.Activity
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.chat2.LargePreviewStyle
import app.chat2.SmallPreviewStyle
import app.comments.CommentRepository
import app.deeplink.ActivityNavigator
import app.di.ServiceContainer
import app.timeline.AppBackend
import com.quaranix.messenger.android.CoyoApplication
import com.quaranix.messenger.android.feature.comments.SubCommentActivity
import com.quaranix.messenger.android.views.InputBox
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The reply box of a comment: typed text enables its send button; text longer than 15 characters folds the
 * attachment buttons away, and shorter text brings them back.
 */
@RunWith(RobolectricTestRunner::class)
class CommentBoxTest {

    @Test
    fun longTextFoldsTheAttachmentButtons() {
        val user = backend.server.addUser("ada@example.com", "secret")
        val bob = backend.server.addUser("bob@example.com", "secret")
        val post = backend.server.timeline.add(bob, "Lunch at noon", listOf(user.id))
        val comment = backend.server.comments.add(bob, post.id, "timeline-item", "Who joins?")
        val app = ApplicationProvider.getApplicationContext<CoyoApplication>()
        val c = app.generatedComponent() as ServiceContainer
        val prefs = backend.signIn(c, user)
        // Built by hand from the container's parts, with the signed-in user's preferences.
        val comments = CommentRepository(c.coyoApiInterface.get(), c.memoryDatabase.get().commentCountStore(), c.errorViewModel.get(),
            prefs, c.translationRepository.get(), c.createPreferencesStore())
        // The load runs on its own thread and join waits for it, so the comments are in before the
        // screen opens.
        kotlin.concurrent.thread { runBlocking { comments.loadPostComments(post.id) } }.join()
        // The comment's reply action, as the comment list hands it to its navigator.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Robolectric records the intent that the navigator starts on host instead of launching
        // it, and nextStartedActivity hands that intent to the screen built on the next line.
        ActivityNavigator(host, host.cacheDir.path, prefs, c.modelSyncer.get(), c.translationsRepositoryProvider.get(),
            c.createPreferencesStore()).openEditCommentScreen(comment.id, false, true)
        val screen = Robolectric.buildActivity(SubCommentActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // The box is found by its type, searching the decor view's tree.
        val box = findBox(screen.window.decorView)!!
        val buttons = box.binding.expandableImageButtonLayout

        // What the box's coroutines end with on the main thread (on a device, the app's end).
        val crashes = mutableListOf<Throwable>()
        val main = Thread.currentThread()
        val before = main.uncaughtExceptionHandler
        // The handler records errors instead of letting them end the run, and they are checked
        // after the finally block.
        main.uncaughtExceptionHandler = Thread.UncaughtExceptionHandler { _, e -> crashes += e }
        try {
            // "Count me in" has 11 characters, under the limit, so send is enabled and the buttons
            // stay LARGE.
            box.binding.messageInputView.setText("Count me in")
            settle()
            assertTrue(box.binding.sendButton.isEnabled)
            assertEquals(LargePreviewStyle.LARGE, buttons.expandedState)

            // This text has 28 characters, over the limit of 15, so the buttons fold to SMALL.
            box.binding.messageInputView.setText("Count me in, I bring dessert")
            settle()
            assertEquals(SmallPreviewStyle.SMALL, buttons.expandedState)

            // Empty text disables send and brings the buttons back to LARGE.
            box.binding.messageInputView.setText("")
            settle()
            assertFalse(box.binding.sendButton.isEnabled)
            assertEquals(LargePreviewStyle.LARGE, buttons.expandedState)
        } finally {
            // The previous handler is restored even when an assertion fails, so later code on this
            // thread keeps it.
            main.uncaughtExceptionHandler = before
        }
        assertEquals(emptyList<Throwable>(), crashes)
    }

    /**
     * A depth-first search that returns the first InputBox, or null when the tree has none.
     */
    private fun findBox(view: android.view.View): InputBox? = when (view) {
        is InputBox -> view
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findBox(view.getChildAt(it)) }
        else -> null
    }

    /** Runs the main looper past the box's 50 ms pause and the buttons' animations. */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    companion object {
        // One server serves the class and is started and stopped around its tests.
        val backend = AppBackend("127.0.18.42")

        @BeforeClass @JvmStatic
        fun startTheServer() = backend.start()

        @AfterClass @JvmStatic
        fun stopTheServer() = backend.stop()
    }
}
