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
import com.quaranix.messenger.android.R
import com.quaranix.messenger.android.feature.channel.GroupChannelActivity
import com.quaranix.messenger.android.feature.home.HomeActivity
import com.quaranix.messenger.android.io.network.WebSocketService
import home.SyncDirection
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController

/**
 * The home screen's chats tab against the server stand-in: the sync that a resumed screen starts stores the user's
 * channels from the server, the tab lists them (not another user's) with their last message (a paperclip before it
 * when it has a file) and unread count, and a tapped row opens its chat; a message that the user sends there becomes
 * the chat's last and puts it first.
 */
@RunWith(RobolectricTestRunner::class)
class ChatListTabTest {

    private val c = ApplicationProvider.getApplicationContext<CoyoApplication>().generatedComponent() as ServiceContainer

    private lateinit var service: ServiceController<WebSocketService>

    @After
    fun stopTheSync() {
        c.modelSyncerProvider.get().stop()
        service.get().onUnbind(Intent())
        service.destroy()
    }

    @Test
    fun theChatsTabListsTheUsersChannelsFromTheServerAndARowOpensItsChat() {
        val ada = backend.server.addUser("ada@example.com", "secret")
        val bob = backend.server.addUser("bob@example.com", "secret")
        val team = backend.server.channels.add("Team", ada.id, listOf(bob.id))
        backend.server.channels.add("Bob's own", bob.id, emptyList())
        backend.server.messages.send(team.id, bob.id, "Hello team")
        backend.server.messages.send(team.id, bob.id, "See you at noon",
            files = listOf(backend.server.attachments.add(team.id, "agenda.pdf", "application/pdf")))
        backend.server.globalPermissions[ada.id] = listOf("USE_MESSAGING")
        val prefs = backend.signIn(c, ada)
        prefs.preferences.getStringSet("global_permissions", emptySet()).set(setOf("USE_MESSAGING"))
        // Robolectric runs no bound service itself: the app's bind is handed the websocket service's binder.
        val app = ApplicationProvider.getApplicationContext<CoyoApplication>()
        service = Robolectric.buildService(WebSocketService::class.java).create()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, WebSocketService::class.java), service.get().onBind(Intent()))

        val screen = Robolectric.buildActivity(HomeActivity::class.java).setup()
        val home = screen.get()
        home.binding.bottomNavigation.selectedItemId = SyncDirection.CHANNELS.itemId
        val tab = await { home.activeFragment as? ChannelsFragment }
        // The row once the last message that the sync stores with the channel is in.
        val rows = await { tab.channelAdapter.currentList?.takeIf { it.isNotEmpty() && (it[0] as ChannelItem).channel.lastMessage.message == "See you at noon" } }
        assertEquals(listOf("Team"), rows.map { (it as ChannelItem).channel.channel.name })

        val list = tab.binding.channelsFragmentRecyclerView
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        // The row shows the channel's last message and the user's unread count.
        val texts = texts(list.findViewHolderForAdapterPosition(0)!!.itemView)
        assertTrue(texts.toString(), texts.any { "See you at noon" in it } && "2" in texts)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        // The last message has a file: a paperclip before it.
        val preview = row.findViewById<android.widget.TextView>(R.id.content_item_binding_3)!!.text
        assertEquals(1, (preview as? android.text.Spanned)?.getSpans(0, preview.length, android.text.style.ImageSpan::class.java)?.size)
        // Laid out as a chat's row: the avatar beside the name, the last message under it, the time and the count at the side.
        fun box(id: Int) = row.findViewById<android.view.View>(id)!!.let { v -> generateSequence(v) { it.parent as? android.view.View }
            .takeWhile { it !== row }.fold(android.graphics.Rect(0, 0, v.width, v.height)) { r, p -> r.apply { offset(p.left, p.top) } } }
        val (avatar, name, message) = listOf(R.id.content_item_binding, R.id.content_item_binding_6, R.id.content_item_binding_3).map(::box)
        val (time, count) = listOf(R.id.content_item_binding_4, R.id.content_item_binding_8).map(::box)
        assertTrue(listOf(avatar, name, message, time, count).toString(), avatar.right <= name.left && name.bottom <= message.top &&
            name.right <= time.left && message.right <= count.left && time.bottom <= count.top)
        while (shadowOf(home).nextStartedActivity != null) continue
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val chat = await { generateSequence { shadowOf(home).nextStartedActivity }.firstOrNull() }
        assertEquals(GroupChannelActivity::class.java.name, chat.component!!.className)
        assertEquals(team.id, chat.getStringExtra("channelId"))

        // Bob starts another chat with Ada meanwhile; Ada writes in the team's chat and goes back: her message is the
        // team's last and puts it above Bob's new chat.
        backend.server.messages.send(backend.server.channels.add("Lunch", bob.id, listOf(ada.id)).id, bob.id, "Pizza?")
        screen.pause().stop()
        val open = Robolectric.buildActivity(GroupChannelActivity::class.java, chat).setup()
        await { backend.server.subscribers("/user/topic/messaging").takeIf { it > 0 } }
        open.get().binding.chatBox.binding.messageInput.setText("No file this time")
        open.get().binding.chatBox.binding.sendButton.performClick()
        await { backend.server.messages.of(team.id).lastOrNull()?.takeIf { it.text == "No file this time" } }
        open.pause().stop().destroy()
        screen.restart().resume()
        // The list's sync, as a resume after a while starts it, brings Bob's new chat.
        c.modelSyncerProvider.get().startSync()
        val after = await { tab.channelAdapter.currentList?.map { (it as ChannelItem).channel }
            ?.takeIf { rows -> rows.size == 2 && rows.any { it.lastMessage.message == "No file this time" } } }
        assertEquals(listOf("Team" to "No file this time", "Lunch" to "Pizza?"), after.map { it.channel.name to it.lastMessage.message })
        // The row reads the message as the user's own.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        assertEquals("You: No file this time", list.findViewHolderForAdapterPosition(0)!!.itemView
            .findViewById<android.widget.TextView>(R.id.content_item_binding_3)!!.text.toString())
        screen.pause().stop().destroy()
    }

    private fun texts(view: android.view.View): List<String> = when (view) {
        is android.widget.TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Runs the main looper until [value] gives something (the sync runs on other threads). */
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
        private val backend = AppBackend("127.0.20.102")

        @BeforeClass @JvmStatic
        fun startTheServer() = backend.start()

        @AfterClass @JvmStatic
        fun stopTheServer() = backend.stop()
    }
}
