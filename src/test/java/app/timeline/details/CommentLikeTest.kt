package app.timeline.details

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import app.databinding.AdapterItemCommentBinding
import app.deeplink.ActivityNavigator
import app.di.ServiceContainer
import app.timeline.AppBackend
import com.quaranix.messenger.android.CoyoApplication
import com.quaranix.messenger.android.R
import com.quaranix.messenger.android.feature.home.news.CommentsFragment
import com.quaranix.messenger.android.feature.home.timeline.details.TimelineDetailsActivity
import java.time.Duration
import kotlin.concurrent.thread
import kotlinx.coroutines.job
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A comment's like button on a post's details screen likes the comment on the server stand-in, and the comment's
 * like count shows the new count; a second tap takes the like back. So too with social reactions on (the comments'
 * states then come as reactions).
 */
@RunWith(RobolectricTestRunner::class)
class CommentLikeTest {

    @Test
    fun theLikeButtonLikesTheCommentAndASecondTapUnlikesIt() = likeAndUnlike(reactions = false)

    @Test
    fun withSocialReactionsOnTheFirstTapLikesTheComment() = likeAndUnlike(reactions = true)

    private fun likeAndUnlike(reactions: Boolean) {
        val c = ApplicationProvider.getApplicationContext<CoyoApplication>().generatedComponent() as ServiceContainer
        val ada = backend.server.addUser("ada$reactions@example.com", "secret")
        val bob = backend.server.addUser("bob$reactions@example.com", "secret")
        backend.server.globalPermissions[ada.id] = listOf("LIKE")
        backend.server.features["social_reactions"] = reactions
        offMain { backend.signIn(c, ada).preferences.run {
            getStringSet("global_permissions", emptySet()).set(setOf("LIKE")); getBoolean("social_reactions", false).set(reactions) } }
        val post = backend.server.timeline.add(bob, "Lunch at noon", listOf(ada.id))
        val comment = backend.server.comments.add(bob, post.id, "timeline-item", "Count me in!")

        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        ActivityNavigator(host, host.cacheDir.path, c.appPreferences.get(), c.modelSyncer.get(),
            c.translationsRepositoryProvider.get(), c.createPreferencesStore()).openTimelineItem(post.id)
        val details = Robolectric.buildActivity(TimelineDetailsActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        val comments = details.get().supportFragmentManager.findFragmentById(R.id.communicationsInputContainer) as CommentsFragment
        /** The comment's row as the list shows it now. */
        fun row() = comments.binding.messageList.let { list -> layout(details.get().window.decorView)
            (0 until list.childCount).firstNotNullOfOrNull { DataBindingUtil.getBinding<AdapterItemCommentBinding>(list.getChildAt(it)) } }

        // While it opens, the screen loads the post's comments again at each change of its post (its fetch, then its
        // comment count) and stores them with their like states: one still running at the first tap put the state of
        // before the tap back. So the tap waits until only the screen's minute poll runs in its view model.
        val jobs = details.get().viewModel.viewModelScope.coroutineContext.job
        var quiet = 0
        await { quiet = if (jobs.children.count() == 1) quiet + 1 else 0
            row()?.takeIf { it.subtitleText.text.toString() == "Count me in!" && quiet > 1 } }!!.timeText.performClick()
        await { row()?.avatarButton?.takeIf { it.labelView.text.toString() == "1" && it.containerLayout.visibility == View.VISIBLE } }
        assertEquals(setOf(ada.id), backend.server.comments.likes[comment.id])

        row()!!.timeText.performClick()
        await { row()?.avatarButton?.takeIf { it.labelView.text.toString() == "0" } }
        assertEquals(emptySet<String>(), backend.server.comments.likes[comment.id])
        details.pause().stop().destroy()
    }

    private fun layout(view: View) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
    }

    /** Room and the network refuse the main thread: the test's own calls run on another. */
    private fun <T> offMain(block: () -> T): T {
        var result: Result<T>? = null
        thread { result = runCatching(block) }.join()
        return result!!.getOrThrow()
    }

    /** Runs the main looper, its clock moving on, until [value] gives something (the loads run on other threads). */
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
        val backend = AppBackend("127.0.20.32")

        @BeforeClass @JvmStatic
        fun startTheServer() = backend.start()

        @AfterClass @JvmStatic
        fun stopTheServer() = backend.stop()
    }
}
