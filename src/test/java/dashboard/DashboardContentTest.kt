package dashboard

import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import app.di.ServiceContainer
import app.timeline.AppBackend
import com.quaranix.messenger.android.CoyoApplication
import com.quaranix.messenger.android.feature.events.EventDetailsActivity
import com.quaranix.messenger.android.feature.home.HomeActivity
import com.quaranix.messenger.android.feature.home.news.BlogArticlesActivity
import com.quaranix.messenger.android.feature.home.timeline.details.TimelineDetailsActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.BackendServer
import timber.log.Timber

/**
 * The home screen's dashboard shows the stand-in's content: the pinned story (a tap opens its item) and the community
 * invitation in the news section, the latest article of a followed page in the recent-content section, the article with reactions in the trending one,
 * the followed pages in the my-pages and my-communities sections, the upcoming events in the upcoming-events one, under
 * the count of those that the user is invited to and has not answered, each on its card, which opens the event; the
 * launchpad section lists its links, a tap on one tracked and opening its address.
 */
@RunWith(RobolectricTestRunner::class)
class DashboardContentTest {

    @Test
    fun theFeaturedPostTheArticleAndTheInvitationShow() {
        val server = backend.server
        val user = server.addUser("ada@example.com", "secret")
        listOf("personalized_dashboard", "stories_app", "home_app").forEach { server.features[it] = true }
        server.dashboardOrder += Triple("d1", "news", true)
        server.dashboardOrder += Triple("d2", "recent-content", true)
        server.dashboardOrder += Triple("d3", "trending-articles", true)
        server.dashboardOrder += Triple("d4", "my-pages", true)
        server.dashboardOrder += Triple("d5", "my-communities", true)
        server.dashboardOrder += Triple("d6", "upcoming-events", true)
        server.dashboardOrder += Triple("d7", "launchpad", true)
        server.settings["launchpadActive"] = "true"
        server.launchpad += BackendServer.LaunchpadCategory("c1", "Tools", mutableListOf(BackendServer.LaunchpadLink("l1", "Travel Desk", "https://travel.example.org/")))
        val storyPost = server.timeline.add(user, "<p>Glad to have you with us</p>", type = "story-post")
        server.pinnedStories.add(BackendServer.Story(storyPost.id, "Welcome aboard", user.id, "USER"))
        val page = server.pageSubscriptions.add("Handbook")
        server.pageSubscriptions.subscriptionsOf(user.id).add(page.id)
        server.pageSubscriptions.subscriptionsOf(user.id).add(server.pageSubscriptions.add("Garden club").id)
        server.pageSubscriptions.add("Not subscribed")
        server.events.add("Team lunch", "Canteen", "2099-07-01T12:00:00", "2099-07-01T13:00:00")
        // Two events that the user is invited to and has not answered: the invitations bar above the events' rows.
        server.events.add("Board meeting", "Room 1", "2099-07-02T09:00:00", "2099-07-02T10:00:00", invited = setOf(user.id))
        server.events.add("Strategy day", "Room 2", "2099-07-03T09:00:00", "2099-07-03T17:00:00", invited = setOf(user.id))
        server.blog.add(page.id, "app-1", "Summer party", "In the garden")
        val elsewhere = server.pageSubscriptions.add("Elsewhere").id
        server.blog.add(elsewhere, "app-2", "Not followed", "")
        server.blog.reactions[server.blog.add(elsewhere, "app-2", "Most liked", "").id] = java.util.concurrent.ConcurrentHashMap(mapOf(user.id to "LIKE"))
        server.communities.invite(server.communities.add("Runners"), user.id)
        server.communities.add("Chess")
        val app = ApplicationProvider.getApplicationContext<CoyoApplication>()
        backend.server.globalPermissions[user.id] = listOf("ACCESS_PAGES", "ACCESS_NEWS", "ACCESS_WORKSPACES", "ACCESS_EVENTS", "ACCESS_LAUNCHPAD")
        val prefs = backend.signIn(app.generatedComponent() as ServiceContainer, user)
        app.settingsManager.refresh()
        app.permissionManager.checkPermissions { }
        prefs.preferences.getStringSet("global_permissions", emptySet()).set(setOf("ACCESS_PAGES", "ACCESS_NEWS", "ACCESS_WORKSPACES", "ACCESS_EVENTS", "ACCESS_LAUNCHPAD"))
        await { prefs.preferences.getBoolean("home_app", false).get().takeIf { it } }
        // The home screen's start picks the dashboard by this flag, which the features' load sets after home_app.
        await { prefs.preferences.getBoolean("personalized_dashboard", false).get().takeIf { it } }
        await { prefs.preferences.getBoolean("launchpad_active", false).get().takeIf { it } }

        val screen = Robolectric.buildActivity(HomeActivity::class.java).setup().visible()
        val home = screen.get()
        val texts = await { texts(home.window.decorView).takeIf { it.containsAll(listOf("Welcome aboard", "Summer party", "Runners", "Most liked", "Team lunch", "2 invitations", "Travel Desk")) &&
            it.count { text -> text == "Garden club" } == 2 } }
        assertTrue(texts.containsAll(listOf("ada", "Handbook", "1 invitation")))
        assertTrue("Not followed" !in texts && "Chess" !in texts && "Not subscribed" !in texts)

        // A tap on the article's card opens the article.
        nodes(home.window.decorView).first { "Summer party" in it.texts() }.config[SemanticsActions.OnClick].action!!()
        assertEquals(BlogArticlesActivity::class.java.name, shadowOf(home).nextStartedActivity.component?.className)
        // A tap on the pinned story opens its item, as a story.
        nodes(home.window.decorView).first { "Welcome aboard" in it.texts() }.config[SemanticsActions.OnClick].action!!()
        val story = shadowOf(home).nextStartedActivity
        assertEquals(listOf(TimelineDetailsActivity::class.java.name, storyPost.id, true),
            listOf(story.component?.className, story.getStringExtra("timelineItemId"), story.getBooleanExtra("isStory", false)))
        // The story's details screen opens on it and gives its web view the story's body.
        val details = Robolectric.buildActivity(TimelineDetailsActivity::class.java, story).setup().visible()
        await { details.get().supportFragmentManager.fragments.firstOrNull { it is app.timeline.details.TimelineItemFragment }?.view
            ?.findViewById<android.webkit.WebView>(com.quaranix.messenger.android.R.id.content_web_view)
            ?.let { shadowOf(it).lastLoadDataWithBaseURL?.data }?.takeIf { "<p>Glad to have you with us</p>" in it } }
        details.pause().stop().destroy()
        // An event shows as its card, its start's month on the date badge; a tap on it opens the event.
        nodes(home.window.decorView).first { "Team lunch" in it.texts() && "Jul" in it.texts() }.config[SemanticsActions.OnClick].action!!()
        assertEquals(EventDetailsActivity::class.java.name, shadowOf(home).nextStartedActivity.component?.className)
        // The badge shows the day in full, a line as tall as the month's over it.
        val (month, day) = listOf("Jul", "01").map { text -> nodes(home.window.decorView, false).first { it.texts() == listOf(text) } }
        assertEquals(month.size.height, day.size.height)
        // A tap on a launchpad link is tracked, then opens the link's address.
        val tracked = java.util.concurrent.CopyOnWriteArrayList<String>()
        val tree = object : Timber.Tree() { override fun log(priority: Int, tag: String?, message: String, t: Throwable?) { tracked += message } }
        Timber.plant(tree)
        nodes(home.window.decorView).first { it.texts() == listOf("Travel Desk") }.config[SemanticsActions.OnClick].action!!()
        assertEquals(Uri.parse("https://travel.example.org/"), shadowOf(home).nextStartedActivity.data)
        await { tracked.firstOrNull { "content_navigation" in it && "launchpad" in it } }
        Timber.uproot(tree)
        screen.pause().stop().destroy()
    }

    /** The ([merged]) semantics nodes of the screen's Compose content, laid out first as Compose's test rule does. */
    private fun nodes(view: View, merged: Boolean = true): List<SemanticsNode> = (view as? ViewRootForTest)?.let { root ->
        root.measureAndLayoutForTest()
        root.semanticsOwner.getAllSemanticsNodes(merged)
    } ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { nodes(group.getChildAt(it), merged) } }.orEmpty()

    private fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    private fun texts(view: View): List<String> = nodes(view).flatMap { it.texts() }

    /** Runs the main looper until [value] gives something (the loads answer on other threads). */
    private fun <T> await(value: () -> T?): T {
        val deadline = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("nothing came within 60 s")
    }

    companion object {
        /** The stand-in on its own loopback address, the domain the user types. */
        val backend = AppBackend("127.0.23.80")

        @BeforeClass @JvmStatic
        fun startTheServer() = backend.start()

        @AfterClass @JvmStatic
        fun stopTheServer() = backend.stop()
    }
}
