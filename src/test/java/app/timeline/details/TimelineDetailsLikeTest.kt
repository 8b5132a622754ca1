/*
 * Opens the details screen of a colleague's post that the signed-in user had reacted to with
 * HEART, and waits until the loaded item carries that reaction. The test then clicks the likes
 * view in the comments fragment and polls the backend until the stored reaction has become LIKE.
 * The LIKE permission and the social_reactions feature are set both on the backend and in the
 * preferences the app reads. The screen is started from the intent ActivityNavigator fires from a
 * host activity.
 */
package app.timeline.details

import android.app.Activity
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.deeplink.ActivityNavigator
import app.di.ServiceContainer
import app.timeline.AppBackend
import com.quaranix.messenger.android.CoyoApplication
import com.quaranix.messenger.android.R
import com.quaranix.messenger.android.feature.home.news.CommentsFragment
import com.quaranix.messenger.android.feature.home.timeline.details.TimelineDetailsActivity
import java.util.concurrent.ConcurrentHashMap
import kotlin.concurrent.thread
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The like button of a timeline item's details screen, with reactions on: the user's reaction becomes LIKE. */
@RunWith(RobolectricTestRunner::class)
class TimelineDetailsLikeTest {

    @Test
    fun theLikeButtonTurnsTheUsersReactionIntoALike() {
        val c = ApplicationProvider.getApplicationContext<CoyoApplication>().generatedComponent() as ServiceContainer
        val ada = backend.server.addUser("ada@example.com", "secret")
        val bob = backend.server.addUser("bob@example.com", "secret")
        backend.server.globalPermissions[ada.id] = listOf("LIKE")
        backend.server.features["social_reactions"] = true
        // The sign-in runs on another thread, and join makes the test wait for it.
        thread { backend.signIn(c, ada) }.join()
        val prefs = c.appPreferences.get()
        // What the app's settings sync stores: the LIKE permission and the reactions feature.
        prefs.preferences.getStringSet("global_permissions", emptySet()).set(setOf("LIKE"))
        prefs.preferences.getBoolean("social_reactions", false).set(true)
        val post = backend.server.timeline.add(bob, "Lunch at noon", listOf(ada.id))
        // Seeds an existing HEART reaction so that a change to LIKE can be told apart on the
        // backend after the click.
        backend.server.timeline.reactions.getOrPut(post.id) { ConcurrentHashMap() }[ada.id] = "HEART"

        // Started as the timeline's tap on the item starts it.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        ActivityNavigator(host, host.cacheDir.path, prefs, c.modelSyncer.get(),
            c.translationsRepositoryProvider.get(), c.createPreferencesStore()).openTimelineItem(post.id)
        val details = Robolectric.buildActivity(TimelineDetailsActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        // Waits until senderReaction has loaded, so the click acts on a screen that knows the
        // user's current reaction.
        await { details.get().viewModel.timelineItemLiveData.value?.timelineItem?.likeCountResponse?.senderReaction }
        // The comments fragment in the input container holds the social row with the likes view.
        val comments = details.get().supportFragmentManager.findFragmentById(R.id.communicationsInputContainer) as CommentsFragment
        comments.binding.socialComponents.binding.likesView.performClick()

        // takeIf maps HEART to null, so await polls until the click's request has changed the
        // stored reaction.
        assertEquals("LIKE", await { backend.server.timeline.reactions[post.id]?.get(ada.id)?.takeIf { it != "HEART" } })
        details.pause().stop().destroy()
    }

    /** Runs the main looper until [value] gives something (the loads run on other threads). */
    private fun <T> await(value: () -> T?): T {
        val deadline = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < deadline) {
            // idle() runs only the work that is due now and leaves the looper's clock where it is.
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("nothing came within 60 s")
    }

    companion object {
        /**
         * One backend serves every test of the class and is started and stopped once around them.
         */
        val backend = AppBackend("127.0.24.41")

        @BeforeClass @JvmStatic
        fun startTheServer() = backend.start()

        @AfterClass @JvmStatic
        fun stopTheServer() = backend.stop()
    }
}
