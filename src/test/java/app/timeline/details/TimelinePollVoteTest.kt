package app.timeline.details

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.common.hiltViewModelMap
import app.di.ServiceContainer
import app.timeline.AppBackend
import com.quaranix.messenger.android.CoyoApplication
import kotlinx.coroutines.launch
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Voting in a timeline poll: on the poll post's details, the user picks an option; the vote reaches the
 * server stand-in, and the details show the poll's new counts with the user's choice.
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

    /** Runs the main looper until [value] gives a result. */
    private fun <T> await(value: () -> T?): T? {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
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
