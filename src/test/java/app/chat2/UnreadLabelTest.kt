package app.chat2

import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import androidx.test.core.app.ApplicationProvider
import app.channels.ui.ChannelsFragment
import app.di.ServiceContainer
import app.model2.Channel
import app.model2.ChannelItem
import app.model2.Contact
import app.model2.Message2
import app.model2.SyncingState
import app.model2.UnreadMessageCount
import app.timeline.AppBackend
import com.quaranix.messenger.android.CoyoApplication
import com.quaranix.messenger.android.feature.channel.GroupChannelActivity
import com.quaranix.messenger.android.feature.channel.SingleChannelActivity
import com.quaranix.messenger.android.feature.home.HomeActivity
import com.quaranix.messenger.android.io.persistence.data.ChannelType
import home.SyncDirection
import kotlin.concurrent.thread
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.MessageStore

/**
 * A chat with messages the user has not read, against the server stand-in: the channel sync stores the user's
 * unread count that the server sends, the chats tab shows it, and the opened chat marks its newest message with the
 * unread label (the server's channel names its last message).
 */
@RunWith(RobolectricTestRunner::class)
class UnreadLabelTest {

    private val c = ApplicationProvider.getApplicationContext<CoyoApplication>().generatedComponent() as ServiceContainer

    @After
    fun stopTheSync() = c.modelSyncerProvider.get().stop()

    @Test
    fun theSyncedUnreadCountShowsInTheListAndLabelsTheNewestMessageOfTheOpenedChat() {
        val ada = backend.server.addUser("ada@example.com", "secret")
        val bob = backend.server.addUser("bob@example.com", "secret")
        val team = backend.server.channels.add("Team", ada.id, listOf(bob.id))
        backend.server.messages.messages += listOf(
            MessageStore.Message("s1", "b1", team.id, bob.id, "Hello", 1L, 1L),
            MessageStore.Message("s2", "b2", team.id, bob.id, "Are you there?", 2L, 2L))
        backend.server.globalPermissions[ada.id] = listOf("USE_MESSAGING")
        val prefs = backend.signIn(c, ada)
        prefs.preferences.getStringSet("global_permissions", emptySet()).set(setOf("USE_MESSAGING"))

        val screen = Robolectric.buildActivity(HomeActivity::class.java).setup()
        val home = screen.get()
        home.binding.bottomNavigation.selectedItemId = SyncDirection.CHANNELS.itemId
        val tab = await { home.activeFragment as? ChannelsFragment }
        // The row shows the count once the sync has stored it beside the channel.
        await { (tab.channelAdapter.currentList?.firstOrNull() as ChannelItem?)?.takeIf { it.getUnreadInfo().count == 2 } }

        // The messages as the chat stores them (its message sync is not what this test is about).
        offMain {
            val db = c.database.get()
            db.contactDao3().upsertAll(listOf(Contact(bob.id, updatedId = 2, displayName = "Bob", displayNameInitials = "B")))
            db.messageDao3().insertAll(listOf(
                Message2(id = "b1", serverId = "s1", channelId = team.id, message = "Hello", contact = bob.id, created = 1L, syncingState = SyncingState.DELIVERED),
                Message2(id = "b2", serverId = "s2", channelId = team.id, message = "Are you there?", contact = bob.id, created = 2L, syncingState = SyncingState.DELIVERED)))
        }
        val list = tab.binding.channelsFragmentRecyclerView
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        while (shadowOf(home).nextStartedActivity != null) continue
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val intent = await { generateSequence { shadowOf(home).nextStartedActivity }.firstOrNull() }
        val chat = Robolectric.buildActivity(GroupChannelActivity::class.java, intent).create().start()
        val messages = chat.get().binding.messageList
        val label = (0 until messages.itemDecorationCount).map { messages.getItemDecorationAt(it) }
            .filterIsInstance<DateAndUnreadDecoration>().single()
        // Which rows the label stands over (a changed row may stand twice while it animates): it follows the unread
        // count and the channel's last message.
        val labelled = await {
            messages.measure(0, 0)
            messages.layout(0, 0, 1080, 1920)
            (0 until messages.childCount).map { messages.getChildAt(it) }.filter { child ->
                label.onDecorateChild(child, messages)
                (label.getDecorationView() as ViewGroup).getChildAt(1).visibility == android.view.View.VISIBLE
            }.map { messages.getChildAdapterPosition(it) }.toSet().takeIf { it.isNotEmpty() }
        }
        assertEquals(setOf(0), labelled)
        chat.stop().destroy()
        screen.pause().stop().destroy()
    }

    @Test
    fun aChatWhoseChannelHasNoMessageYetOpensWithoutALabel() {
        val cara = backend.server.addUser("cara@example.com", "secret")
        val dan = backend.server.addUser("dan@example.com", "secret")
        backend.signIn(c, cara)
        val channel = backend.server.channels.add("", cara.id, listOf(dan.id), "SINGLE")
        offMain {
            val db = c.database.get()
            db.channelDao2().insertAndReturnId(Channel(channel.id, ChannelType.SINGLE, "Dan", 5L, 7L, null, listOf(cara.id, dan.id), false, false))
            db.contactDao3().upsertAll(listOf(Contact(cara.id, updatedId = 1, displayName = "Cara", displayNameInitials = "C")))
            db.unreadCountDao().insert(UnreadMessageCount(0, channel.id, cara.id))
        }
        val chat = Robolectric.buildActivity(SingleChannelActivity::class.java,
            Intent(ApplicationProvider.getApplicationContext(), SingleChannelActivity::class.java).putExtra("channelId", channel.id)).create().start()
        // The server's channel names no last message: the unread label has none to mark (the observer that looks
        // it up ran as the value came, and returned).
        assertEquals(null, await { chat.get().viewModel.channelState.value }.message)
        chat.stop().destroy()
    }

    /** Room refuses the main thread: the test's own writes run on another. */
    private fun <T> offMain(block: () -> T): T {
        var result: Result<T>? = null
        thread { result = runCatching(block) }.join()
        return result!!.getOrThrow()
    }

    /** Runs the main looper until [value] gives something (the sync and the chat's loads run on other threads). */
    private fun <T> await(value: () -> T?): T {
        val deadline = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("nothing came within 60 s")
    }

    companion object {
        private val backend = AppBackend("127.0.21.10")

        @BeforeClass @JvmStatic
        fun startTheServer() = backend.start()

        @AfterClass @JvmStatic
        fun stopTheServer() = backend.stop()
    }
}
