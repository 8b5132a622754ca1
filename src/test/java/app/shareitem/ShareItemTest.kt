package app.shareitem

import analytics.ValueResult
import android.app.Activity
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.deeplink.ActivityNavigator
import app.di.ServiceContainer
import app.timeline.AppBackend
import com.quaranix.messenger.android.CoyoApplication
import com.quaranix.messenger.android.feature.home.timeline.shareitem.ShareItemActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Sharing a timeline item: the item's share action starts ShareItemActivity, whose view model finds a recipient
 * on the server stand-in by term; with the recipient checked, the share button's action posts the share, and
 * the screen gets the success result.
 */
@RunWith(RobolectricTestRunner::class)
class ShareItemTest {

    @Test
    fun anItemIsSharedWithAFoundRecipient() {
        val ada = backend.server.addUser("ada@example.com", "secret")
        val bob = backend.server.addUser("bob@example.com", "secret")
        val post = backend.server.timeline.add(ada, "Lunch at noon", listOf(ada.id))
        val app = ApplicationProvider.getApplicationContext<CoyoApplication>()
        val c = app.generatedComponent() as ServiceContainer
        val prefs = backend.signIn(c, ada)

        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        ActivityNavigator(host, host.cacheDir.path, prefs, c.modelSyncer.get(), c.translationsRepositoryProvider.get(),
            c.createPreferencesStore()).openShareItem(post.id, "timeline-item")
        val intent = shadowOf(host).nextStartedActivity
        val activity = Robolectric.buildActivity(ShareItemActivity::class.java, intent).setup().get()
        val viewModel = activity.viewModel

        viewModel.onQueryChanged("bob")
        val found = await { viewModel.allItems.firstOrNull() }!!
        assertEquals(bob.id, found.sender.id)
        viewModel.toggleItem(found)
        viewModel.searchQuery2.value = "Look at this"
        ShareItemActions(activity, 1).invoke()

        val share = await { backend.server.shares.shares.firstOrNull() }!!
        assertEquals(listOf(post.id, "timeline-item", ada.id, bob.id, "Look at this"),
            listOf(share.itemId, share.itemType, share.authorId, share.recipientId, share.message))
        assertEquals(ValueResult::class.java, await { viewModel.targetState.value.takeIf { it is ValueResult } }?.javaClass)
    }

    /** Runs the main looper until [value] gives a result. */
    private fun <T> await(value: () -> T?): T? {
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
        val backend = AppBackend("127.0.15.72")

        @BeforeClass @JvmStatic
        fun startTheServer() = backend.start()

        @AfterClass @JvmStatic
        fun stopTheServer() = backend.stop()
    }
}
