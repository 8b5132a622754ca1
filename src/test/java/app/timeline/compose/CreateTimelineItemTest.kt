package app.timeline.compose

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.common.hiltViewModelMap
import app.timeline.AppBackend
import app.di.ServiceContainer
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
 * Posting to a colleague's timeline: CreateTimelineItemActivity's view model, which Hilt's map builds from
 * the extras that ActivityNavigator.openCreateTimelineItem puts, posts the text as the signed-in user, and
 * the server stand-in lists it on the colleague's timeline.
 */
@RunWith(RobolectricTestRunner::class)
class CreateTimelineItemTest {

    @Test
    fun aPostStandsInTheTimeline() {
        val user = backend.server.addUser("ada@example.com", "secret")
        val bob = backend.server.addUser("bob@example.com", "secret")

        val app = ApplicationProvider.getApplicationContext<CoyoApplication>()
        val c = app.generatedComponent() as ServiceContainer
        val prefs = backend.signIn(c, user)

        val arguments = SavedStateHandle(mapOf("senderId" to bob.id, "senderName" to "bob", "timelineType" to "user"))
        val viewModel = hiltViewModelMap(c, arguments)[CreateTimelineItemViewModel::class.java]!!.get() as CreateTimelineItemViewModel
        // The send menu item, as the screen handles it.
        viewModel.submitState.value = SubmitState.IN_PROGRESS
        viewModel.launch { viewModel.createPost(prefs.getUserId(), "Lunch at noon?") }

        assertEquals(SubmitState.COMPLETED, await { viewModel.submitState.value?.takeIf { it != SubmitState.IN_PROGRESS } })
        val post = backend.server.timeline.posts.single()
        assertEquals("Lunch at noon?", post.message)
        assertEquals(user.id, post.author.id)
        assertEquals(listOf(bob.id), post.recipientIds)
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
        val backend = AppBackend("127.0.0.25")

        @BeforeClass @JvmStatic
        fun startTheServer() = backend.start()

        @AfterClass @JvmStatic
        fun stopTheServer() = backend.stop()
    }
}
