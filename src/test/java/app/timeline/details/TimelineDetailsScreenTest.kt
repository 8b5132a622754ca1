package app.timeline.details

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.time.Duration
import androidx.test.core.app.ApplicationProvider
import app.deeplink.ActivityNavigator
import app.di.ServiceContainer
import app.timeline.AppBackend
import com.quaranix.messenger.android.CoyoApplication
import com.quaranix.messenger.android.R
import com.quaranix.messenger.android.feature.contactdetails.ContactDetailsActivity
import com.quaranix.messenger.android.feature.home.news.CommentsFragment
import com.quaranix.messenger.android.feature.home.timeline.details.TimelineDetailsActivity
import kotlin.concurrent.thread
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.android.controller.ActivityController

/**
 * A timeline item's details screen, started from the intent that a tap on the item starts (ActivityNavigator):
 * it shows the item and its comments from the server stand-in, its comment box on the screen.
 */
@RunWith(RobolectricTestRunner::class)
class TimelineDetailsScreenTest {

    @Test
    fun theDetailsScreenShowsTheItemAndItsComments() {
        val (c, ada, bob) = signedIn("bobby")
        val post = backend.server.timeline.add(bob, "Lunch at noon", listOf(ada.id))
        backend.server.comments.add(bob, post.id, "timeline-item", "Count me in!")

        val details = open(c, post.id)
        val shown = await { layout(details.get()); texts(details.get().window.decorView).takeIf { "Count me in!" in it } }
        assertEquals(listOf(true, true), listOf("Lunch at noon" in shown, "Count me in!" in shown))
        // The comment box stands on the screen: the full-height sheet that holds it opens expanded.
        val box = (details.get().supportFragmentManager.findFragmentById(R.id.communicationsInputContainer) as CommentsFragment).binding.inputBox
        val at = IntArray(2).also { box.getLocationInWindow(it) }
        assertTrue("the comment box ends at ${at[1] + box.height}", at[1] + box.height <= details.get().window.decorView.height)
        // The post stands under the app bar, its author's name and time in sight, and ends with its text: no empty
        // line (the sticky line, the translate label, "read more", the reported note) above or under it.
        val content = details.get().supportFragmentManager.findFragmentById(R.id.fragmentContainer)!!.requireView()
        val name = views(content.requireViewById(R.id.header_4)).first { (it as? TextView)?.text?.toString() == bob.email.substringBefore('@') }
        val bar = details.get().requireViewById<View>(R.id.coordinator_binding_2)
        assertTrue("the author's name starts at ${top(name)}, the bar ends at ${top(bar) + bar.height}", top(name) >= top(bar) + bar.height)
        val text = content.requireViewById<TextView>(R.id.fifth_text_3)
        assertEquals(listOf(false, text.bottom), listOf(content.requireViewById<View>(R.id.second_text_6).isShown, (text.parent as View).height))
        details.pause().stop().destroy()
    }

    @Test @Config(qualifiers = "w360dp-h640dp")
    fun thePostItsSocialRowAndItsCommentsStandApartAndALongPostScrollsClearOfTheInputBar() {
        val (c, ada, bob) = signedIn("carol")
        val post = backend.server.timeline.add(bob, (1..40).joinToString("\n\n") { "Line $it of a long post." }, listOf(ada.id))
        for (i in 1..2) backend.server.comments.add(bob, post.id, "timeline-item", "Reply $i")

        val details = open(c, post.id)
        val window = details.get().window.decorView
        val comments = details.get().supportFragmentManager.findFragmentById(R.id.communicationsInputContainer) as CommentsFragment
        val list = comments.binding.messageList
        val (text, rows) = await {
            fit(window)
            val text = details.get().supportFragmentManager.findFragmentById(R.id.fragmentContainer)?.view?.findViewById<TextView>(R.id.fifth_text_3)
            val rows = (0 until list.childCount).map(list::getChildAt)
            if (text?.text?.endsWith("long post.") == true && rows.size == 2) text to rows else null
        }
        // The post's text, the social row and each comment row take rows of the screen of their own.
        val spans = (listOf(text, comments.binding.socialComponents) + rows).map { top(it) until top(it) + it.height }
        for (i in spans.indices) for (j in i + 1 until spans.size)
            assertTrue("rows $i ${spans[i]} and $j ${spans[j]} overlap", spans[i].last < spans[j].first || spans[j].last < spans[i].first)
        // The post's last line, scrolled into view, stands on the screen above the input bar.
        val last = text.layout.lineCount - 1
        text.requestRectangleOnScreen(android.graphics.Rect(0, text.layout.getLineTop(last), text.width, text.layout.getLineBottom(last)), true)
        fit(window)
        val lineBottom = top(text) + text.totalPaddingTop + text.layout.getLineBottom(last)
        val box = comments.binding.inputBox
        assertTrue("the last line ends at $lineBottom, the input bar starts at ${top(box)}, the screen ends at ${window.height}",
            lineBottom <= window.height && lineBottom <= top(box))
        details.pause().stop().destroy()
    }

    /** A story's web content that posts a profile message to the page's javascript bridge opens that profile. */
    @Test
    fun aProfileMessageFromAStorysPageOpensTheProfile() {
        val (c, ada, bob) = signedIn("dora")
        val story = backend.server.timeline.add(bob, "<p>Meet the team</p>", listOf(ada.id), type = "story-post")
        backend.server.globalPermissions[ada.id] = listOf("ACCESS_OTHER_USER_PROFILE")
        c.appPreferences.get().preferences.getStringSet("global_permissions", emptySet()).set(setOf("ACCESS_OTHER_USER_PROFILE"))
        val details = open(c, story.id)
        val fragment = await { (details.get().supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? TimelineItemFragment)?.takeIf { it.view != null } }
        fragment.jsBridge!!.postMessage("""{"name":"showProfile","data":{"userId":"${bob.id}"}}""")
        assertEquals(ContactDetailsActivity::class.java.name, await { shadowOf(details.get()).nextStartedActivity }.component?.className)
        details.pause().stop().destroy()
    }

    /** Lays [view] out at the screen's size. */
    private fun fit(view: View) {
        val metrics = view.resources.displayMetrics
        view.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
    }

    /** A signed-in user and a colleague named [colleague]. */
    private fun signedIn(colleague: String): Triple<ServiceContainer, server.BackendServer.User, server.BackendServer.User> {
        val c = ApplicationProvider.getApplicationContext<CoyoApplication>().generatedComponent() as ServiceContainer
        val ada = backend.server.addUser("ada${System.nanoTime()}@example.com", "secret")
        val bob = backend.server.addUser("$colleague${System.nanoTime()}@example.com", "secret")
        offMain { backend.signIn(c, ada) }
        return Triple(c, ada, bob)
    }

    /** The details screen of [itemId], started as the timeline's tap on it starts it. */
    private fun open(c: ServiceContainer, itemId: String): ActivityController<TimelineDetailsActivity> {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        ActivityNavigator(host, host.cacheDir.path, c.appPreferences.get(), c.modelSyncer.get(),
            c.translationsRepositoryProvider.get(), c.createPreferencesStore()).openTimelineItem(itemId)
        return Robolectric.buildActivity(TimelineDetailsActivity::class.java, shadowOf(host).nextStartedActivity).setup()
    }

    private fun layout(activity: Activity) = layout(activity.window.decorView)

    private fun layout(view: View) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
    }

    private fun top(view: View) = IntArray(2).also { view.getLocationInWindow(it) }[1]

    private fun views(view: View): List<View> =
        if (view is ViewGroup) listOf(view) + (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else listOf(view)

    private fun texts(view: View): List<String> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.text?.toString())

    /** Room and the network refuse the main thread: the test's own calls run on another. */
    private fun <T> offMain(block: () -> T): T {
        var result: Result<T>? = null
        thread { result = runCatching(block) }.join()
        return result!!.getOrThrow()
    }

    /** Runs the main looper until [value] gives something (the loads run on other threads). */
    private fun <T> await(value: () -> T?): T {
        val deadline = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < deadline) {
            // The main looper's clock moves on too, so that delayed work runs.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25))
            value()?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("nothing came within 60 s")
    }

    companion object {
        val backend = AppBackend("127.0.19.31")

        @BeforeClass @JvmStatic
        fun startTheServer() = backend.start()

        @AfterClass @JvmStatic
        fun stopTheServer() = backend.stop()
    }
}
