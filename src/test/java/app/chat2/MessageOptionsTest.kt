/*
 * Drives a SingleChannelActivity under Robolectric against one AppBackend that is started once for
 * the class. Each test seeds the shared Room database off the main thread, then polls the main
 * looper with await until the backend, the database or a view shows the expected result. openChat
 * signs a user in, creates a one-to-one channel on the backend and in the database, stores one
 * message and opens the chat. pickOption long-presses the first row, finds the option by its label
 * in the "message_options" bottom sheet and clicks it, and confirmDelete then presses the positive
 * button of the dialog that follows. One test builds AttachmentMenuProvider directly to check
 * which option indexes it offers.
 */
package app.chat2

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import app.chat.ChannelMessage
import app.deeplink.FeatureFlags
import app.di.ServiceContainer
import app.info.Alignment
import app.info.Boundary
import app.model2.Attachment
import app.model2.Channel
import app.model2.ChannelContact
import app.model2.Contact
import app.model2.Message2
import app.model2.SyncingState
import app.model2.UnreadMessageCount
import app.sync.IdleState
import app.text.StringResource
import app.timeline.AppBackend
import com.quaranix.messenger.android.CoyoApplication
import com.quaranix.messenger.android.R
import com.quaranix.messenger.android.feature.channel.SingleChannelActivity
import com.quaranix.messenger.android.io.persistence.data.ChannelType
import kotlin.concurrent.thread
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.MessageStore

/**
 * A chat's messages from the user's side, against the server stand-in: a long press offers a message's
 * options, deleting one asks first and then deletes it on the server and in the chat, a reply shows the message
 * in the reply bar and the sent message quotes it; a chat left
 * counts as read.
 */
@RunWith(RobolectricTestRunner::class)
class MessageOptionsTest {

    private val app = ApplicationProvider.getApplicationContext<CoyoApplication>()
    private val c = app.generatedComponent() as ServiceContainer
    /**
     * The tests seed this database so that the opened chat finds its channel, contacts and
     * messages.
     */
    private val db = c.database.get()

    @Test
    fun anOwnMessageIsDeletedAfterTheUserConfirms() {
        val (chat, serverMessage) = openChat(onServer = true)
        confirmDelete(chat)

        // Polls until the backend holds no message with the server id; takeIf turns false into
        // null, so await keeps waiting.
        await { backend.server.messages.messages.none { it.id == serverMessage }.takeIf { it } }
        // The local row must then read deleted = 1; a null from deletedFlag, meaning no row, also
        // keeps await polling.
        await { offMain { deletedFlag() }?.takeIf { it == 1 } }
    }

    @Test
    fun aDeleteTheServerRefusesShowsTheErrorAndKeepsTheMessage() {
        // With onServer = false the backend has no copy of the message, so the delete request
        // cannot succeed there.
        val (chat, _) = openChat(onServer = false)
        confirmDelete(chat)

        // The expected text comes from the view model's own formatter for the generic error
        // string, so the wording is not hard-coded here.
        val expected = chat.viewModel.messageDialogs.text(StringResource(emptyArray(), R.string.generic_error))
        // A missing dialog, a missing message view or a different text all give null and keep
        // await polling.
        await { (ShadowDialog.getLatestDialog() as? AlertDialog)?.findViewById<TextView>(android.R.id.message)?.text?.toString()?.takeIf { it == expected } }
        // The local message stays, with its deleted column still 0.
        assertEquals(0, offMain { deletedFlag() })
    }

    @Test
    fun aReplyShowsTheMessageInTheReplyBarAndTheSentMessageQuotesIt() {
        // The stored message is the partner's, and the reply option is expected for it.
        val (chat, _) = openChat(onServer = false, fromBob = true)
        pickOption(chat, chat.getString(R.string.label_reply))
        val bar = chat.binding.replyingToMessageView
        assertEquals(View.VISIBLE, bar.visibility)
        assertEquals("Hello", bar.binding.actionLabel.text.toString())

        chat.binding.chatBox.binding.messageInput.setText("Hi Bob")
        chat.binding.chatBox.binding.sendButton.performClick()
        // The server copy is found by the end of its text, because the quote is put in front of
        // what was typed.
        val sent = await { backend.server.messages.messages.firstOrNull { it.text.endsWith("Hi Bob") } }
        // The quote is the original text after "> ", then a blank line, then the typed text.
        assertEquals("> Hello\n\nHi Bob", sent.text)
        // Sending clears and hides the reply bar.
        assertEquals(View.GONE, bar.visibility)
    }

    @Test
    fun leavingAChatMarksItRead() {
        val cara = backend.server.addUser("cara@example.com", "secret")
        val dan = backend.server.addUser("dan@example.com", "secret")
        backend.signIn(c, cara)
        val channel = backend.server.channels.add("", cara.id, listOf(dan.id), "SINGLE")
        offMain {
            db.channelDao2().insertAndReturnId(Channel(channel.id, ChannelType.SINGLE, "Dan", 5L, 7L, null, listOf(cara.id, dan.id), false, false))
            db.contactDao3().upsertAll(listOf(Contact(cara.id, updatedId = 1, displayName = "Cara", displayNameInitials = "C")))
            // Three unread messages are stored for the user, so the test can see this row removed.
            db.unreadCountDao().insert(UnreadMessageCount(3, channel.id, cara.id))
        }
        // The chat is created, started and stopped without being resumed; leaving it this way must
        // both clear the local count and report a read to the server.
        Robolectric.buildActivity(SingleChannelActivity::class.java, Intent(app, SingleChannelActivity::class.java).putExtra("channelId", channel.id))
            .create().start().stop()
        // Counts the channel's unread rows until none remain.
        await { offMain { db.query("SELECT COUNT(*) FROM unread_message_count WHERE channelId = ?", arrayOf(channel.id)).use { it.moveToFirst(); it.getInt(0) } }.takeIf { it == 0 } }
        // Waits until the backend records a read for this user in the channel; a null keeps await
        // polling.
        await { backend.server.channels.readAt[channel.id]?.get(cara.id) }
    }

    @Test
    fun theOptionsFollowWhoseMessageItIsAndTheDeleteSwitch() {
        val prefs = c.appPreferences.get()
        // Seven options whose first argument is their index, so the list of offered text resources
        // reads as indexes.
        val options = (0..6).map { ItemOption(it, 0) {} }
        // Returns the text resources that the provider offers, in the idle state, for a message
        // with the given alignment and syncing state.
        fun offered(alignment: Alignment, state: SyncingState) = AttachmentMenuProvider(
            ChannelMessageAdapter(featureManager = FeatureFlags(prefs)),
            ChannelMessage(Message2(channelId = "c", message = "Hi", created = 1L, syncingState = state), Contact.EMPTY,
                Boundary.None, Boundary.None, alignment, Attachment.EMPTY),
            options[0], options[1], options[2], options[3], options[4], options[5], options[6],
        )(IdleState()).map { it.textResource }

        prefs.preferences.getBoolean("engage_delete_messaging_enabled", false).set(true)
        // 0: reply, 1: forward, 2: delete.
        assertEquals(listOf(1, 2), offered(Alignment.RIGHT, SyncingState.DELIVERED))
        assertEquals(listOf(1), offered(Alignment.RIGHT, SyncingState.SENDING))
        assertEquals(listOf(0, 1), offered(Alignment.LEFT, SyncingState.DELIVERED))
        // With the switch off, delete is dropped even for a delivered right-aligned message.
        prefs.preferences.getBoolean("engage_delete_messaging_enabled", false).set(false)
        assertEquals(listOf(1), offered(Alignment.RIGHT, SyncingState.DELIVERED))
    }

    /** Ada's chat with Bob holding one message of hers, or of Bob's (its server copy too, where [onServer]); the chat opened. */
    private fun openChat(onServer: Boolean, fromBob: Boolean = false): Pair<SingleChannelActivity, String> {
        val ada = backend.server.addUser("ada@example.com", "secret")
        val bob = backend.server.addUser("bob@example.com", "secret")
        // Message deletion is turned on both as a server feature and as the local preference, so
        // the delete option is offered.
        backend.server.features["delete_message"] = true
        val prefs = backend.signIn(c, ada)
        prefs.preferences.getBoolean("engage_delete_messaging_enabled", false).set(true)
        val channel = backend.server.channels.add("", ada.id, listOf(bob.id), "SINGLE")
        // The server id is built from the channel id (channel "x" gives "s-x") and is stored on
        // the local message whether or not the backend has that message.
        val serverMessage = "s-" + channel.id
        // Only when onServer is true does the backend get a copy under that server id, so a delete
        // there can find it.
        if (onServer) backend.server.messages.messages += MessageStore.Message(serverMessage, "m1", channel.id, ada.id, "Hello", 1L, 1L)
        offMain {
            db.channelDao2().insertAndReturnId(Channel(channel.id, ChannelType.SINGLE, "Bob", 5L, 7L, null, listOf(ada.id, bob.id), false, false))
            db.contactDao3().upsertAll(listOf(Contact(ada.id, updatedId = 1, displayName = "Ada", displayNameInitials = "A"), Contact(bob.id, updatedId = 2, displayName = "Bob", displayNameInitials = "B")))
            db.channelItemDao().insertAll(listOf(ChannelContact(channel.id, ada.id, true, false), ChannelContact(channel.id, bob.id, true, false)))
            db.messageDao3().insertAll(listOf(Message2(id = "m1", serverId = serverMessage, channelId = channel.id, message = "Hello",
                contact = if (fromBob) bob.id else ada.id, created = 1L, syncingState = SyncingState.DELIVERED)))
        }
        // The chat is created and started but not resumed.
        val chat = Robolectric.buildActivity(SingleChannelActivity::class.java,
            Intent(app, SingleChannelActivity::class.java).putExtra("channelId", channel.id)).create().start().get()
        // Waits until the adapter lists the one stored message.
        await { chat.messageAdapter.currentList?.takeIf { it.size == 1 } }
        return chat to serverMessage
    }

    /** Long-presses the message, picks delete in its options and confirms. */
    private fun confirmDelete(chat: SingleChannelActivity) {
        pickOption(chat, chat.getString(2131952580))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    /** Long-presses the message and picks the option showing [text]. */
    private fun pickOption(chat: SingleChannelActivity, text: String) {
        val list = chat.binding.messageList
        // The list is measured and laid out by hand so that it creates a view holder for position
        // 0; the lookup below needs that holder.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performLongClick()
        // The sheet is looked up by its tag, and await waits until its dialog exists.
        val sheet = await { (chat.supportFragmentManager.findFragmentByTag("message_options") as? ItemOptionsBottomSheet)?.dialog }
        // Searches the sheet window's view tree for the first TextView whose text matches exactly.
        var option: View = checkNotNull(sheet.window!!.decorView.withText(text))
        // The label may have no click listener of its own, so the walk climbs up to the nearest
        // ancestor that has one.
        while (!option.hasOnClickListeners()) option = option.parent as View
        option.performClick()
        // Idling the main looper runs the work the click posted before the caller goes on.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Depth-first search: returns this view if it is a TextView with that exact text, otherwise
     * the first match among its children in order, or null.
     */
    private fun View.withText(text: String): View? = if (this is TextView && this.text.toString() == text) this
        else (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).withText(text) } }

    /**
     * Reads the deleted column of local message m1, or null when there is no such row.
     */
    private fun deletedFlag(): Int? = db.query("SELECT deleted FROM message WHERE id = 'm1'", arrayOf()).use { if (it.moveToFirst()) it.getInt(0) else null }

    /** Room refuses the main thread: the test's own reads and writes run on another. */
    private fun <T> offMain(block: () -> T): T {
        var result: Result<T>? = null
        // The block runs on a new thread and join waits for it; the Result carries its value or
        // exception back, and getOrThrow rethrows the exception on the caller's thread.
        thread { result = runCatching(block) }.join()
        return result!!.getOrThrow()
    }

    private fun <T> await(value: () -> T?): T {
        // Polls for up to 60 seconds: each round idles the main looper so posted work runs,
        // returns the first non-null value, and otherwise sleeps 25 ms.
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
         * A single backend serves the whole class, started before the first test and stopped after
         * the last; each test adds its own users and channels to it.
         */
        val backend = AppBackend("127.0.19.51")

        @BeforeClass @JvmStatic
        fun startTheServer() = backend.start()

        @AfterClass @JvmStatic
        fun stopTheServer() = backend.stop()
    }
}
