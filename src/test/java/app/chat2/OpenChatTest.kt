/*
 * Opens chats the way the home screen does. Each test seeds a channel, its contacts, members and
 * messages in the app's Room database off the main thread, creates HomeActivity, calls
 * ActivityWrapper.openChannel and takes the started intent from Robolectric's shadow. It then
 * builds the chat activity from that intent and polls the main looper with await until the
 * adapter's list or a view shows the expected data. A single channel must start
 * SingleChannelActivity and a group channel must start GroupChannelActivity. The checks cover
 * message order and bubble layout, the group title, a member-join row and draft saving.
 */
package app.chat2

import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.chat.ui.BoundTextLayout
import app.chat.ui.TextMessageView
import app.di.ServiceContainer
import app.model2.Channel
import app.model2.ChannelContact
import app.model2.Contact
import app.model2.Message2
import app.model2.SyncingState
import com.quaranix.messenger.android.feature.channel.GroupChannelActivity
import com.quaranix.messenger.android.feature.channel.SingleChannelActivity
import com.quaranix.messenger.android.feature.home.HomeActivity
import com.quaranix.messenger.android.io.model.NotificationType
import com.quaranix.messenger.android.io.persistence.data.ChannelType
import dagger.hilt.internal.GeneratedComponentManager
import kotlin.concurrent.thread
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ui.ActivityWrapper

/**
 * Opening a chat as the channel list does (the row opens the channel through the host's navigator):
 * the single chat starts for the channel and lists the messages that its DAO holds.
 */
@RunWith(RobolectricTestRunner::class)
class OpenChatTest {
    @Test
    fun openingAChannelListsItsStoredMessages() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val container = (app as GeneratedComponentManager<*>).generatedComponent() as ServiceContainer
        // Setting "u1" as the user id makes u1's messages the user's own, such as the right-hand
        // bubble checked below.
        container.appPreferences.get().setUserId("u1")
        val db = container.database.get()
        val channel = Channel("c1", ChannelType.SINGLE, "Ann", 5L, 7L, null, listOf("u1", "u2"), false, false)
        offMain {
            db.channelDao2().insertAndReturnId(channel)
            db.contactDao3().upsertAll(listOf(
                Contact("u1", updatedId = 1, displayName = "Me", displayNameInitials = "M"),
                Contact("u2", updatedId = 2, displayName = "Ann", displayNameInitials = "A"),
            ))
            db.channelItemDao().insertAll(listOf(ChannelContact("c1", "u1", true, false), ChannelContact("c1", "u2", true, false)))
            db.messageDao3().insertAll(listOf(
                Message2(id = "m1", channelId = "c1", message = "Hello", contact = "u2", created = 1L, syncingState = SyncingState.DELIVERED),
                Message2(id = "m2", channelId = "c1", message = "Hi Ann", contact = "u1", created = 2L, syncingState = SyncingState.DELIVERED),
            ))
        }

        // A row of the channel list (on the home screen) opens its channel through the host's navigator.
        val home = Robolectric.buildActivity(HomeActivity::class.java).create().get()
        ActivityWrapper(home).openChannel(channel)
        // Robolectric does not run a started activity by itself; the intent is taken from the home
        // activity's shadow and built by hand below.
        val started = await { shadowOf(home).nextStartedActivity }
        assertEquals(SingleChannelActivity::class.java.name, started.component!!.className)

        // Started, not resumed: a resumed screen binds the websocket service, which this test does not need. Shown, its
        // rows take their width.
        val chat = Robolectric.buildActivity(SingleChannelActivity::class.java, started).create().start().visible().get()
        await { chat.messageAdapter.currentList?.takeIf { it.size == 2 } }
        // The channel id reached the chat through the intent's extras.
        assertEquals("c1", chat.channelId)
        // Newest first: position 0 is the newest message, drawn at the bottom.
        assertEquals(listOf("Hi Ann", "Hello"),
            (0 until 2).map { (chat.messageAdapter.currentList!![it] as app.chat.MessageItem).message.message })
        // The partner's name heads the chat.
        await { chat.binding.chatName.text?.toString()?.takeIf { it == "Ann" } }
        // Laid out, the user's own bubble keeps off the list's right edge, and its text off the bubble's edges.
        val list = chat.binding.messageList
        // Exact 1080 × 1920 specs give the rows a real width, so the bubble and its text get real
        // positions.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // Position 0 is the newest message, "Hi Ann", sent by u1.
        val own = list.findViewHolderForAdapterPosition(0)!!.itemView as TextMessageView
        val text = own.binding.subtitle
        assertEquals("Hi Ann", text.text.toString())
        // The bubble's left edge in list coordinates plus its width must stay below the list's
        // width, so a gap remains on the right.
        assertTrue(own.messageBubble.leftIn(list) + own.messageBubble.width < list.width)
        // The text's left edge is above 0 and its right edge below the bubble's width, so the text
        // touches neither edge.
        assertTrue(text.left > 0 && text.right < own.messageBubble.width)
    }

    /**
     * Adds up the left offsets of this view and each parent, stopping before ancestor, which gives
     * its x position inside ancestor: a bubble at left 40 in a row at left 0 gives 40. Scroll
     * offsets and translations are not counted.
     */
    private fun View.leftIn(ancestor: View) = generateSequence(this) { it.parent as? View }.takeWhile { it !== ancestor }.sumOf { it.left }

    @Test
    fun aGroupChatShowsItsNameAndStoredMessages() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val container = (app as GeneratedComponentManager<*>).generatedComponent() as ServiceContainer
        container.appPreferences.get().setUserId("u1")
        val db = container.database.get()
        val channel = Channel("g1", ChannelType.GROUP, "Team", 5L, 7L, null, listOf("u1"), false, false)
        offMain {
            db.channelDao2().insertAndReturnId(channel)
            db.contactDao3().upsertAll(listOf(
                Contact("u1", updatedId = 1, displayName = "Me", displayNameInitials = "M", active = true),
                Contact("u2", updatedId = 2, displayName = "Ann", displayNameInitials = "A", active = true),
                Contact("u3", updatedId = 3, displayName = "Bob", displayNameInitials = "B", active = true),
            ))
            db.channelItemDao().insertAll(listOf("u1", "u2", "u3").map { ChannelContact("g1", it, true, false) })
            db.messageDao3().insertAll(listOf(
                Message2(id = "m1", channelId = "g1", message = "Stand-up at ten", contact = "u3", created = 1L, syncingState = SyncingState.DELIVERED),
            ))
        }

        val home = Robolectric.buildActivity(HomeActivity::class.java).create().get()
        ActivityWrapper(home).openChannel(channel)
        val started = await { shadowOf(home).nextStartedActivity }
        // A GROUP channel must open GroupChannelActivity.
        assertEquals(GroupChannelActivity::class.java.name, started.component!!.className)

        // The chat is not made visible, because this test only reads the title and the adapter's
        // list.
        val chat = Robolectric.buildActivity(GroupChannelActivity::class.java, started).create().start().get()
        // The title is expected to show the channel's name.
        await { chat.binding.title.text?.toString()?.takeIf { it == "Team" } }
        await { chat.messageAdapter.currentList?.takeIf { it.size == 1 } }
        assertEquals("Stand-up at ten", (chat.messageAdapter.currentList!![0] as app.chat.MessageItem).message.message)
    }

    @Test
    fun aMemberJoiningShowsAsASystemRowOfItsOwn() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val container = (app as GeneratedComponentManager<*>).generatedComponent() as ServiceContainer
        container.appPreferences.get().setUserId("u1")
        val db = container.database.get()
        val channel = Channel("g2", ChannelType.GROUP, "Team", 5L, 7L, null, listOf("u1"), false, false)
        offMain {
            db.channelDao2().insertAndReturnId(channel)
            db.contactDao3().upsertAll(listOf(Contact("u1", updatedId = 1, displayName = "Me", displayNameInitials = "M", active = true)))
            db.channelItemDao().insertAll(listOf(ChannelContact("g2", "u1", true, false)))
            // An empty message with notificationType MemberJoin and argument "Bob" must show as a
            // system row, not as a text bubble.
            db.messageDao3().insertAll(listOf(
                Message2(id = "m1", channelId = "g2", message = "", contact = "u1", created = 1L, syncingState = SyncingState.DELIVERED,
                    notificationType = NotificationType.MemberJoin, notificationArg1 = "Bob"),
                Message2(id = "m2", channelId = "g2", message = "Welcome", contact = "u1", created = 2L, syncingState = SyncingState.DELIVERED),
            ))
        }
        val home = Robolectric.buildActivity(HomeActivity::class.java).create().get()
        ActivityWrapper(home).openChannel(channel)
        val chat = Robolectric.buildActivity(GroupChannelActivity::class.java, await { shadowOf(home).nextStartedActivity }).create().start().get()
        // Two items are expected: the join and the "Welcome" message.
        await { chat.messageAdapter.currentList?.takeIf { it.size == 2 } }
        val list = chat.binding.messageList
        // measure(0, 0) passes UNSPECIFIED specs, since mode and size are both 0; layout then
        // fixes the bounds so that the rows get bound.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        // The join is told in its own row of text.
        val joined = list.findViewHolderForAdapterPosition(1)!!.itemView as BoundTextLayout
        // The row's text is the notification argument followed by " joined".
        assertEquals("Bob joined", joined.binding.messageText.text.toString())
    }

    @Test
    fun textTypedIntoTheChatBoxIsKeptAsTheChannelsDraft() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val container = (app as GeneratedComponentManager<*>).generatedComponent() as ServiceContainer
        container.appPreferences.get().setUserId("u1")
        val db = container.database.get()
        val channel = Channel("c2", ChannelType.SINGLE, "Ann", 5L, 7L, null, listOf("u1", "u2"), false, false)
        offMain {
            db.channelDao2().insertAndReturnId(channel)
            db.contactDao3().upsertAll(listOf(
                Contact("u1", updatedId = 1, displayName = "Me", displayNameInitials = "M"),
                Contact("u2", updatedId = 2, displayName = "Ann", displayNameInitials = "A"),
            ))
            db.channelItemDao().insertAll(listOf(ChannelContact("c2", "u1", true, false), ChannelContact("c2", "u2", true, false)))
        }
        val home = Robolectric.buildActivity(HomeActivity::class.java).create().get()
        ActivityWrapper(home).openChannel(channel)
        val started = await { shadowOf(home).nextStartedActivity }
        val chat = Robolectric.buildActivity(SingleChannelActivity::class.java, started).create().start().get()
        // The chat keeps drafts once its stored channel has come in.
        await { chat.channelLifecycleObserver.subscription }

        // Sets the text through the chat box instead of sending it; the text should then be stored
        // as the channel's draft.
        chat.binding.chatBox.setMessageText("See you at noon")

        val draft = await {
            // Reads c2's draft from channel_draft, or null while no row exists, which keeps await
            // polling.
            offMain { db.query("SELECT draft FROM channel_draft WHERE channelId = ?", arrayOf("c2")).use { if (it.moveToFirst()) it.getString(0) else null } }
        }
        assertEquals("See you at noon", draft)
    }

    /** Room refuses the main thread: the test's own writes run on another. */
    private fun <T> offMain(block: () -> T): T {
        var result: Result<T>? = null
        // join waits for the thread; the Result brings back the block's value or its exception,
        // and getOrThrow rethrows the exception on the test's thread.
        thread { result = runCatching(block) }.join()
        return result!!.getOrThrow()
    }

    /** Runs the main looper until [value] gives something (the lists load on other threads). */
    private fun <T> await(value: () -> T?): T {
        // The deadline is 60 s from now; each round idles the looper, checks the value, then
        // sleeps 25 ms.
        val deadline = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("nothing came within 60 s")
    }
}
