package app.timeline.details

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.common.hiltViewModelMap
import app.di.ServiceContainer
import app.timeline.AppBackend
import app.timeline2.TimelineFragment
import app.timeline2.TimelineItemViewHolder
import com.quaranix.messenger.android.CoyoApplication
import com.quaranix.messenger.android.R
import com.quaranix.messenger.android.feature.home.HomeActivity
import com.quaranix.messenger.android.feature.home.timeline.details.TimelineDetailsActivity
import java.time.Duration
import kotlin.concurrent.thread
import kotlinx.coroutines.launch
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf

/**
 * Voting in a timeline poll: on the poll post's details, the user picks an option; the vote reaches the
 * server stand-in, and the details show the poll's new counts with the user's choice. The poll's timeline row
 * lists its options (with timeline polls on), and the details screen that a tap on the row opens offers them to tap.
 */
@RunWith(RobolectricTestRunner::class)
class TimelinePollVoteTest {

    @Test
    fun aVoteChangesThePollsCounts() {
        val user = backend.server.addUser("ada@example.com", "secret")
        val bob = backend.server.addUser("bob@example.com", "secret")
        val poll = backend.server.timeline.add(bob, "Where do we eat?", listOf(user.id), options = listOf("Pizza", "Sushi"))
        poll.votes[bob.id] = 1

        val c = ApplicationProvider.getApplicationContext<CoyoApplication>().generatedComponent() as ServiceContainer
        backend.signIn(c, user)
        val details = hiltViewModelMap(c, SavedStateHandle(mapOf("timelineItemId" to poll.id, "isStory" to false)))
            .getValue(TimelineDetailsViewModel::class.java).get() as TimelineDetailsViewModel
        details.timelineItemLiveData.observeForever {}
        details.fetchTimelineItem()
        val item = await { details.timelineItemLiveData.value?.timelineItem?.takeIf { it.payload?.options?.size == 2 } }!!

        // The option tapped on the details screen.
        details.viewModelScope.launch(block = { ItemActionContinuation(details, item, 1)() })
        val counts = await { details.timelineItemLiveData.value?.timelineItem?.payload?.pollData?.takeIf { it.currentUserIndex != null } }!!
        assertEquals(1, counts.currentUserIndex)
        assertEquals(mapOf("0" to 0, "1" to 2), counts.answers)
        assertEquals(1, poll.votes[user.id])
    }

    @Test
    fun aPollsRowListsItsOptionsAndItsDetailsOfferThemToTap() {
        val user = backend.server.addUser("cy@example.com", "secret")
        val bob = backend.server.addUser("dan@example.com", "secret")
        val poll = backend.server.timeline.add(bob, "Which day for the party?", listOf(user.id), options = listOf("Friday", "Saturday"))
        val app = ApplicationProvider.getApplicationContext<CoyoApplication>()
        val c = app.generatedComponent() as ServiceContainer
        // Timeline polls on, as the settings and features loads store them; the timeline as home.
        val access = listOf("ACCESS_PERSONAL_TIMELINE", "ENGAGE_TIMELINE_ENABLED", "CREATE_POLL_TIMELINE_ITEM")
        backend.server.globalPermissions[user.id] = access
        listOf("personalized_dashboard", "timeline_polls").forEach { backend.server.features[it] = true }
        val prefs = offMain { backend.signIn(c, user) }
        prefs.preferences.getStringSet("global_permissions", emptySet()).set(access.toSet())
        prefs.preferences.getBoolean("personalized_dashboard", false).set(true)
        prefs.preferences.getBoolean("key_timeline_polls", false).set(true)
        prefs.homeScreenMode = "TIMELINE"
        // The app from its launcher icon, following each activity that it starts, to the home's timeline.
        val activities = mutableListOf<ActivityController<out Activity>>()
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var home: Activity? = null
        while (home !is HomeActivity) {
            @Suppress("UNCHECKED_CAST")
            activities += Robolectric.buildActivity(Class.forName(intent!!.component!!.className) as Class<Activity>, intent).setup()
            home = activities.last().get()
            if (home !is HomeActivity) intent = await { shadowOf(home).nextStartedActivity }
        }
        // The poll's row lists its options; a tap on the row opens its details.
        val list = await { (home.activeFragment as? TimelineFragment)?.binding?.recyclerView }!!
        val row = await {
            (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }.filterIsInstance<TimelineItemViewHolder>()
                .firstOrNull { it.boundItem?.timelineItem?.itemId == poll.id && texts(it.itemView).containsAll(listOf("Friday", "Saturday")) }
        }
        assertNotNull("the poll's row lists its options", row)
        row!!.itemView.performClick()
        activities += Robolectric.buildActivity(TimelineDetailsActivity::class.java, await { shadowOf(home).nextStartedActivity }).setup()
        @Suppress("UNCHECKED_CAST")
        val details = activities.last() as ActivityController<TimelineDetailsActivity>

        val saturday = await {
            details.get().supportFragmentManager.findFragmentById(R.id.fragmentContainer)?.view?.let(::composeRoots)
                ?.flatMap { root -> root.measureAndLayoutForTest(); root.semanticsOwner.getAllSemanticsNodes(true) }
                ?.firstOrNull { "Saturday" in it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
                ?.takeIf { it.config.getOrNull(SemanticsActions.OnClick) != null }
        }!!
        saturday.config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(1, await { poll.votes[user.id] })
        activities.reversed().forEach { it.pause().stop().destroy() }
    }

    /** The texts that the shown Compose views under [view] show. */
    private fun texts(view: View): List<String> = composeRoots(view).filter { it.view.isShown }
        .flatMap { root -> root.measureAndLayoutForTest(); root.semanticsOwner.getAllSemanticsNodes(true) }
        .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }

    private fun composeRoots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Room and the network refuse the main thread: the test's own calls run on another. */
    private fun <T> offMain(block: () -> T): T {
        var result: Result<T>? = null
        thread { result = runCatching(block) }.join()
        return result!!.getOrThrow()
    }

    /** Runs the main looper until [value] gives a result. */
    private fun <T> await(value: () -> T?): T? {
        val deadline = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < deadline) {
            Snapshot.sendApplyNotifications()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25))
            value()?.let { return it }
            Thread.sleep(25)
        }
        return value()
    }

    companion object {
        /** The stand-in on its own loopback address, the domain the user types. */
        val backend = AppBackend("127.0.22.7")

        @BeforeClass @JvmStatic
        fun startTheServer() = backend.start()

        @AfterClass @JvmStatic
        fun stopTheServer() = backend.stop()
    }
}
