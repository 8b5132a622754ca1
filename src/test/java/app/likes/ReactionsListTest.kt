/*
 * Tests the reactions list in two ways: through LikesViewModel, taken from the app's view-model
 * map with the arguments the likes dialog passes, and through the dialog opened on a post's
 * details screen. Each test seeds users, a post and reactions on the shared AppBackend. It then
 * grants LIKE and the social_reactions feature both on the server and in the stored settings, and
 * waits on the main looper for the rows. The server runs once for the whole class, so each test
 * adds users with their own e-mails.
 */
package app.likes

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.SavedStateHandle
import androidx.paging.PagedList
import androidx.test.core.app.ApplicationProvider
import app.common.hiltViewModelMap
import app.deeplink.ActivityNavigator
import app.di.ServiceContainer
import app.timeline.AppBackend
import com.quaranix.messenger.android.CoyoApplication
import com.quaranix.messenger.android.feature.home.timeline.details.TimelineDetailsActivity
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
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
        // The post belongs to the signed-in user, and other users react to it with different
        // reaction types.
        val post = backend.server.timeline.add(user, "Lunch at noon")
        backend.server.timeline.react(post, bob, "LIKE")
        backend.server.timeline.react(post, carl, "CELEBRATE")

        val c = ApplicationProvider.getApplicationContext<CoyoApplication>().generatedComponent() as ServiceContainer
        // These are server-side grants; the lines after signIn write the local copies the app
        // reads.
        backend.server.globalPermissions[user.id] = listOf("LIKE")
        backend.server.features["social_reactions"] = true
        val prefs = backend.signIn(c, user)
        // What the app's settings sync stores: the LIKE permission and the reactions feature.
        prefs.preferences.getStringSet("global_permissions", emptySet()).set(setOf("LIKE"))
        prefs.preferences.getBoolean("social_reactions", false).set(true)
        // The target type and the post id, under the keys the likes dialog's arguments use.
        val arguments = SavedStateHandle(mapOf("key_type" to "timeline-item", "key_id" to post.id))
        val reactions = hiltViewModelMap(c, arguments).getValue(LikesViewModel::class.java).get() as LikesViewModel

        var shown: PagedList<*>? = null
        // The paged list loads only while it is observed, and the observer keeps the latest list
        // in shown.
        reactions.pagedList.observeForever { shown = it }
        // Returns once a list with two rows arrives, one per reaction.
        val rows = await { shown?.takeIf { it.size == 2 } }!!
        // Compared as a map from sender name to reaction type, so the row order does not matter.
        assertEquals(mapOf("bob" to "LIKE", "carl" to "CELEBRATE"), rows.map { (it as LikeUIItem).like }.associate { it.senderDisplayName to it.reactionType })
    }

    @Test
    fun theSheetOpenedOnAPostsDetailsListsWhoReacted() {
        val user = backend.server.addUser("dora@example.com", "secret")
        val ed = backend.server.addUser("ed@example.com", "secret")
        val post = backend.server.timeline.add(user, "Cake in the kitchen")
        backend.server.timeline.react(post, ed, "LIKE")
        val c = ApplicationProvider.getApplicationContext<CoyoApplication>().generatedComponent() as ServiceContainer
        backend.server.globalPermissions[user.id] = listOf("LIKE")
        backend.server.features["social_reactions"] = true
        val prefs = backend.signIn(c, user)
        prefs.preferences.getStringSet("global_permissions", emptySet()).set(setOf("LIKE"))
        prefs.preferences.getBoolean("social_reactions", false).set(true)
        // The post's details screen, started as a tap on the post starts it; its reactions control opens the sheet.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        ActivityNavigator(host, host.cacheDir.path, prefs, c.modelSyncer.get(), c.translationsRepositoryProvider.get(),
            c.createPreferencesStore()).openTimelineItem(post.id)
        // The details screen is built from the intent that openTimelineItem started, just as the
        // system would start it.
        val details = Robolectric.buildActivity(TimelineDetailsActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        ActivityNavigator.showLikesDialog(details.get(), TargetTypeEnum.TIMELINE_ITEM, post.id)

        // Waits until the dialog fragment with this tag has been added and has a view.
        val sheet = await { details.get().supportFragmentManager.findFragmentByTag("LikesDialogFragment")?.view }!!
        // Lays the sheet out on every poll, because the list binds no rows until it has a size.
        val shown = await { layout(sheet); texts(sheet).takeIf { "ed" in it } }
        // Other texts on the sheet are ignored, but "ed" must appear exactly once.
        assertEquals(listOf("ed"), shown?.filter { it == "ed" })
        details.pause().stop().destroy()
    }

    private fun layout(view: View) {
        // Uses an exact width of 1080 and a height of at most 1920.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
    }

    /**
     * Collects the text of every TextView, depth-first and in child order.
     */
    private fun texts(view: View): List<String> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.text?.toString())

    /** Runs the main looper until [value] gives a result. */
    private fun <T> await(value: () -> T?): T? {
        // Polls every 25 ms for 60 seconds; on timeout it returns one last read, which may be
        // null, instead of failing.
        val deadline = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < deadline) {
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
