/*
 * Checks that reading a share clears its unread flag both in the server's ShareStore and in the
 * item the app stores, going through the timeline and details view models rather than the screens.
 * sharedRow seeds a receiving user, a sender and a shared post, signs the user in through the
 * app's component, and returns the timeline view model together with a lambda that reads the
 * current first row. Each test then reads the share by a different call and polls with await until
 * the row or item shows it read. sharedRow must run first, because it sets the share and c that
 * model and the assertions rely on.
 */
package app.timeline2

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.paging.PagedList
import androidx.test.core.app.ApplicationProvider
import app.chat.TimelineUIListItem
import app.common.hiltViewModelMap
import app.di.ServiceContainer
import app.model2.TimelineItemWithAttachment
import app.timeline.AppBackend
import app.timeline.details.TimelineDetailsViewModel
import com.quaranix.messenger.android.CoyoApplication
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.ShareStore

/**
 * A post shared with the user lists with its share, unread: the row's "mark as read" header and the tap on the
 * details screen's item read that share on the server stand-in, and the stored item shows it read.
 */
@RunWith(RobolectricTestRunner::class)
class ShareReadTest {

    private val models = ViewModelStore()
    private lateinit var share: ShareStore.Share
    private lateinit var c: ServiceContainer

    @After
    fun clearTheViewModels() = models.clear()

    /**
     * Looks up type's provider in the map built from c and the given saved state, casts the
     * instance and stores it under the class name; the !! throws if the map has no entry for type.
     */
    private fun <T : ViewModel> model(type: Class<T>, state: SavedStateHandle): T =
        type.cast(hiltViewModelMap(c, state)[type]!!.get())!!.also { models.put(type.name, it) }

    /** [name]'s timeline, with a post that bob shares with [name], as its first row. */
    private fun sharedRow(name: String): Pair<TimelineViewModel, () -> TimelineUIListItem?> {
        // Each test passes its own name, so the addresses stay distinct on the server that all
        // tests of the class share.
        val user = backend.server.addUser("$name@example.com", "secret")
        val bob = backend.server.addUser("bob.$name@example.com", "secret")
        val post = backend.server.timeline.add(bob, "Read me", listOf(user.id))
        // With name "ada" the share's id is "share-ada"; adding it to the server's shares makes
        // the post list with this share for the user.
        share = ShareStore.Share("share-$name", "timeline-item", post.id, bob.id, user.id, "Have a look")
        backend.server.timeline.shares.shares += share
        c = ApplicationProvider.getApplicationContext<CoyoApplication>().generatedComponent() as ServiceContainer
        backend.signIn(c, user)
        val timeline = model(TimelineViewModel::class.java, SavedStateHandle())
        var rows: PagedList<TimelineUIListItem>? = null
        // observeForever keeps the paged list loading without a lifecycle owner; rows always holds
        // the latest list posted.
        timeline.timelineItems.observeForever { rows = it }
        // The share must start unread, or the later checks for false would prove nothing.
        assertEquals(true, await { rows?.firstOrNull() }!!.timelineItem.relevantShareResponse?.unread)
        // The lambda reads rows on each call, so it sees lists posted after sharedRow returns.
        return timeline to { rows?.firstOrNull() }
    }

    @Test
    fun theRowsMarkAsReadHeaderReadsItsShare() {
        val (timeline, row) = sharedRow("ada")
        timeline.markShareRead(row()!!)
        // takeIf { !it } keeps await polling while unread is true or null and returns only once it
        // reads false.
        assertEquals(false, await { row()?.timelineItem?.relevantShareResponse?.unread?.takeIf { !it } })
        // share is the same object that was added to the server's store, so its unread flag is
        // what the server recorded.
        assertFalse(share.unread)
    }

    @Test
    fun theDetailsItemTapReadsItsShare() {
        val (_, row) = sharedRow("eve")
        val details = model(TimelineDetailsViewModel::class.java, SavedStateHandle(mapOf("timelineItemId" to row()!!.timelineItem.itemId)))
        var shown: TimelineItemWithAttachment? = null
        details.timelineItemLiveData.observeForever { shown = it }
        // Waits until the details model has published the item it loaded itself, then hands that
        // item to the share call.
        details.fetchRelevantSharePermissions(await { shown?.timelineItem }!!)
        assertEquals(false, await { shown?.timelineItem?.unread?.takeIf { !it } })
        assertFalse(share.unread)
    }

    /** Runs the main looper until [value] gives a result. */
    private fun <T> await(value: () -> T?): T? {
        val deadline = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < deadline) {
            // idle() runs every queued main-looper task, delivering LiveData posts from background
            // loads; the sleep gives those threads time between polls, and after 60 s one last
            // read is returned, possibly null.
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(25)
        }
        return value()
    }

    companion object {
        /**
         * Started once before and stopped once after all tests of the class.
         */
        val backend = AppBackend("127.0.18.31")

        @BeforeClass @JvmStatic
        fun startTheServer() = backend.start()

        @AfterClass @JvmStatic
        fun stopTheServer() = backend.stop()
    }
}
