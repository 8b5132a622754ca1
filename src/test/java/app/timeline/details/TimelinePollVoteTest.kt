package app.timeline.details

import android.app.Activity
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
import app.deeplink.ActivityNavigator
import app.di.ServiceContainer
import app.timeline.AppBackend
import com.quaranix.messenger.android.CoyoApplication
import com.quaranix.messenger.android.R
import com.quaranix.messenger.android.feature.home.timeline.details.TimelineDetailsActivity
import java.time.Duration
import kotlin.concurrent.thread
import kotlinx.coroutines.launch
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Voting in a timeline poll: on the poll post's details, the user picks an option; the vote reaches the
 * server stand-in, and the details show the poll's new counts with the user's choice. The details screen
 * offers the options to tap.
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
    fun theDetailsScreenOfAPollOffersItsOptionsAndATapVotes() {
        val user = backend.server.addUser("cy@example.com", "secret")
        val bob = backend.server.addUser("dan@example.com", "secret")
        val poll = backend.server.timeline.add(bob, "Which day for the party?", listOf(user.id), options = listOf("Friday", "Saturday"))
        val c = ApplicationProvider.getApplicationContext<CoyoApplication>().generatedComponent() as ServiceContainer
        val prefs = offMain { backend.signIn(c, user) }
        // The details screen, started as a tap on the poll's timeline row starts it.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        ActivityNavigator(host, host.cacheDir.path, prefs, c.modelSyncer.get(), c.translationsRepositoryProvider.get(),
            c.createPreferencesStore()).openTimelineItem(poll.id)
        val details = Robolectric.buildActivity(TimelineDetailsActivity::class.java, shadowOf(host).nextStartedActivity).setup()

        val saturday = await {
            details.get().supportFragmentManager.findFragmentById(R.id.fragmentContainer)?.view?.let(::composeRoots)
                ?.flatMap { root -> root.measureAndLayoutForTest(); root.semanticsOwner.getAllSemanticsNodes(true) }
                ?.firstOrNull { "Saturday" in it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
                ?.takeIf { it.config.getOrNull(SemanticsActions.OnClick) != null }
        }!!
        saturday.config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(1, await { poll.votes[user.id] })
        details.pause().stop().destroy()
    }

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
        repeat(200) {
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
