/*
 * Signs a user into a shared AppBackend and opens a home link through LaunchpadActivity's
 * deep-link router. The intent it started is used to build HomepageActivity. Each test then waits
 * for a resumed HomepageFragment and for its view model's mediator to hold a non-empty widget
 * list. The first test checks a text widget in that list and as text in the window's views. The
 * second checks that a headline with an unknown size becomes HeadlineTextSize.UNSUPPORTED while
 * the text widget after it still loads. await advances the main looper's clock in 20 ms steps
 * between polls.
 */
package app.homepage

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.di.ServiceContainer
import app.model2.HeadlineWidgetSettings
import app.model2.TextWidgetSettings
import app.timeline.AppBackend
import com.quaranix.messenger.android.CoyoApplication
import com.quaranix.messenger.android.feature.home.HomepageActivity
import com.quaranix.messenger.android.feature.launchpad.LaunchpadActivity
import com.quaranix.messenger.android.io.persistence.data.HeadlineTextSize
import java.time.Duration
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A landing page opened from a home link loads its widget layout from the server stand-in, stores its widgets
 * and shows them in its widget list: here a text widget the server lists for the page.
 */
@RunWith(RobolectricTestRunner::class)
class HomepageWidgetsTest {

    @Test
    fun theLandingPageShowsTheWidgetsTheServerLists() {
        // The server is shared by both tests, so each adds its own user and page.
        val user = backend.server.addUser("grace@example.com", "secret")
        val page = backend.server.homepages.add("news", "Company News")
        backend.server.homepages.addTextWidget(page.id, "Welcome to the news page")
        val app = ApplicationProvider.getApplicationContext<CoyoApplication>()
        // Signing in has to happen before the launchpad opens, so the app already holds the
        // session.
        backend.signIn(app.generatedComponent() as ServiceContainer, user)

        val launchpad = Robolectric.buildActivity(LaunchpadActivity::class.java, Intent(app, LaunchpadActivity::class.java)).setup().get()
        // The link's last path part matches the page key added above, under the server's domain.
        launchpad.deepLinkRouter.openUrl("https://${backend.domain}/home/news")
        // nextStartedActivity is null until the router has started an activity, so await keeps
        // polling.
        val intent = await { shadowOf(launchpad).nextStartedActivity }

        // visible() attaches the window, so the decor view searched below holds the shown widget
        // views.
        val activity = Robolectric.buildActivity(HomepageActivity::class.java, intent).setup().visible().get()
        val fragment = await { activity.supportFragmentManager.fragments.filterIsInstance<HomepageFragment>().firstOrNull()?.takeIf { it.isResumed } }
        // takeIf skips an empty first value, so the wait lasts until the widgets have arrived.
        val widgets = await { fragment.viewModel.mediator.value?.takeIf { it.isNotEmpty() } }
        assertEquals(listOf("Welcome to the news page"), widgets.map { (it.settings as TextWidgetSettings).text })

        // This wait doubles as an assertion: await throws AssertionError after 60 s if no shown
        // text contains the widget's text.
        await { texts(activity.window.decorView).firstOrNull { "Welcome to the news page" in it } }
    }

    @Test
    fun aHeadlineOfASizeTheAppDoesNotKnowKeepsTheLayoutLoading() {
        val user = backend.server.addUser("hanna@example.com", "secret")
        val page = backend.server.homepages.add("events", "Events")
        // Raw settings JSON whose size value the app does not know, added before a plain text
        // widget.
        backend.server.homepages.addWidget(page.id, "headline", """{"text":"Coming up","_headline":{"size":"XXL"}}""")
        backend.server.homepages.addTextWidget(page.id, "See you there")
        val app = ApplicationProvider.getApplicationContext<CoyoApplication>()
        backend.signIn(app.generatedComponent() as ServiceContainer, user)

        val launchpad = Robolectric.buildActivity(LaunchpadActivity::class.java, Intent(app, LaunchpadActivity::class.java)).setup().get()
        launchpad.deepLinkRouter.openUrl("https://${backend.domain}/home/events")
        val activity = Robolectric.buildActivity(HomepageActivity::class.java, await { shadowOf(launchpad).nextStartedActivity }).setup().get()
        val fragment = await { activity.supportFragmentManager.fragments.filterIsInstance<HomepageFragment>().firstOrNull()?.takeIf { it.isResumed } }
        val widgets = await { fragment.viewModel.mediator.value?.takeIf { it.isNotEmpty() } }
        // The widgets come in the order the server listed them, so the headline is first and the
        // text widget second.
        assertEquals(HeadlineTextSize.UNSUPPORTED, (widgets[0].settings as HeadlineWidgetSettings).size)
        assertEquals("See you there", (widgets[1].settings as TextWidgetSettings).text)
    }

    /**
     * Collects the text of every TextView under the view, depth first; other views add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Runs the main looper until [value] gives a result. */
    private fun <T> await(value: () -> T?): T {
        val deadline = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < deadline) {
            // idleFor moves the looper's clock forward, so delayed tasks up to 20 ms ahead run as
            // well as pending ones.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            value()?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("nothing came within 60 s")
    }

    companion object {
        /**
         * One backend for all tests in the class, started before the first and stopped after the
         * last.
         */
        val backend = AppBackend("127.0.16.45")

        @BeforeClass @JvmStatic
        fun startTheServer() = backend.start()

        @AfterClass @JvmStatic
        fun stopTheServer() = backend.stop()
    }
}
