package app.timeline.details

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelStore
import androidx.test.core.app.ApplicationProvider
import app.common.hiltViewModelMap
import app.di.ServiceContainer
import app.timeline.AppBackend
import com.quaranix.messenger.android.CoyoApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The comment count that the details screen's comments sheet reports (TimelineDetailsActivity's commentCountListener)
 * is written onto the shown post's stored row by ForwardItemIdContinuation, without asking the server.
 */
@RunWith(RobolectricTestRunner::class)
class TimelineDetailsCommentCountTest {

    private val models = ViewModelStore()

    @After
    fun clearTheViewModel() = models.clear()

    @Test
    fun theReportedCommentCountIsStoredOnTheShownPost() {
        val user = backend.server.addUser("ada@example.com", "secret")
        val bob = backend.server.addUser("bob@example.com", "secret")
        val post = backend.server.timeline.add(bob, "Who joins?", listOf(user.id))
        val c = ApplicationProvider.getApplicationContext<CoyoApplication>().generatedComponent() as ServiceContainer
        backend.signIn(c, user)
        val details = hiltViewModelMap(c, SavedStateHandle(mapOf("timelineItemId" to post.id)))[TimelineDetailsViewModel::class.java]!!
            .get() as TimelineDetailsViewModel
        models.put("details", details)
        var comments: Int? = null
        details.commentsState.observeForever { comments = it }
        details.fetchTimelineItem()
        await { details.timelineItemLiveData.value }
        assertEquals(0, await { comments })

        details.viewModelScope.launch(block = ForwardItemIdContinuation(details, 2, null) as suspend CoroutineScope.() -> Unit)
        assertEquals(2, await { comments?.takeIf { it > 0 } })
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
        val backend = AppBackend("127.0.23.20")

        @BeforeClass @JvmStatic
        fun startTheServer() = backend.start()

        @AfterClass @JvmStatic
        fun stopTheServer() = backend.stop()
    }
}
