/*
 * Runs the wiki screens in Robolectric against a class-wide AppBackend. The first test opens a
 * page's wiki app through the launchpad's navigator and follows the intent it starts into
 * OtherAppsActivity. It then finds WikiFragment anywhere in the fragment tree, reads the article
 * rows and taps the first. The second test starts WikiAppActivity on an article with twelve
 * sub-articles and reads the ten listed below it. It then opens the sheet of all twelve and taps
 * one. Rows are read by laying out a RecyclerView at 1080 by 4000 pixels and joining each row's
 * visible non-empty texts. Every wait goes through await, which idles the main looper until a
 * value appears or 60 seconds pass.
 */
package app.wiki

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.di.ServiceContainer
import app.timeline.AppBackend
import com.quaranix.messenger.android.CoyoApplication
import com.quaranix.messenger.android.feature.apps.OtherAppsActivity
import com.quaranix.messenger.android.feature.apps.wikis.WikiAppActivity
import com.quaranix.messenger.android.feature.launchpad.LaunchpadActivity
import com.quaranix.messenger.android.io.model.receive.AppResponse
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The wiki app of a page lists its articles and a row opens the article screen; the article screen lists the first ten
 * sub-articles below the article, its "more" text opens the bottom sheet of all of them, and one tapped there opens.
 */
@RunWith(RobolectricTestRunner::class)
class WikiAppScreenTest {

    @Test
    fun theWikiAppListsItsArticlesAndARowOpensTheArticle() {
        val user = backend.server.addUser("bob@example.com", "secret")
        // Both articles are added to this app's id, so the list is expected to hold exactly these
        // two, in this order.
        val wiki = backend.server.senderApps.add("s2", "wiki", "Handbook")
        backend.server.wiki.add("s2", wiki.id, "Travel policy", "Book trains first.", user.id)
        backend.server.wiki.add("s2", wiki.id, "Holidays", "Ask early.", user.id)
        val app = ApplicationProvider.getApplicationContext<CoyoApplication>()
        backend.signIn(app.generatedComponent() as ServiceContainer, user)

        // As a page's wiki app opens (the navigator's openOtherApps): the app's articles in their order.
        val host = Robolectric.buildActivity(LaunchpadActivity::class.java, Intent(app, LaunchpadActivity::class.java)).setup().get()
        // The navigator starts the next activity itself; the test picks up that intent from the
        // launchpad's shadow and builds OtherAppsActivity from it.
        host.navigator.openOtherApps(AppResponse(id = wiki.id, key = "wiki", displayName = "Handbook", senderId = "s2"))
        val apps = Robolectric.buildActivity(OtherAppsActivity::class.java, await { shadowOf(host).nextStartedActivity }).setup().visible()
        // WikiFragment can sit inside child fragment managers, so all() searches the whole tree;
        // the view is awaited because it exists only once the fragment is created.
        val list = await { all(apps.get().supportFragmentManager).filterIsInstance<WikiFragment>().firstOrNull()?.view }
        // Waiting for exactly two rows keeps a list that is only partly bound from being read.
        val articles = await { rows(recycler(list)!!).takeIf { it.size == 2 } }
        assertEquals(listOf("Travel policy", "Holidays"), articles.map { it.first })

        // Discards every intent started so far, so the one read after the click can only come from
        // the row tap.
        while (shadowOf(apps.get()).nextStartedActivity != null) continue
        articles.first().second.performClick()
        val opened = await { shadowOf(apps.get()).nextStartedActivity }
        assertEquals(WikiAppActivity::class.java.name, opened.component?.className)
        // The article's id travels in the "wikiAppClickedWikiId" extra.
        assertEquals(backend.server.wiki.articles.first { it.title == "Travel policy" }.id, opened.getStringExtra("wikiAppClickedWikiId"))
        // Torn down inside the test, because the class has no per-test teardown.
        apps.pause().stop().destroy()
    }

    /**
     * Depth-first: each fragment comes before the fragments of its own child manager.
     */
    private fun all(manager: FragmentManager): List<Fragment> = manager.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    @Test
    fun anArticleListsItsSubArticlesAndTheSheetOpensOneOfAll() {
        val user = backend.server.addUser("ada@example.com", "secret")
        val handbook = backend.server.wiki.add("s1", "wiki1", "Handbook", "How we work", user.id)
        val titles = (1..12).map { "Chapter $it" }
        // Twelve children of "Handbook": two more than the detail screen lists, so the "more" text
        // has something to open.
        titles.forEach { backend.server.wiki.add("s1", "wiki1", it, "Text of $it", user.id, parentId = handbook.id) }
        val app = ApplicationProvider.getApplicationContext<CoyoApplication>()
        backend.signIn(app.generatedComponent() as ServiceContainer, user)

        // As ActivityNavigator.openWikiApp opens an article.
        val intent = Intent(app, WikiAppActivity::class.java).putExtra("wikiAppClickedWikiId", handbook.id)
            .putExtra("wikiAppId", "wiki1").putExtra("senderId", "s1").putExtra("openSubComment", false)
        val controller = Robolectric.buildActivity(WikiAppActivity::class.java, intent).setup().visible()
        // single() fails unless exactly one detail fragment is attached at start.
        val screen = controller.get().supportFragmentManager.fragments.filterIsInstance<WikiDetailFragment>().single()
        // Only the first ten of the twelve are listed under the article.
        assertEquals(titles.take(10), await { rows(screen.binding.secondaryList).takeIf { it.size == 10 } }.map { it.first })
        // The "more" text is the view bound as errorText; with 12 sub-articles and 10 shown, it
        // must be visible.
        assertEquals(View.VISIBLE, screen.binding.errorText.visibility)

        screen.binding.errorText.performClick()
        // The sheet is a child fragment of the detail fragment, so the search uses that fragment's
        // child manager.
        val sheet = await { screen.childFragmentManager.fragments.filterIsInstance<WikiBottomSheetFragment>().singleOrNull()?.view }
        val all = await { rows(recycler(sheet)!!).takeIf { it.size == 12 } }
        assertEquals(titles, all.map { it.first })
        all.first { it.first == "Chapter 11" }.second.performClick()
        // The tapped article opens as a second WikiDetailFragment in the activity's manager, so
        // index 1 is the new one.
        val opened = await { controller.get().supportFragmentManager.fragments.filterIsInstance<WikiDetailFragment>().getOrNull(1)?.article }
        assertEquals("Chapter 11", opened.title)
        controller.pause().stop().destroy()
    }

    /**
     * Returns the first RecyclerView found depth-first, or null if there is none; the callers' !!
     * turns a missing list into a failure.
     */
    private fun recycler(view: View): RecyclerView? = view as? RecyclerView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { recycler(group.getChildAt(it)) } }

    /** The list's rows, laid out at a phone's size: each row's text and its view. */
    private fun rows(list: RecyclerView): List<Pair<String, View>> {
        // Exact measure and layout make the RecyclerView attach the rows that fit in 4000 pixels;
        // without them, childCount can stay 0 in Robolectric.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        // A row whose visible texts are "A" and "B" reads "A B", so a match on a bare title means
        // the title is that row's only visible non-empty text.
        return (0 until list.childCount).map { list.getChildAt(it) }.map { texts(it).joinToString(" ") to it }
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString()).filter { it.isNotEmpty() && view.visibility == View.VISIBLE }
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Runs the main looper until [value] gives something (the calls run on other threads). */
    private fun <T> await(value: () -> T?): T {
        // 60 s in passes of 25 ms: idle, poll, then sleep.
        val deadline = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("nothing came within 60 s")
    }

    companion object {
        /**
         * A single backend is shared by both tests; it starts before the first and stops after the
         * last.
         */
        private val backend = AppBackend("127.0.25.50")

        @JvmStatic
        @BeforeClass
        fun startServer() = backend.start()

        @JvmStatic
        @AfterClass
        fun stopServer() = backend.stop()
    }
}
