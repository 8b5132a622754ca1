package app.timeline2

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.TransitionDrawable
import android.os.Looper
import android.view.View
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.paging.PagedList
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.chat.TimelineUIListItem
import app.di.ServiceContainer
import app.photo.detail.ImageViewHolder
import app.timeline.AppBackend
import com.quaranix.messenger.android.CoyoApplication
import com.quaranix.messenger.android.feature.home.HomeActivity
import com.quaranix.messenger.android.io.network.WebSocketService
import com.quaranix.messenger.android.io.model.send.AnalyticsContextType
import com.quaranix.messenger.android.io.model.send.AnalyticsEventType
import com.quaranix.messenger.android.feature.photo.PhotoDetailActivity
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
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
import org.robolectric.android.controller.ServiceController
import server.BackendServer

/** The open timeline: a colleague's like of a listed post shows as the websocket pushes the new count; a shown row counts as seen; the load ends the refresh spinner; a tap on a post's image opens it in the viewer. */
@RunWith(RobolectricTestRunner::class)
class TimelineSocialTest {

    private val activities = mutableListOf<ActivityController<out Activity>>()
    private lateinit var service: ServiceController<WebSocketService>

    @After
    fun closeTheApp() {
        activities.reversed().forEach { it.pause().stop().destroy() }
        service.get().onUnbind(Intent())
        service.destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Opens the app of a signed-in [user] (with the global permissions [more] too) on the personal timeline and waits for its list. */
    private fun openTheTimeline(user: BackendServer.User, more: List<String> = emptyList()): Pair<TimelineFragment, () -> PagedList<TimelineUIListItem>?> {
        val app = ApplicationProvider.getApplicationContext<CoyoApplication>()
        val access = listOf("ACCESS_PERSONAL_TIMELINE", "ENGAGE_TIMELINE_ENABLED") + more
        backend.server.globalPermissions[user.id] = access
        backend.server.features["personalized_dashboard"] = true
        val prefs = backend.signIn(app.generatedComponent() as ServiceContainer, user)
        prefs.preferences.getStringSet("global_permissions", emptySet()).set(access.toSet())
        prefs.preferences.getBoolean("personalized_dashboard", false).set(true)
        prefs.homeScreenMode = "TIMELINE"
        // Robolectric runs no bound service itself: the app's bind is handed the websocket service's binder.
        service = Robolectric.buildService(WebSocketService::class.java).create()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, WebSocketService::class.java), service.get().onBind(Intent()))
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var activity: Activity? = null
        while (activity !is HomeActivity) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent!!.component!!.className) as Class<Activity>
            activities += Robolectric.buildActivity(type, intent).setup()
            activity = activities.last().get()
            if (activity !is HomeActivity) intent = await { shadowOf(activity).nextStartedActivity }
        }
        val timeline = await { activity.activeFragment as? TimelineFragment }
        var rows: PagedList<TimelineUIListItem>? = null
        timeline.viewModel.timelineItems.observe(timeline.viewLifecycleOwner) { rows = it }
        return timeline to { rows }
    }

    @Test
    fun aColleaguesLikeCountsInTheOpenTimeline() {
        val user = backend.server.addUser("ada@example.com", "secret")
        val colleague = backend.server.addUser("bob@example.com", "secret")
        val post = backend.server.timeline.add(colleague, "Cake in the kitchen", listOf(user.id))
        val rows = openTheTimeline(user).second
        fun likes() = rows()?.firstOrNull { it?.timelineItem?.itemId == post.id }?.timelineItem?.likeCountResponse
        assertEquals(0, await { likes() }.count)
        // The user's own socket: an earlier test's may still be closing.
        await { backend.server.subscribers("/topic/like.timeline-item", user.id).takeIf { it > 0 } }

        backend.server.timeline.react(post, colleague, "LIKE")
        assertEquals(false, await { likes()?.takeIf { it.count == 1 } }.likedBySender)
        // The user's own like, pushed back, marks the row as liked by the user.
        backend.server.timeline.react(post, user, "LIKE")
        assertEquals("LIKE", await { likes()?.takeIf { it.count == 2 } }.senderReaction)
    }

    @Test
    // A phone's height: a row counts as seen once three quarters of it show, and a post's row is taller than that
    // part of the list on Robolectric's default 470 dp screen under the home's toolbar and bottom navigation.
    @Config(qualifiers = "w360dp-h640dp")
    fun aShownRowIsSavedAsSeenInTheStream() {
        val user = backend.server.addUser("cy@example.com", "secret")
        val colleague = backend.server.addUser("di@example.com", "secret")
        val post = backend.server.timeline.add(colleague, "Fire drill at ten", listOf(user.id))
        openTheTimeline(user)
        val app = ApplicationProvider.getApplicationContext<CoyoApplication>()
        val dao = (app.generatedComponent() as ServiceContainer).createSyncRepository().dao

        val seen = await { runBlocking(Dispatchers.IO) { dao.fetchAllPendingAnalytics() }.firstOrNull { it.id == post.id } }
        assertEquals(AnalyticsEventType.TIMELINE_ITEM to AnalyticsContextType.STREAM, seen.eventType to seen.context)
    }

    @Test
    fun theRefreshSpinnerStopsOnceTheListLoaded() {
        val user = backend.server.addUser("eve@example.com", "secret")
        backend.server.timeline.add(user, "Quarterly numbers", listOf(user.id))
        val (timeline, rows) = openTheTimeline(user)
        await { rows()?.takeIf { it.isNotEmpty() } }
        await { timeline.binding.swipeRefresh.takeIf { !it.isRefreshing } }
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun threePostsAllShow() {
        val user = backend.server.addUser("fay@example.com", "secret")
        val colleague = backend.server.addUser("gus@example.com", "secret")
        val posts = listOf("Coffee at nine", "Stand-up at ten", "Lunch at noon").map { backend.server.timeline.add(colleague, it, listOf(user.id)) }
        backend.server.timeline.react(posts[1], colleague, "LIKE")
        val (timeline, rows) = openTheTimeline(user, listOf("LIKE"))
        // The list loads more as its rows are laid out, as the user sees them.
        val shown = await { rows()?.takeIf { it.size == posts.size } }
        assertEquals(posts.map { it.id }.toSet(), shown.map { it?.timelineItem?.itemId }.toSet())
        // What the list's adapter holds (its header, the create card, holds no item).
        val adapter = timeline.binding.recyclerView.adapter as TimelineAdapter
        await { (0 until adapter.itemCount).mapNotNull { runCatching { adapter.getItem(it) }.getOrNull()?.timelineItem?.itemId }
            .toSet().takeIf { it == posts.map { p -> p.id }.toSet() } }
        // On a phone each post's row holds only the lines it shows: beside the 40 dp avatar its name and time, then its
        // text, its like count once liked, its actions; not even half a line more.
        val list = timeline.binding.recyclerView
        val laidOut = await { (0 until list.childCount).mapNotNull { list.getChildViewHolder(list.getChildAt(it)) as? TimelineItemViewHolder }
            .filter { it.itemView.height > 0 }.takeIf { it.size >= 2 } }
        for (row in laidOut) {
            val line = row.cardBinding.content.messageText.height
            val lines = if (row.boundItem!!.timelineItem.likeCountResponse!!.count > 0) 3 else 2
            assertTrue(row.itemView.height < maxOf(40 * list.resources.displayMetrics.density, 2f * line) + lines * line + line / 2)
        }
    }

    @Test
    fun aShownRowsImpressionAfterAListUpdateThrowsNothing() {
        val user = backend.server.addUser("hal@example.com", "secret")
        val colleague = backend.server.addUser("ivy@example.com", "secret")
        backend.server.timeline.add(colleague, "Team photo at five", listOf(user.id))
        val (timeline, rows) = openTheTimeline(user)
        await { rows()?.takeIf { it.isNotEmpty() } }
        val list = timeline.binding.recyclerView
        val holder = await { (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }.firstOrNull { it is BaseTimelineItemViewHolder } }
        // A list update: the rows keep no adapter position until the next layout, while the impression of a seen row is read.
        list.adapter!!.notifyDataSetChanged()
        runBlocking { timeline.trackItemImpression(holder.itemView, holder, holder as BaseTimelineItemViewHolder) }
    }

    @Test
    fun aTapOnAPostsImageOnItsRowShowsTheServedImageInTheViewer() {
        val user = backend.server.addUser("jo@example.com", "secret")
        val png = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", it) }.toByteArray()
        backend.server.timeline.add(user, "Our new office", listOf(user.id)).apply { images += "office.png"; files["office.png"] = png }
        val (timeline, _) = openTheTimeline(user)
        val list = timeline.binding.recyclerView
        // The row's gallery (its Compose content), and its image's tap.
        val image = await {
            Snapshot.sendApplyNotifications()
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(25))
            (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }.filterIsInstance<TimelineItemViewHolder>()
                .firstOrNull()?.cardBinding?.content?.attachmentsView?.takeIf { it.visibility == View.VISIBLE }?.getChildAt(0)
                ?.let { it as? ViewRootForTest }?.apply { measureAndLayoutForTest() }?.semanticsOwner?.getAllSemanticsNodes(true)
                ?.firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null }
        }
        image.config[SemanticsActions.OnClick].action!!.invoke()
        val viewer = Robolectric.buildActivity(PhotoDetailActivity::class.java, shadowOf(activities.last().get()).nextStartedActivity).setup()
        activities += viewer
        // The viewer ends holding the served image, fitted to its page (a fade from the spinner leaves it as the top layer).
        val shown = await {
            viewer.get().window.decorView.run { measure(exactly(1080), exactly(1920)); layout(0, 0, 1080, 1920) }
            val holder = (viewer.get().binding.viewPager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(0) as ImageViewHolder?
            holder?.binding?.imageView?.drawable?.let { (it as? TransitionDrawable)?.getDrawable(1) ?: it } as? BitmapDrawable
        }
        assertEquals(40 * shown.bitmap.height, 30 * shown.bitmap.width)
    }

    private fun exactly(size: Int) = View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)

    /** Runs the main looper until [value] gives something (the loads and the socket answer on other threads). */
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
        val backend = AppBackend("127.0.20.21")

        @BeforeClass @JvmStatic
        fun startTheServer() = backend.start()

        @AfterClass @JvmStatic
        fun stopTheServer() = backend.stop()
    }
}
