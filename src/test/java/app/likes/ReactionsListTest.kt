package app.likes

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.paging.PagedList
import androidx.test.core.app.ApplicationProvider
import app.common.hiltViewModelMap
import app.di.ServiceContainer
import app.model2.Like
import app.timeline.AppBackend
import com.quaranix.messenger.android.CoyoApplication
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Who reacted to a timeline post: the reactions list (ReactionsFragment, with the arguments that
 * ActivityNavigator.showLikesDialog gives it) lists the server stand-in's reactions with their senders.
 */
@RunWith(RobolectricTestRunner::class)
class ReactionsListTest {

    @Test
    fun theListShowsWhoReacted() {
        val user = backend.server.addUser("ada@example.com", "secret")
        val bob = backend.server.addUser("bob@example.com", "secret")
        val carl = backend.server.addUser("carl@example.com", "secret")
        val post = backend.server.timeline.add(user, "Lunch at noon")
        backend.server.timeline.react(post, bob, "LIKE")
        backend.server.timeline.react(post, carl, "CELEBRATE")

        val c = ApplicationProvider.getApplicationContext<CoyoApplication>().generatedComponent() as ServiceContainer
        val prefs = backend.signIn(c, user)
        // What the app's settings sync stores: the LIKE permission and the reactions feature.
        prefs.preferences.getStringSet("global_permissions", emptySet()).set(setOf("LIKE"))
        prefs.preferences.getBoolean("social_reactions", false).set(true)
        val arguments = SavedStateHandle(mapOf("key_type" to "timeline-item", "key_id" to post.id))
        val reactions = hiltViewModelMap(c, arguments).getValue(LikesViewModel::class.java).get() as LikesViewModel

        var shown: PagedList<Like>? = null
        reactions.pagedList.observeForever { shown = it }
        val rows = await { shown?.takeIf { it.size == 2 } }!!
        assertEquals(mapOf("bob" to "LIKE", "carl" to "CELEBRATE"), rows.associate { it.senderDisplayName to it.reactionType })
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
        val backend = AppBackend("127.0.0.28")

        @BeforeClass @JvmStatic
        fun startTheServer() = backend.start()

        @AfterClass @JvmStatic
        fun stopTheServer() = backend.stop()
    }
}
