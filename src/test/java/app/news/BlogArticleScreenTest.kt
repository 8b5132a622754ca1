package app.news

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.comments.CommentRepository
import app.di.ServiceContainer
import app.model2.News
import com.quaranix.messenger.android.CoyoApplication
import com.quaranix.messenger.android.R
import com.quaranix.messenger.android.feature.home.news.BlogArticlesActivity
import com.quaranix.messenger.android.feature.home.news.CommentsFragment
import com.quaranix.messenger.android.io.model.receive.CommentResponse
import com.quaranix.messenger.android.io.model.receive.CommentTargetResponse
import com.quaranix.messenger.android.io.model.receive.PermissionsResponse
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum
import com.quaranix.messenger.android.io.persistence.CoyoMemoryDatabase
import kotlin.concurrent.thread
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A blog article opened from the news list (the extras that ActivityNavigator.openBlogArticle puts): the article
 * screen shows its title and teaser text, the teaser close below the time, and its comments below it; its back arrow leaves it.
 */
@RunWith(RobolectricTestRunner::class)
class BlogArticleScreenTest {

    @Test
    fun anOpenedArticleShowsItsTitleTextAndComments() {
        val app = ApplicationProvider.getApplicationContext<CoyoApplication>()
        val container = app.generatedComponent() as ServiceContainer
        val prefs = container.appPreferences.get()
        prefs.setUserId("me")
        prefs.isLoggedIn = true
        val news = News("a1", "app1", "s1", title = "Summer party", teaserText = "We meet at the lake.",
            showTeaserWithText = true, publishDate = 1_700_000_000_000L, published = true, commentCount = 1,
            permissions = PermissionsResponse(comment = true, like = true))
        val memory = container.memoryDatabase.get() as CoyoMemoryDatabase
        val comments = CommentRepository(container.coyoApiInterface.get(), memory.commentCountStore(), container.errorViewModel.get(),
            prefs, container.jitTranslationRepository.get(), container.createPreferencesStore())
        // The article's comment as the comment list stores what the server sends.
        offMain {
            comments.storeComments(listOf(CommentResponse("c1", created = 1L, modified = 1L, message = "Count me in!",
                target = CommentTargetResponse("a1", TargetTypeEnum.BLOG_ARTICLE))))
        }

        val intent = Intent(app, BlogArticlesActivity::class.java).putExtra("newsItem", news).putExtra("loadPerApp", false)
            .putExtra("openSubComment", false).putExtra("mainCommentId", null as String?).putExtra("fromExternal", true)
        val controller = Robolectric.buildActivity(BlogArticlesActivity::class.java, intent)
        val activity = controller.get()
        controller.setup()

        val fragment = activity.supportFragmentManager.findFragmentById(R.id.fl_container) as NewsDetailFragment
        await { fragment.binding.titleText.text.toString().ifEmpty { null } }
        assertEquals("Summer party", fragment.binding.titleText.text.toString())
        assertEquals("We meet at the lake.", fragment.binding.teaserText.text.toString())
        val commentsView = (fragment.childFragmentManager.findFragmentById(R.id.fragmentComment) as CommentsFragment).requireView()
        assertTrue(await { layout(activity.window.decorView); texts(commentsView).takeIf { "Count me in!" in it } }.isNotEmpty())
        // The podcast feature is off: no podcast status under the time. The teaser stands close below the article's time, no
        // empty views between them (the article has no author).
        assertEquals(View.GONE, fragment.binding.sectionInclude.root.visibility)
        val (time, teaser) = listOf(fragment.binding.dateText, fragment.binding.teaserText).map { IntArray(2).apply { it.getLocationInWindow(this) }[1] }
        assertTrue("gap ${teaser - time}", teaser - time < 3 * fragment.binding.dateText.height)
        // The toolbar shows its back arrow, and a tap on it leaves the article.
        val arrow = (0 until fragment.binding.toolbar.childCount).map(fragment.binding.toolbar::getChildAt).filterIsInstance<ImageButton>().single()
        assertTrue(arrow.isShown && arrow.width > 0)
        arrow.performClick()
        assertTrue(activity.isFinishing)
    }

    private fun layout(view: View) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
    }

    private fun texts(view: View): List<String> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.text?.toString())

    /** Room refuses the main thread: the test's own writes run on another. */
    private fun <T> offMain(block: () -> T): T {
        var result: Result<T>? = null
        thread { result = runCatching(block) }.join()
        return result!!.getOrThrow()
    }

    /** Runs the main looper until [value] gives something (the loads run on other threads). */
    private fun <T> await(value: () -> T?): T {
        val deadline = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("nothing came within 60 s")
    }
}
