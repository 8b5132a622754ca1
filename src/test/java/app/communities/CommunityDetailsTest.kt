package app.communities

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.paging.PagedList
import androidx.test.core.app.ApplicationProvider
import app.chat.TimelineUIListItem
import app.di.ServiceContainer
import app.timeline.AppBackend
import app.pages.scrimCovers
import app.timeline2.TimelineFragment
import com.google.android.material.appbar.AppBarLayout
import com.quaranix.messenger.android.CoyoApplication
import com.quaranix.messenger.android.feature.communities.CommunityDetailsActivity
import com.quaranix.messenger.android.feature.home.news.NewsFeedsFragment
import java.util.concurrent.ConcurrentHashMap
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import server.ProfileImageStore
import java.time.Duration

/**
 * A community's details, as a community row opens them, show the community's feeds from the server stand-in: its
 * timeline lists the posts to the community, and its info tab's joined button leaves the community on the server; its
 * bar shows the community's name and, collapsed, hides the community's avatar under its scrim.
 */
@RunWith(RobolectricTestRunner::class)
class CommunityDetailsTest {

    @Test
    fun aMembersCommunityShowsItsTimelineAndItsInfoLeavesIt() {
        val user = backend.server.addUser("eve@example.com", "secret")
        val author = backend.server.addUser("fay@example.com", "secret")
        val garden = backend.server.communities.add("Garden club", "Plants and seeds")
        backend.server.communities.memberships.getOrPut(garden.id) { ConcurrentHashMap() }[user.id] = "APPROVED"
        backend.server.senderApps.add(garden.id, "timeline", "Timeline")
        val post = backend.server.timeline.add(author, "Seed swap on Sunday", listOf(garden.id))
        val app = ApplicationProvider.getApplicationContext<CoyoApplication>()
        backend.signIn(app.generatedComponent() as ServiceContainer, user)

        val intent = Intent(app, CommunityDetailsActivity::class.java).putExtra("communityIdOrSlug", garden.id)
        val details = open(intent)
        val feeds = await {
            all(details.supportFragmentManager).filterIsInstance<NewsFeedsFragment>()
                .firstOrNull { it.view != null && it.feedsTabAdapter.apps.isNotEmpty() }
        }
        val keys = feeds.feedsTabAdapter.apps.map { it.key }
        assertEquals(listOf("all_apps", "timeline", "community_info"), keys)
        // The bar shows the community's name: the collapsing bar that holds it has the room of the toolbar it holds.
        layout(details.window.decorView)
        val bar = details.binding.toolbarLayout
        assertEquals("Garden club", bar.title)
        assertSame(bar, details.binding.toolbar.parent)
        assertTrue(details.binding.toolbar.height > 0 && bar.height >= details.binding.toolbar.height)
        // Collapsed, the bar covers the community's avatar with its scrim (the back arrow and the title stand over it).
        assertFalse(scrimCovers(bar, details.binding.coverImage))
        (bar.parent as AppBarLayout).setExpanded(false, false)
        layout(details.window.decorView)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(scrimCovers(bar, details.binding.coverImage))

        // The community's feeds open on its timeline.
        val timeline = await {
            layout(details.window.decorView)
            all(details.supportFragmentManager).filterIsInstance<TimelineFragment>().firstOrNull { it.view != null }
        }
        var rows: PagedList<TimelineUIListItem>? = null
        timeline.viewModel.timelineItems.observe(timeline.viewLifecycleOwner) { rows = it }
        assertEquals(listOf(post.id), await { rows?.takeIf { it.isNotEmpty() } }.map { it.timelineItem.itemId })

        // The info tab's joined button, and the leave sheet's button.
        feeds.binding.tabLayout.getTabAt(keys.indexOf("community_info"))!!.select()
        val info = await {
            layout(details.window.decorView)
            all(details.supportFragmentManager).filterIsInstance<CommunityInfoFragment>()
                .firstOrNull { it.view != null && it.binding.joined.visibility == View.VISIBLE }
        }
        assertEquals(app.getString(com.quaranix.messenger.android.R.string.leave_title), info.binding.joined.text.toString())
        info.binding.joined.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (info.childFragmentManager.findFragmentByTag("LeaveCommunityBottomSheet") as LeaveCommunityBottomSheet).requireView().performClick()
        assertEquals("NONE", await { backend.server.communities.statusOf(garden.id, user.id).takeIf { it == "NONE" } })
        // Without membership the details screen has nothing left to show: it closes.
        assertTrue(await { details.isFinishing.takeIf { it } })
    }

    @Test
    fun aProtectedCommunityShowsItsCaptionInsteadOfTheMembersToWhoHasNotJoined() {
        val user = backend.server.addUser("gus@example.com", "secret")
        val circle = backend.server.communities.add("Reading circle", "Books")
        backend.server.communities.protectedIds.add(circle.id)
        val app = ApplicationProvider.getApplicationContext<CoyoApplication>()
        backend.signIn(app.generatedComponent() as ServiceContainer, user)

        val intent = Intent(app, CommunityDetailsActivity::class.java).putExtra("communityIdOrSlug", circle.id)
        val details = open(intent)
        await { details.binding.imageGroup.takeIf { it.visibility == View.GONE } }
        assertEquals(View.VISIBLE, details.binding.captionText.visibility)
    }

    @Test
    fun aJoinedCommunityShowsItsMembersAvatarsAndCountsTheOthers() {
        val user = backend.server.addUser("hal@example.com", "secret")
        val other = backend.server.addUser("ivy@example.com", "secret")
        val choir = backend.server.communities.add("Choir", "Songs")
        backend.server.communities.memberships[choir.id] = ConcurrentHashMap(mapOf(user.id to "APPROVED", other.id to "APPROVED"))
        backend.server.profileImages.images[user.id] = ConcurrentHashMap(mapOf("avatar" to ProfileImageStore.Image(ByteArray(0), "image/png")))
        val app = ApplicationProvider.getApplicationContext<CoyoApplication>()
        backend.signIn(app.generatedComponent() as ServiceContainer, user)

        val intent = Intent(app, CommunityDetailsActivity::class.java).putExtra("communityIdOrSlug", choir.id)
        val details = open(intent)
        // The member with an avatar shows it; the one without counts among the others.
        val more = await { views(details.binding.imageGroup).filterIsInstance<TextView>().firstOrNull { it.text.startsWith("+") } }
        assertEquals("+1", more.text.toString())
        assertEquals(1, views(details.binding.imageGroup).count { it is ImageView })
    }

    private val opened = mutableListOf<ActivityController<CommunityDetailsActivity>>()

    private fun open(intent: Intent): CommunityDetailsActivity =
        Robolectric.buildActivity(CommunityDetailsActivity::class.java, intent).also { opened += it }.setup().visible().get()

    /** Closes the screens a case opened, so that nothing of theirs (a timeline row still to bind) runs in the next case. */
    @After
    fun closeTheScreens() {
        opened.forEach { it.pause().stop().destroy() }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    private fun all(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    /** Lays the screen out at a phone's size (the pager creates its pages on layout). */
    private fun layout(view: View) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
    }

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
        val backend = AppBackend("127.0.17.41")

        @BeforeClass @JvmStatic
        fun startTheServer() = backend.start()

        @AfterClass @JvmStatic
        fun stopTheServer() = backend.stop()
    }
}
