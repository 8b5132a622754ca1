package app.chat2

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.test.core.app.ApplicationProvider
import app.di.ServiceContainer
import app.model2.Channel
import app.model2.ChannelContact
import app.model2.Contact
import app.model2.SyncingState
import app.timeline.AppBackend
import com.quaranix.messenger.android.CoyoApplication
import com.quaranix.messenger.android.feature.channel.SingleChannelActivity
import com.quaranix.messenger.android.feature.home.HomeActivity
import com.quaranix.messenger.android.io.network.WebSocketService
import com.quaranix.messenger.android.io.persistence.data.ChannelType
import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import javax.imageio.ImageIO
import kotlin.concurrent.thread
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import ui.ActivityWrapper

/**
 * A 1:1 chat against the server stand-in: opened as a row of the chats tab opens it, it shows the messages that the
 * server holds (the first page's sync), a message that the partner sends while it is open comes in over the websocket
 * (each with the files sent with it), and an image attached in the chat box is sent with its file and shows in the chat.
 */
@RunWith(RobolectricTestRunner::class)
class ChatFromServerTest {

    private val app = ApplicationProvider.getApplicationContext<CoyoApplication>()
    private val c = app.generatedComponent() as ServiceContainer
    private var chat: ActivityController<SingleChannelActivity>? = null
    private lateinit var service: ServiceController<WebSocketService>

    @After
    fun closeTheApp() {
        c.modelSyncerProvider.get().stop()
        chat?.pause()?.stop()?.destroy()
        service.get().onUnbind(Intent())
        service.destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun anOpenedChatShowsTheMessagesThatTheServerHolds() {
        val chat = openChat { channelId, bob ->
            backend.server.messages.send(channelId, bob, "Hello Ada")
            Thread.sleep(2)
            backend.server.messages.send(channelId, bob, "Are you there?")
        }
        // Newest first: position 0 is the newest message, drawn at the bottom.
        await { chat.shown().takeIf { it == listOf("Are you there?", "Hello Ada") } }
        // Laid out, each row shows its text (a text message is no file row).
        val list = chat.binding.messageList
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val rows = (0 until list.childCount).map { list.getChildAt(it).texts() }
        assertEquals(2, rows.size)
        assertTrue(rows.toString(), listOf("Hello Ada", "Are you there?").all { text -> rows.any { text in it } })
    }

    @Test
    fun aChatOpensAtItsNewestMessageAndASentOneComesIntoView() {
        val chat = openChat { channelId, bob -> repeat(25) { backend.server.messages.send(channelId, bob, "Message $it"); Thread.sleep(2) } }
        // Newest first, the chat opens at its newest message; the user's sent one comes into view.
        await { chat.shown().takeIf { it.firstOrNull() == "Message 24" } }
        await { chat.inView().takeIf { "Message 24" in it } }
        // The scroll-down button shows (an arrow) while the list can scroll down to newer messages, floating over the
        // list (which keeps its height); its tap brings the newest back.
        val button = chat.binding.scrollDownButton
        assertEquals(View.GONE, button.visibility)
        val listHeight = chat.laidOutListHeight()
        chat.binding.messageList.scrollBy(0, -2000)
        assertEquals(listHeight, chat.laidOutListHeight())
        assertTrue(button.visibility == View.VISIBLE && button.width > 0 && button.height > 0)
        button.performClick()
        await { chat.inView().takeIf { "Message 24" in it && button.visibility == View.GONE } }
        chat.binding.chatBox.binding.messageInput.setText("On my way")
        chat.binding.chatBox.binding.sendButton.performClick()
        await { chat.inView().takeIf { "On my way" in it && backend.server.messages.of(chat.channelId).any { m -> m.text == "On my way" } } }
    }

    /** The message list's height, the whole screen laid out 1080 x 1920 px. */
    private fun SingleChannelActivity.laidOutListHeight(): Int = window.decorView.run {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
        binding.messageList.height
    }

    /** The texts of the rows that the message list, laid out 800 px high, shows. */
    private fun SingleChannelActivity.inView(): List<String> = binding.messageList.run {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 800)
        (0 until childCount).map(::getChildAt).filter { it.bottom > 0 && it.top < 800 }.flatMap { it.texts() }
    }

    /** The texts that [this] shows (a row's message, its time), its empty ones left out. */
    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString().trim()).filter { it.isNotEmpty() && visibility == View.VISIBLE }
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    @Test
    fun aMessageThePartnerSendsWhileTheChatIsOpenComesInOverTheWebsocket() {
        var send = {}
        // Bob's files: an image with the message that the chat's sync fetches, a PDF with the one the websocket pushes.
        val chat = openChat { channelId, bob ->
            backend.server.messages.send(channelId, bob, "Hi", files = listOf(backend.server.attachments.add(channelId, "floorplan.png", "image/png")))
            send = { backend.server.messages.send(channelId, bob, "Lunch?", files = listOf(backend.server.attachments.add(channelId, "contract.pdf", "application/pdf"))) }
        }
        await { backend.server.subscribers("/user/topic/messaging").takeIf { it > 0 && chat.shown().distinct() == listOf("Hi") } }
        send()
        await { chat.shown().distinct().takeIf { it == listOf("Lunch?", "Hi") } }
        // Each file shows in a row of its own beside its message's text.
        val files = await {
            chat.messageAdapter.currentList.orEmpty().filterIsInstance<app.chat.MessageItem>().map { it.attachment }
                .filter { it.name != null }.takeIf { files -> files.map { it.name } == listOf("contract.pdf", "floorplan.png") }
        }
        assertEquals(listOf(false, true), files.map { it.isImage })
    }

    @Test
    fun anImageAttachedInTheChatBoxIsSentWithItsFileAndShows() {
        val chat = openChat { _, _ -> }
        val png = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(16, 9, BufferedImage.TYPE_INT_RGB), "png", it) }.toByteArray()
        val photo = FileProvider.getUriForFile(app, app.packageName + ".fileprovider", File(app.cacheDir, "photo.png").apply { writeBytes(png) })
        // Robolectric on JDK 17 opens no provider's file descriptor: the content's bytes come as a stream.
        shadowOf(app.contentResolver).registerInputStreamSupplier(photo) { ByteArrayInputStream(png) }
        // The attach button's picker hands the image back as content; it uploads at once and waits in the chat box.
        chat.binding.chatBox.binding.attachButton.performClick()
        shadowOf(chat).receiveResult(shadowOf(chat).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(photo))
        await { backend.server.attachments.uploads.firstOrNull()?.takeIf { chat.binding.attachmentList.adapter?.itemCount == 1 } }

        chat.binding.chatBox.binding.messageInput.setText("Here is the photo")
        chat.binding.chatBox.binding.sendButton.performClick()
        val sent = await { backend.server.messages.of(chat.channelId).firstOrNull() }
        assertArrayEquals(png, sent.files.single().bytes)
        assertEquals("Here is the photo", sent.text)
        val rows = await {
            chat.messageAdapter.currentList.orEmpty().filterIsInstance<app.chat.MessageItem>()
                .takeIf { rows -> rows.any { it.attachment.name == "photo.png" && it.message.syncingState == SyncingState.DELIVERED } }
        }
        assertTrue(rows.first { it.attachment.name == "photo.png" }.attachment.isImage)
        // The message's text shows in a row of its own, above its file.
        assertEquals(listOf("photo.png" to "Here is the photo", null to "Here is the photo"), rows.map { it.attachment.name to it.message.message })
        await { chat.binding.attachmentList.adapter?.itemCount?.takeIf { it == 0 } }
    }

    @Test
    fun twoImagesOfTheSameNameAreEachSentWithTheirOwnFile() {
        val chat = openChat { _, _ -> }
        // Two photos picked one after the other, both named "photo.png" by the provider: each message carries its own.
        listOf(16 to 9, 32 to 18).forEachIndexed { i, (width, height) ->
            val png = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", it) }.toByteArray()
            val photo = FileProvider.getUriForFile(app, app.packageName + ".fileprovider", File(app.cacheDir, "photo.png").apply { writeBytes(png) })
            shadowOf(app.contentResolver).registerInputStreamSupplier(photo) { ByteArrayInputStream(png) }
            chat.binding.chatBox.binding.attachButton.performClick()
            shadowOf(chat).receiveResult(shadowOf(chat).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(photo))
            await { backend.server.attachments.uploads.getOrNull(i)?.takeIf { chat.binding.attachmentList.adapter?.itemCount == 1 } }
            chat.binding.chatBox.binding.messageInput.setText("Photo ${i + 1}")
            chat.binding.chatBox.binding.sendButton.performClick()
            val sent = await { backend.server.messages.of(chat.channelId).firstOrNull { it.text == "Photo ${i + 1}" } }
            await { chat.binding.attachmentList.adapter?.itemCount?.takeIf { it == 0 } }
            assertArrayEquals("Photo ${i + 1}'s file", png, sent.files.single().bytes)
        }
    }

    private fun SingleChannelActivity.shown() =
        messageAdapter.currentList.orEmpty().filterIsInstance<app.chat.MessageItem>().map { it.message.message }

    /**
     * Ada's 1:1 channel with Bob at the stand-in, which [atServer] is handed (the channel's id and Bob's), stored as the
     * chats tab's sync stores it, and opened as its row opens it, with the websocket service bound.
     */
    private fun openChat(atServer: (String, String) -> Unit): SingleChannelActivity {
        val ada = backend.server.addUser("ada@example.com", "secret")
        val bob = backend.server.addUser("bob@example.com", "secret")
        val remote = backend.server.channels.add("", ada.id, listOf(bob.id), "SINGLE")
        atServer(remote.id, bob.id)
        backend.signIn(c, ada)
        val channel = Channel(remote.id, ChannelType.SINGLE, "bob", 5L, 7L, null, listOf(ada.id), false, false)
        offMain {
            c.database.get().contactDao3().upsertAll(listOf(Contact(ada.id, updatedId = 1, displayName = "Ada", displayNameInitials = "A"),
                Contact(bob.id, updatedId = 2, displayName = "Bob", displayNameInitials = "B")))
            c.database.get().channelDao2().insertAndReturnId(channel)
            c.database.get().channelItemDao().insertAll(listOf(ChannelContact(remote.id, ada.id, true, false), ChannelContact(remote.id, bob.id, true, false)))
        }
        // Robolectric runs no bound service itself: the app's bind is handed the websocket service's binder.
        service = Robolectric.buildService(WebSocketService::class.java).create()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, WebSocketService::class.java), service.get().onBind(Intent()))

        val home = Robolectric.buildActivity(HomeActivity::class.java).create().get()
        ActivityWrapper(home).openChannel(channel)
        chat = Robolectric.buildActivity(SingleChannelActivity::class.java, await { shadowOf(home).nextStartedActivity }).setup()
        return chat!!.get()
    }

    /** Room refuses the main thread: the test's own writes run on another. */
    private fun <T> offMain(block: () -> T): T {
        var result: Result<T>? = null
        thread { result = runCatching(block) }.join()
        return result!!.getOrThrow()
    }

    /** Runs the main looper until [value] gives something (the sync and the socket run on other threads). */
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
        private val backend = AppBackend("127.0.25.70")

        @BeforeClass @JvmStatic
        fun startTheServer() = backend.start()

        @AfterClass @JvmStatic
        fun stopTheServer() = backend.stop()
    }
}
