/*
 * A Robolectric test stores a chat whose one message carries a 2048-byte PDF, opens it the way the
 * channel list does, and checks the file row's name, size and type text and its buttons. Room rows
 * are written on a background thread through offMain. The chat screen is built from the intent
 * that the home screen starts. Each screen's controller is collected in screens so that
 * closeScreens can destroy it after the test. A local backend, started and stopped once for the
 * class, handles sign-in.
 */
package app.chat2

import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.chat.ui.FileAttachmentView
import app.di.ServiceContainer
import app.model2.Attachment
import app.model2.Channel
import app.model2.ChannelContact
import app.model2.Contact
import app.model2.Message2
import app.model2.MessageAttachment
import app.model2.SyncingState
import app.timeline.AppBackend
import com.quaranix.messenger.android.CoyoApplication
import com.quaranix.messenger.android.feature.channel.SingleChannelActivity
import com.quaranix.messenger.android.feature.home.HomeActivity
import com.quaranix.messenger.android.io.persistence.data.ChannelType
import kotlin.concurrent.thread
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
import org.robolectric.android.controller.ActivityController
import ui.ActivityWrapper

/** A file sent in a chat shows as its row: the file's name, its size and type, and the download control. */
@RunWith(RobolectricTestRunner::class)
class FileAttachmentTest {

    @Test
    fun aFileInAChatShowsItsNameSizeAndDownload() {
        // The container supplies the database that offMain writes to.
        val c = container()
        val ada = backend.server.addUser("ada@example.com", "secret")
        backend.signIn(c, ada)
        val channel = Channel("a1", ChannelType.SINGLE, "Bob", 5L, 7L, null, listOf(ada.id, "u2"), false, false)
        offMain {
            val db = c.database.get()
            db.channelDao2().insertAndReturnId(channel)
            db.contactDao3().upsertAll(listOf(Contact(ada.id, updatedId = 1, displayName = "Me", displayNameInitials = "M"),
                Contact("u2", updatedId = 2, displayName = "Bob", displayNameInitials = "B")))
            db.channelItemDao().insertAll(listOf(ChannelContact("a1", ada.id, true, false), ChannelContact("a1", "u2", true, false)))
            // hasAttachments is true and the message has no text, so the adapter should list only
            // the file row.
            db.messageDao3().insertAll(listOf(Message2(id = "m1", channelId = "a1", contact = "u2", created = 1L,
                syncingState = SyncingState.DELIVERED, hasAttachments = true)))
            // The attachment is stored with a length of 2048 bytes and no local file, so nothing
            // is downloaded yet.
            db.attachmentDao().insert(Attachment("f1", "s1", "a1", "report.pdf", "application/pdf", length = 2048L))
            db.timelineItemDao().insertAndGetId(MessageAttachment("m1", "f1"))
        }
        val chat = openChat(channel)
        // The adapter's list fills asynchronously, so its size of 1 is polled.
        await { chat.messageAdapter.currentList?.takeIf { it.size == 1 } }
        val list = chat.binding.messageList
        // The list must be measured and laid out before it holds the row's view holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val row = (list.findViewHolderForAdapterPosition(0) as AttachmentViewHolder).view as FileAttachmentView
        val info = row.binding.infoView.binding

        assertEquals("report.pdf", info.nameView.text.toString())
        // The size check only needs a "2" somewhere in the text, which 2048 bytes shown in
        // kilobytes (2048 / 1024 = 2) gives. The type must end the text.
        assertTrue(info.fileInfoView.text.toString(), info.fileInfoView.text.endsWith("•  PDF") && info.fileInfoView.text.contains("2"))
        // The download button may appear after the row has bound, so it is polled.
        await { info.downloadAttachmentButton.takeIf { it.visibility == View.VISIBLE } }
        // Because this test writes no cached file, the view button stays hidden.
        assertEquals(View.GONE, info.viewAttachmentButton.visibility)
    }

    /**
     * The chat and home controllers are kept in the order they were opened.
     */
    private val screens = mutableListOf<ActivityController<*>>()

    /**
     * Reverse order destroys the chat before the home screen that started it.
     */
    @After
    fun closeScreens() = screens.reversed().forEach { it.destroy() }

    private fun container() =
        ApplicationProvider.getApplicationContext<CoyoApplication>().generatedComponent() as ServiceContainer

    /** Opens the chat as a row of the channel list does; shown (its rows' posts run), not resumed (no websocket). */
    private fun openChat(channel: Channel): SingleChannelActivity {
        val home = Robolectric.buildActivity(HomeActivity::class.java).create().also { screens += it }.get()
        ActivityWrapper(home).openChannel(channel)
        // The start intent is null until openChannel has run, so it is polled.
        val started = await { shadowOf(home).nextStartedActivity }
        return Robolectric.buildActivity(SingleChannelActivity::class.java, started).create().start().visible().also { screens += it }.get()
    }

    private fun <T> offMain(block: () -> T): T {
        var result: Result<T>? = null
        // The block runs on a new thread, and join waits for it; a failure comes back through
        // Result and is rethrown by getOrThrow.
        thread { result = runCatching(block) }.join()
        return result!!.getOrThrow()
    }

    private fun <T> await(value: () -> T?): T {
        // The 60 s wall-clock deadline ends the poll with an AssertionError. Between tries the
        // main looper runs its due work and the thread sleeps 25 ms.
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
         * A single backend serves the class; it is started before the first test and stopped after
         * the last.
         */
        private val backend = AppBackend("127.0.18.101")

        @BeforeClass @JvmStatic
        fun startBackend() = backend.start()

        @AfterClass @JvmStatic
        fun stopBackend() = backend.stop()
    }
}
