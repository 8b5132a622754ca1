package app.chat2

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.chat.AppPreferences
import app.di.ServiceContainer
import app.messenger.tasks.ContactSearchFragment
import app.model2.Channel
import app.model2.ChannelContact
import app.model2.Contact
import app.model2.ContactListItem
import app.timeline.AppBackend
import chat.ChannelMenuItem
import com.quaranix.messenger.android.CoyoApplication
import com.quaranix.messenger.android.R
import com.quaranix.messenger.android.feature.channel.SingleChannelActivity
import com.quaranix.messenger.android.feature.channel.details.single.ChannelSingleDetailsActivity
import com.quaranix.messenger.android.feature.channel.media.ChannelAttachmentsActivity
import com.quaranix.messenger.android.feature.createchannel.single.CreateChannelActivity
import com.quaranix.messenger.android.feature.home.HomeActivity
import com.quaranix.messenger.android.io.persistence.data.ChannelType
import home.SyncDirection
import kotlin.concurrent.thread
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import server.BackendServer

/**
 * The 1:1 chat's screens against the server stand-in: the contact search, started by the chats tab's new-chat button,
 * lists the stored contacts, and a picked contact gets a chat created at the stand-in that then opens (one the user may not
 * message gets the app's message instead); the chat's menu opens its files (the
 * stand-in's attachments of the channel), its details (the partner listed; leaving reaches the stand-in) and
 * mutes it at the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class SingleChatScreensTest {

    private val app = ApplicationProvider.getApplicationContext<CoyoApplication>()
    private val c = app.generatedComponent() as ServiceContainer
    private val ada = backend.server.addUser("ada@example.com", "secret")
    private val bob = backend.server.addUser("bob@example.com", "secret")

    /** Signs ada in with messaging allowed (the chats tab's permission, as the user load stores it) and stores both contacts. */
    private fun signIn(): AppPreferences {
        backend.server.globalPermissions[ada.id] = listOf("USE_MESSAGING")
        val prefs = backend.signIn(c, ada)
        prefs.preferences.getStringSet("global_permissions", emptySet()).set(setOf("USE_MESSAGING"))
        offMain {
            c.database.get().contactDao3().upsertAll(listOf(
                Contact(ada.id, updatedId = 1, firstName = "Ada", lastName = "Lovelace", displayName = "Ada Lovelace", active = true, displayNameInitials = "AL"),
                Contact(bob.id, updatedId = 2, firstName = "Bob", lastName = "Baker", displayName = "Bob Baker", active = true, displayNameInitials = "BB"),
            ))
        }
        return prefs
    }

    @Test
    fun aContactPickedInTheSearchGetsAChatCreatedThatOpens() {
        signIn()
        // Picked again, the contact's chat opens again rather than a second one.
        repeat(2) { pickBob() }
    }

    private fun pickBob() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).create().start().get()
        // The chats tab's floating button starts a new chat.
        home.binding.bottomNavigation.selectedItemId = SyncDirection.CHANNELS.itemId
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(android.view.View.VISIBLE, home.binding.fab.visibility)
        home.binding.fab.performClick()
        val started = await { generateSequence { shadowOf(home).nextStartedActivity }.firstOrNull { it.component?.className == CreateChannelActivity::class.java.name } }
        val screen = Robolectric.buildActivity(CreateChannelActivity::class.java, started).setup().get()
        val fragment = screen.contactsFragment as ContactSearchFragment
        val list = fragment.binding.resultList
        await { fragment.adapter.currentList?.takeIf { rows -> rows.any { (it as? ContactListItem)?.contact?.id == bob.id } } }
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        val row = fragment.adapter.currentList!!.indexOfFirst { (it as? ContactListItem)?.contact?.id == bob.id }
        list.findViewHolderForAdapterPosition(row)!!.itemView.performClick()

        val chat = await { generateSequence { shadowOf(screen).nextStartedActivity }.firstOrNull { it.component?.className == SingleChannelActivity::class.java.name } }
        val created = backend.server.channels.channels.single { ada.id in it.memberIds }
        assertEquals("SINGLE", created.type)
        assertEquals(listOf(ada.id, bob.id), created.memberIds.toList())
        assertEquals(SingleChannelActivity::class.java.name, chat.component!!.className)
        assertEquals(created.id, chat.getStringExtra("channelId"))
    }

    @Test
    fun aContactTheUserMayNotMessageGetsTheLockedMessageAndNoChat() {
        signIn()
        val carl = backend.server.addUser("carl@example.com", "secret")
        offMain { c.database.get().contactDao3().upsertAll(listOf(Contact(carl.id, updatedId = 3, firstName = "Carl", lastName = "Gauss",
            displayName = "Carl Gauss", active = true, displayNameInitials = "CG", hasMessagingPermission = false))) }
        val screen = Robolectric.buildActivity(CreateChannelActivity::class.java, Intent(app, CreateChannelActivity::class.java)).setup().get()
        val fragment = screen.contactsFragment as ContactSearchFragment
        val rows = await { fragment.adapter.currentList?.takeIf { rows -> rows.any { (it as? ContactListItem)?.contact?.id == carl.id } } }
        val list = fragment.binding.resultList
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(rows.indexOfFirst { (it as? ContactListItem)?.contact?.id == carl.id })!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(screen.window.decorView.hasText(screen.getString(R.string.contact_locked_single)))
        assertEquals(null, shadowOf(screen).nextStartedActivity)
        assertTrue(backend.server.channels.channels.none { carl.id in it.memberIds })
    }

    private fun android.view.View.hasText(text: String): Boolean = this is TextView && this.text.toString() == text ||
        this is android.view.ViewGroup && (0 until childCount).any { getChildAt(it).hasText(text) }

    @Test
    fun theChatsMenuOpensItsFilesFromTheServer() {
        signIn()
        val chat = openChat()
        backend.server.attachments.add(chat.channelId, "plan.pdf", "application/pdf")
        backend.server.attachments.add(chat.channelId, "photo.png", "image/png")

        chat.onOptionsItemSelected(RoboMenuItem(ChannelMenuItem.itemIdOf(ChannelMenuItem.FILES)))
        val intent = await { shadowOf(chat).nextStartedActivity }
        val files = Robolectric.buildActivity(ChannelAttachmentsActivity::class.java, intent).setup().get()

        val shown = await { files.viewModel.images.value?.takeIf { it.size == 2 } }
        // Newest first.
        assertEquals(listOf("photo.png", "plan.pdf"), shown.map { it.alt })
        // The screen's grid lists them.
        val grid = generateSequence(listOf(files.window.decorView)) { views -> views.flatMap { v ->
            (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) }.orEmpty() }.takeIf { it.isNotEmpty() } }
            .flatten().filterIsInstance<androidx.recyclerview.widget.RecyclerView>().first()
        await { grid.adapter?.itemCount?.takeIf { it == 2 } }
        // Laid out, the grid shows both.
        files.window.decorView.run {
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 1920)
        }
        assertEquals(2, grid.childCount)
        // The file shows its name under an icon (no picture of it is loaded).
        val file = (0 until grid.childCount).map(grid::getChildAt).filterIsInstance<TextView>().single()
        assertEquals("plan.pdf", file.text.toString())
        assertTrue(file.compoundDrawables[1] != null)
    }

    @Test
    fun theChatsDetailsListThePartnerAndLeavingReachesTheServer() {
        signIn()
        val chat = openChat()
        val channel = backend.server.channels.channels.single { it.id == chat.channelId }

        chat.onOptionsItemSelected(RoboMenuItem(ChannelMenuItem.itemIdOf(ChannelMenuItem.CHAT_DETAILS)))
        val intent = await { shadowOf(chat).nextStartedActivity }
        val details = Robolectric.buildActivity(ChannelSingleDetailsActivity::class.java, intent).setup().get()

        val members = await { details.getDetailsViewModel().currentList?.takeIf { it.size == 2 } }
        assertTrue(members.any { it.member.id == bob.id })
        // The screen's leave text asks first; confirming leaves the channel at the server, and the screen closes.
        details.findViewById<TextView>(R.id.toolbar_title)!!.performClick()
        val ask = await { org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog? }
        ask.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        await { details.isFinishing.takeIf { it } }
        assertEquals(listOf(bob.id), channel.memberIds.toList())
        // The chat under it closes too.
        await { chat.isFinishing.takeIf { it } }
    }

    @Test
    fun theChatsMenuMutesTheChannelAtTheServer() {
        signIn()
        val chat = openChat()
        val channel = backend.server.channels.channels.single { it.id == chat.channelId }

        chat.onOptionsItemSelected(RoboMenuItem(ChannelMenuItem.itemIdOf(ChannelMenuItem.MUTE_CHANNEL)))

        await { channel.muted.takeIf { ada.id in it } }
        // The channel as the server answered is stored muted.
        val db = c.database.get()
        await { offMain { db.query("SELECT muted FROM channel WHERE id = ?", arrayOf(channel.id)).use { if (it.moveToFirst()) it.getInt(0) else null } }?.takeIf { it == 1 } }
    }

    @Test
    fun theChatsNameStandsAboveItsMessagesAndTheChatBoxAtTheBottom() {
        signIn()
        val chat = openChat()
        val root = chat.binding.root
        val screen = chat.resources.displayMetrics
        root.measure(View.MeasureSpec.makeMeasureSpec(screen.widthPixels, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(screen.heightPixels, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, root.measuredWidth, root.measuredHeight)
        fun top(view: View) = generateSequence(view) { it.parent as? View }.takeWhile { it !== root }.sumOf { it.top }

        val name = chat.binding.nameText
        val messages = chat.binding.messageList
        val box = chat.binding.chatBox
        assertTrue(top(name) + name.height <= top(messages))
        assertTrue(top(messages) + messages.height <= top(box))
        // Nothing waits to be sent and no text stands in for the messages: the list starts right below the top divider.
        assertEquals(top(chat.binding.topDivider) + chat.binding.topDivider.height, top(messages))
        assertEquals(root.height, top(box) + box.height)
        // The recording bar (its timer) shows only while a voice message is recorded.
        assertEquals(View.GONE, box.binding.recordingLayout.visibility)
    }

    /** A 1:1 channel of ada and bob at the stand-in, stored as the channel list's sync stores it, opened from home. */
    private fun openChat(): SingleChannelActivity {
        val remote = backend.server.channels.add("", ada.id, listOf(bob.id), "SINGLE")
        val channel = Channel(remote.id, ChannelType.SINGLE, "Bob Baker", 5L, 7L, null, listOf(ada.id), false, false)
        val db = c.database.get()
        offMain {
            db.channelDao2().insertAndReturnId(channel)
            db.channelItemDao().insertAll(listOf(ChannelContact(remote.id, ada.id, true, false), ChannelContact(remote.id, bob.id, true, false)))
        }
        val home = Robolectric.buildActivity(HomeActivity::class.java).create().get()
        ui.ActivityWrapper(home).openChannel(channel)
        val started: Intent = await { generateSequence { shadowOf(home).nextStartedActivity }.firstOrNull { it.component?.className == SingleChannelActivity::class.java.name } }
        // Started, not resumed: a resumed chat binds the websocket service, which these tests don't need.
        val chat = Robolectric.buildActivity(SingleChannelActivity::class.java, started).create().start().get()
        await { chat.channelLifecycleObserver.subscription }
        return chat
    }

    /** Room refuses the main thread: the test's own reads and writes run on another. */
    private fun <T> offMain(block: () -> T): T {
        var result: Result<T>? = null
        thread { result = runCatching(block) }.join()
        return result!!.getOrThrow()
    }

    /** Runs the main looper until [value] gives something (loads run on other threads). */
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
        /** The stand-in on its own loopback address, the domain the user types. */
        val backend = AppBackend("127.0.16.21")

        @BeforeClass @JvmStatic
        fun startTheServer() = backend.start()

        @AfterClass @JvmStatic
        fun stopTheServer() = backend.stop()
    }
}
