package app.timeline.compose

import android.content.Intent
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.common.hiltViewModelMap
import app.timeline.AppBackend
import app.di.ServiceContainer
import com.quaranix.messenger.android.CoyoApplication
import com.quaranix.messenger.android.feature.home.timeline.createitem.CreateTimelineItemActivity
import com.quaranix.messenger.android.feature.home.timeline.createitem.postText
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
 * Posting to a colleague's timeline: CreateTimelineItemActivity's view model, which Hilt's map builds from
 * the extras that ActivityNavigator.openCreateTimelineItem puts, posts the text as the signed-in user, and
 * the server stand-in lists it on the colleague's timeline. The screen itself posts its text the same way, and closes.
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
        val post = backend.server.timeline.posts.single { it.message == "Lunch at noon?" }
        assertEquals("Lunch at noon?", post.message)
        assertEquals(user.id, post.author.id)
        assertEquals(listOf(bob.id), post.recipientIds)
    }

    @Test
    fun aPostFromTheScreenReachesTheColleaguesTimeline() {
        val user = backend.server.addUser("gus@example.com", "secret")
        val bob = backend.server.addUser("hal@example.com", "secret")
        val (controller, screen) = openTheScreen(user, bob)
        screen.binding.postText.setText("See you at noon")
        screen.binding.sendButton.performClick()

        val post = await { backend.server.timeline.posts.firstOrNull { it.message == "See you at noon" } }!!
        assertEquals(listOf(user.id, listOf(bob.id)), listOf(post.author.id, post.recipientIds))
        assertEquals(true, await { screen.isFinishing.takeIf { it } })
        controller.pause().stop().destroy()
    }

    /** Signs [user] in and opens the post screen on [colleague]'s timeline, with the extras that ActivityNavigator.openCreateTimelineItem puts. */
    private fun openTheScreen(user: server.BackendServer.User, colleague: server.BackendServer.User):
        Pair<org.robolectric.android.controller.ActivityController<CreateTimelineItemActivity>, CreateTimelineItemActivity> {
        val application = ApplicationProvider.getApplicationContext<CoyoApplication>()
        backend.signIn(application.generatedComponent() as ServiceContainer, user)
        val intent = Intent(application, CreateTimelineItemActivity::class.java).putExtra("senderId", colleague.id)
            .putExtra("senderName", "colleague").putExtra("timelineType", "user")
        val controller = Robolectric.buildActivity(CreateTimelineItemActivity::class.java, intent).setup()
        return controller to controller.get()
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
