package app.chat2

import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.chat.ui.ImageViewHolder
import app.chat.ui.PreviewState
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
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.quaranix.messenger.android.io.persistence.data.ChannelType
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.Duration
import javax.imageio.IIOImage
import javax.imageio.ImageIO
import javax.imageio.ImageTypeSpecifier
import javax.imageio.metadata.IIOMetadataNode
import kotlin.concurrent.thread
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import ui.ActivityWrapper

/**
 * An image in a chat shows as its preview: one sent from the device, and one that another user sent, from the server
 * (signed in under the "api" context, its "/web/..." download address is asked for under "/api/..." on the same host);
 * a GIF plays in its row.
 */
@RunWith(RobolectricTestRunner::class)
class ImageAttachmentTest {

    @Test
    fun anImageSentInAChatShowsItsPreview() {
        // The image as the sender's device holds it, not yet uploaded.
        val photo = File(ApplicationProvider.getApplicationContext<CoyoApplication>().cacheDir, "photo.png")
        ImageIO.write(BufferedImage(16, 9, BufferedImage.TYPE_INT_RGB), "png", photo)
        val row = shown(Attachment("f1", null, "a1", "photo.png", "image/png", length = photo.length(),
            localUri = photo.path, width = 16, height = 9))

        await { row.previewStatus.takeIf { it == PreviewState.SUCCESS } }
        assertTrue(await { row.preview } is BitmapDrawable)
        assertEquals("photo.png", row.attachmentInfo.binding.nameView.text.toString())
    }

    @Test
    fun anImageOnTheServerShowsInTheChat() {
        val png = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(16, 9, BufferedImage.TYPE_INT_RGB), "png", it) }
        val file = backend.server.attachments.add("a1", "photo.png", "image/png", png.toByteArray())
        val row = shown(Attachment("f1", null, "a1", "photo.png", "image/png", length = png.size().toLong(),
            downloadUrl = "/web/message-channels/a1/attachments/${file.id}", width = 16, height = 9))

        await { row.previewStatus.takeIf { it != PreviewState.PROCESSING } }
        assertTrue(row.previewStatus == PreviewState.SUCCESS)
        assertTrue(await { row.preview } is BitmapDrawable)
    }

    @Test
    fun aGifOnTheServerPlaysThreeTimesInTheChat() {
        val file = backend.server.attachments.add("a1", "wave.gif", "image/gif", twoFrameGif())
        // A GIF runs only in a window that shows; Robolectric marks windows shown on this switch (or with real graphics).
        System.setProperty("robolectric.areWindowsMarkedVisible", "true")
        val row = shown(Attachment("f1", null, "a1", "wave.gif", "image/gif", length = 114L,
            downloadUrl = "/web/message-channels/a1/attachments/${file.id}", width = 16, height = 9))

        // It runs once the window's visibility reaches the view, which may come a frame after the drawable.
        val gif = await(Duration.ofMillis(16)) { (row.attachmentImage.drawable as? GifDrawable)?.takeIf { it.isRunning } }
        assertEquals(PreviewState.SUCCESS, row.previewStatus)
        assertEquals(View.GONE, row.gifPlayButton.visibility)
        // Three loops, then the play button shows and the GIF stops. The loops are counted, not timed: the test clock
        // moves with each frame a view asks for, and the frames are decoded in real time.
        await(Duration.ofMillis(50)) { row.gifPlayButton.takeIf { it.visibility == View.VISIBLE } }
        assertEquals(3, GifDrawable::class.java.getDeclaredField("loopCount").apply { isAccessible = true }.get(gif))
        assertFalse(gif.isRunning)
    }

    /** A GIF of two 16x9 frames, 100 ms each. */
    private fun twoFrameGif(): ByteArray {
        val out = ByteArrayOutputStream()
        val writer = ImageIO.getImageWritersByFormatName("gif").next()
        ImageIO.createImageOutputStream(out).use { stream ->
            writer.output = stream
            writer.prepareWriteSequence(null)
            for (color in intArrayOf(0xFF0000, 0x0000FF)) {
                val frame = BufferedImage(16, 9, BufferedImage.TYPE_INT_RGB).apply { setRGB(0, 0, color) }
                val metadata = writer.getDefaultImageMetadata(ImageTypeSpecifier.createFromRenderedImage(frame), null)
                val tree = metadata.getAsTree(GIF_METADATA) as IIOMetadataNode
                (tree.getElementsByTagName("GraphicControlExtension").item(0) as IIOMetadataNode).setAttribute("delayTime", "10")
                metadata.setFromTree(GIF_METADATA, tree)
                writer.writeToSequence(IIOImage(frame, null, metadata), null)
            }
            writer.endWriteSequence()
        }
        return out.toByteArray()
    }

    /** Signs a user in, stores a chat with Bob whose one message holds [attachment], opens it and gives that row. */
    private fun shown(attachment: Attachment): ImageViewHolder {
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
            db.messageDao3().insertAll(listOf(Message2(id = "m1", channelId = "a1", contact = "u2", created = 1L,
                syncingState = SyncingState.DELIVERED, hasAttachments = true)))
            db.attachmentDao().insert(attachment)
            db.timelineItemDao().insertAndGetId(MessageAttachment("m1", "f1"))
        }
        val chat = openChat(channel)
        await { chat.messageAdapter.currentList?.takeIf { it.size == 1 } }
        val list = chat.binding.messageList
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return (list.findViewHolderForAdapterPosition(0) as AttachmentPreviewPresenter).view as ImageViewHolder
    }

    private val screens = mutableListOf<ActivityController<*>>()

    @After
    fun closeScreens() {
        screens.reversed().forEach { it.destroy() }
        System.clearProperty("robolectric.areWindowsMarkedVisible")
    }

    private fun container() =
        ApplicationProvider.getApplicationContext<CoyoApplication>().generatedComponent() as ServiceContainer

    /** Opens the chat as a row of the channel list does; shown (its rows' posts run), not resumed (no websocket). */
    private fun openChat(channel: Channel): SingleChannelActivity {
        val home = Robolectric.buildActivity(HomeActivity::class.java).create().also { screens += it }.get()
        ActivityWrapper(home).openChannel(channel)
        val started = await { shadowOf(home).nextStartedActivity }
        return Robolectric.buildActivity(SingleChannelActivity::class.java, started).create().start().visible().also { screens += it }.get()
    }

    private fun <T> offMain(block: () -> T): T {
        var result: Result<T>? = null
        thread { result = runCatching(block) }.join()
        return result!!.getOrThrow()
    }

    /** Polls [value], running the main looper's due work, the clock advanced by [step] each time. */
    private fun <T> await(step: Duration = Duration.ZERO, value: () -> T?): T {
        val deadline = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(step)
            value()?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("nothing came within 60 s")
    }

    companion object {
        private const val GIF_METADATA = "javax_imageio_gif_image_1.0"
        private val backend = AppBackend("127.0.19.101")

        @BeforeClass @JvmStatic
        fun startBackend() = backend.start()

        @AfterClass @JvmStatic
        fun stopBackend() = backend.stop()
    }
}
