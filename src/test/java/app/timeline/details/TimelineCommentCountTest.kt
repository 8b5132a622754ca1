/*
 * Checks that the details view model's comment count follows the backend when fetchMentionCount is
 * called. The view model comes from the view model map with the item's id in its saved state, and
 * its commentsState is observed forever. After fetchTimelineItem finishes with a count of 0, a
 * comment is added on the backend and fetchMentionCount is called with the loaded item. One
 * AppBackend in the companion object serves the whole class and is started before its tests and
 * stopped after them.
 */
package app.timeline.details

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelStore
import androidx.test.core.app.ApplicationProvider
import app.common.hiltViewModelMap
import app.di.ServiceContainer
import app.timeline.AppBackend
import com.quaranix.messenger.android.CoyoApplication
import com.quaranix.messenger.android.feature.home.timeline.details.TimelineDetailState
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The details screen binds its item's state with fetchMentionCount: that loads the item's comment count from
 * the server stand-in into the store, so a comment that came after the item was loaded is counted.
 */
@RunWith(RobolectricTestRunner::class)
class TimelineCommentCountTest {

    /**
     * Owns the details view model, so clear() after each test calls its onCleared.
     */
    private val models = ViewModelStore()

    @After
    fun clearTheViewModel() = models.clear()

    @Test
    fun theItemsStateBindingCountsItsComments() {
        val user = backend.server.addUser("ada@example.com", "secret")
        val bob = backend.server.addUser("bob@example.com", "secret")
        val post = backend.server.timeline.add(bob, "Who joins?", listOf(user.id))
        val c = ApplicationProvider.getApplicationContext<CoyoApplication>().generatedComponent() as ServiceContainer
        backend.signIn(c, user)
        val details = hiltViewModelMap(c, SavedStateHandle(mapOf("timelineItemId" to post.id)))[TimelineDetailsViewModel::class.java]!!
            .get() as TimelineDetailsViewModel
        models.put("details", details)
        var comments: Int? = null
        // observeForever needs no lifecycle owner, and each value it emits overwrites comments, so
        // the assertions read the latest count.
        details.commentsState.observeForever { comments = it }
        details.fetchTimelineItem()
        assertEquals(TimelineDetailState.Data, await { details.errorState.value })
        val item = await { details.timelineItemLiveData.value }!!
        // Data in errorState marks a finished load, and the comment does not exist yet, so the
        // count must be 0.
        assertEquals(0, comments)

        backend.server.comments.add(bob, post.id, "timeline-item", "Me!")
        details.fetchMentionCount(item.timelineItem)
        // takeIf turns a count of 0 into null, so await keeps polling until the refreshed count
        // arrives instead of reading the old one.
        assertEquals(1, await { comments?.takeIf { it > 0 } })
    }

    /** Runs the main looper until [value] gives a result. */
    private fun <T> await(value: () -> T?): T? {
        // After 60 s this returns value()'s last result, which may be null, so a timeout shows up
        // as a failed assertEquals rather than an exception.
        val deadline = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(25)
        }
        return value()
    }

    companion object {
        val backend = AppBackend("127.0.18.33")

        @BeforeClass @JvmStatic
        fun startTheServer() = backend.start()

        @AfterClass @JvmStatic
        fun stopTheServer() = backend.stop()
    }
}
