/*
 * Signs a user into a local test server, binds the websocket service by hand and opens home on the
 * chats tab. It waits until the one channel shows zero unread and the server has a subscriber on
 * the messaging topic. Only then does a colleague send a message, so the rise to one must reach a
 * screen that has already loaded. Teardown stops the syncer, closes the screen, unbinds and
 * destroys the service, and drains the main looper.
 */
package app.channels

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.channels.ui.ChannelsFragment
import app.di.ServiceContainer
import app.model2.ChannelItem
import app.timeline.AppBackend
import com.quaranix.messenger.android.CoyoApplication
import com.quaranix.messenger.android.feature.home.HomeActivity
import com.quaranix.messenger.android.io.network.WebSocketService
import home.SyncDirection
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController

/** The chats tab's unread count follows the channel status that the websocket pushes when a colleague writes. */
@RunWith(RobolectricTestRunner::class)
class UnreadCountPushTest {

    private val c = ApplicationProvider.getApplicationContext<CoyoApplication>().generatedComponent() as ServiceContainer
    private var screen: ActivityController<HomeActivity>? = null
    private lateinit var service: ServiceController<WebSocketService>

    @After
    fun closeTheApp() {
        // The syncer is stopped first, before the screen and the service it works with are torn
        // down.
        c.modelSyncerProvider.get().stop()
        screen?.pause()?.stop()?.destroy()
        service.get().onUnbind(Intent())
        service.destroy()
        // Runs the tasks that teardown posted, so they do not run on the next test's looper.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aColleaguesNewMessageRaisesTheChannelsUnreadCount() {
        val ada = backend.server.addUser("ada@example.com", "secret")
        val bob = backend.server.addUser("bob@example.com", "secret")
        val team = backend.server.channels.add("Team", ada.id, listOf(bob.id))
        backend.server.globalPermissions[ada.id] = listOf("USE_MESSAGING")
        val prefs = backend.signIn(c, ada)
        // The stored preference set mirrors the server's grant, so the app also sees the messaging
        // permission locally.
        prefs.preferences.getStringSet("global_permissions", emptySet()).set(setOf("USE_MESSAGING"))
        // Robolectric runs no bound service itself: the app's bind is handed the websocket service's binder.
        val app = ApplicationProvider.getApplicationContext<CoyoApplication>()
        service = Robolectric.buildService(WebSocketService::class.java).create()
        // The binder from onBind is registered for the service's component name, so the app's
        // bindService call receives it.
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, WebSocketService::class.java), service.get().onBind(Intent()))

        screen = Robolectric.buildActivity(HomeActivity::class.java).setup()
        val home = screen!!.get()
        home.binding.bottomNavigation.selectedItemId = SyncDirection.CHANNELS.itemId
        val tab = await { home.activeFragment as? ChannelsFragment }
        // Zero unread is the baseline. Waiting for it makes sure the list came from the first
        // load, before any message was sent.
        await { (tab.channelAdapter.currentList?.firstOrNull() as ChannelItem?)?.takeIf { it.getUnreadInfo().count == 0 } }
        // The message is sent only after the socket has subscribed, because a message sent earlier
        // could reach no subscriber.
        await { backend.server.subscribers("/user/topic/messaging").takeIf { it > 0 } }

        backend.server.messages.send(team.id, bob.id, "Lunch?")
        // The first row's count going from 0 to 1 shows the pushed status was applied.
        await { (tab.channelAdapter.currentList?.firstOrNull() as ChannelItem?)?.takeIf { it.getUnreadInfo().count == 1 } }
    }

    /** Runs the main looper until [value] gives something (the sync and the socket run on other threads). */
    private fun <T> await(value: () -> T?): T {
        // Polls for up to 60 seconds with a 25 ms sleep between main-looper runs, returns the
        // first non-null value and fails the test on timeout.
        val deadline = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("nothing came within 60 s")
    }

    companion object {
        /**
         * One server serves the whole class and is started and stopped around all its tests.
         */
        private val backend = AppBackend("127.0.23.61")

        @BeforeClass @JvmStatic
        fun startTheServer() = backend.start()

        @AfterClass @JvmStatic
        fun stopTheServer() = backend.stop()
    }
}
