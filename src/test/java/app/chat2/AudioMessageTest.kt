/*
 * Robolectric tests drive a chat's voice-message row and its chat box against a local backend that
 * is started once for the whole class. Each test signs a user in, writes the database rows on a
 * background thread, and opens the chat by sending the home screen's start intent to a new chat
 * screen. Every screen's controller goes into screens, and closeScreens destroys them after each
 * test. Anything produced on other threads is polled with await, which also runs the main looper's
 * queued work between checks.
 */
package app.chat2

import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.di.ServiceContainer
import app.model2.Attachment
import app.model2.Channel
import app.model2.ChannelContact
import app.model2.Contact
import app.model2.Message2
import app.model2.MessageAttachment
import app.model2.SyncingState
import app.chat.ui.AudioMessageView
import app.timeline.AppBackend
import com.quaranix.messenger.android.CoyoApplication
import com.quaranix.messenger.android.feature.channel.SingleChannelActivity
import com.quaranix.messenger.android.feature.home.HomeActivity
import com.quaranix.messenger.android.io.persistence.data.ChannelType
import java.io.File
import java.time.Duration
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
import org.robolectric.shadows.ShadowMediaPlayer
import ui.ActivityWrapper

/**
 * A voice message in a chat: its row shows a player whose play button plays the downloaded file; and the record
 * button, shown on an empty input once the server offers voice messages.
 */
@RunWith(RobolectricTestRunner::class)
class AudioMessageTest {

    @Test
    fun aDownloadedVoiceMessageShowsAPlayButtonThatPlaysIt() {
        val player = downloadedVoiceMessage("ada@example.com", "a1")

        // The click starts playback at once, so isPlaying is already true before the looper runs.
        player.playButton.performClick()
        assertTrue(player.mediaPlayer.isPlaying)
        // Moving the main looper's clock one second runs the row's updates that fall due in that
        // time, so the pause button should show and the progress should be past 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        assertEquals(View.VISIBLE, player.pauseButton.visibility)
        assertTrue(player.audioProgress.progress > 0)

        player.pauseButton.performClick()
        // This runs the work posted by the pause click before the player's state is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, player.mediaPlayer.isPlaying)
        assertEquals(View.VISIBLE, player.playButton.visibility)
    }

    @Test
    fun aPausedVoiceMessagePlaysAgainWhenTheChatIsShownAgain() {
        val player = downloadedVoiceMessage("cid@example.com", "a3")
        // The player fails as a device's does when it is started unprepared.
        shadowOf(player.mediaPlayer).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE)
        // Play and then pause leave the player paused, which is the state that the stop and
        // restart below act on.
        player.playButton.performClick()
        player.pauseButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The user leaves the app and comes back to the chat.
        screens.last().stop().restart()
        shadowOf(Looper.getMainLooper()).idle()
        // With invalid states emulated, this click plays only if the row has put its player back
        // into a startable state after the restart.
        player.playButton.performClick()
        assertTrue(player.mediaPlayer.isPlaying)
    }

    @Test
    fun theRecordButtonShowsOnAnEmptyInputWhileTheServerOffersVoiceMessages() {
        val c = container()
        val bea = backend.server.addUser("bea@example.com", "secret")
        backend.signIn(c, bea)
        // The flag is set before the permission check, so the features that the application loads
        // already include voice messages.
        backend.server.features["voice_messaging"] = true
        // The application's start loads the server's features.
        (ApplicationProvider.getApplicationContext<CoyoApplication>()).permissionManager.checkPermissions { }
        // takeIf turns a false preference into null, so await keeps polling until the stored flag
        // is true.
        await { c.appPreferences.get().preferences.getBoolean("engage_voice_messaging_enabled", false).get().takeIf { it } }
        val channel = Channel("a2", ChannelType.SINGLE, "Bob", 5L, 7L, null, listOf(bea.id, "u2"), false, false)
        offMain { seed(c, channel, bea.id) }
        val box = openChat(channel).binding.chatBox.binding

        box.messageInput.setText("Hi")
        // Each idleFor(100) runs the input's delayed updates, so the button visibility is checked
        // only after they have applied.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals(View.GONE, box.recordButton.visibility)
        box.messageInput.setText("")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals(View.VISIBLE, box.recordButton.visibility)
        assertEquals(View.GONE, box.sendButton.visibility)
    }

    /**
     * Controllers are kept in the order they were opened. Destroying them in reverse closes the
     * chat before the home screen.
     */
    private val screens = mutableListOf<ActivityController<*>>()

    /** The screens close, and with them the players and coroutines of their rows. */
    @After
    fun closeScreens() = screens.reversed().forEach { it.destroy() }

    /**
     * The application's component is cast to ServiceContainer, which supplies the database,
     * preferences and attachment-manager providers.
     */
    private fun container() =
        ApplicationProvider.getApplicationContext<CoyoApplication>().generatedComponent() as ServiceContainer

    /**
     * This must run off the main thread. It stores the channel, the two contacts and one
     * membership row per member.
     */
    private fun seed(c: ServiceContainer, channel: Channel, userId: String) {
        val db = c.database.get()
        db.channelDao2().insertAndReturnId(channel)
        db.contactDao3().upsertAll(listOf(Contact(userId, updatedId = 1, displayName = "Me", displayNameInitials = "M"),
            Contact("u2", updatedId = 2, displayName = "Bob", displayNameInitials = "B")))
        db.channelItemDao().insertAll(listOf(ChannelContact(channel.id, userId, true, false), ChannelContact(channel.id, "u2", true, false)))
    }

    /** Opens a chat whose one message is a voice message downloaded already; its player, once it shows the play button. */
    private fun downloadedVoiceMessage(email: String, channelId: String): AudioMessageView {
        val c = container()
        val ada = backend.server.addUser(email, "secret")
        backend.signIn(c, ada)
        val channel = Channel(channelId, ChannelType.SINGLE, "Bob", 5L, 7L, null, listOf(ada.id, "u2"), false, false)
        // The stored length of 3 matches the three bytes written below.
        val voice = Attachment("f1", "s1", channelId, "voice.m4a", "audio/x-m4a", length = 3L)
        // The file as the transfer worker leaves it in the cache; the device would play it for three seconds.
        File(c.attachmentManagerProvider.get().buildCachePath(voice)).apply { parentFile!!.mkdirs() }.writeBytes(byteArrayOf(1, 2, 3))
        // MediaInfo(3000, 0) gives every data source a 3000 ms duration and no preparation delay,
        // so preparing finishes at once.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(3000, 0) }
        offMain {
            val db = c.database.get()
            seed(c, channel, ada.id)
            db.messageDao3().insertAll(listOf(Message2(id = "m1", channelId = channelId, contact = "u2", created = 1L,
                syncingState = SyncingState.DELIVERED, hasAttachments = true)))
            db.attachmentDao().insert(voice)
            // This links message m1 to attachment f1, so the message's one row is the voice file.
            db.timelineItemDao().insertAndGetId(MessageAttachment("m1", "f1"))
        }
        val chat = openChat(channel)
        await { chat.messageAdapter.currentList?.takeIf { it.size == 1 } }
        val list = chat.binding.messageList
        // RecyclerView creates no view holders until it is measured and laid out. Without this
        // step, findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // The cast fails the test if the row is not the audio holder.
        val holder = list.findViewHolderForAdapterPosition(0) as AudioMessageViewHolder
        val player = holder.audioView
        await { player.playButton.takeIf { it.visibility == View.VISIBLE } }
        return player
    }

    /** Opens the chat as a row of the channel list does; shown (its rows' posts run), not resumed (no websocket). */
    private fun openChat(channel: Channel): SingleChannelActivity {
        val home = Robolectric.buildActivity(HomeActivity::class.java).create().also { screens += it }.get()
        ActivityWrapper(home).openChannel(channel)
        // nextStartedActivity stays null until openChannel has started the chat, so it is polled.
        val started = await { shadowOf(home).nextStartedActivity }
        return Robolectric.buildActivity(SingleChannelActivity::class.java, started).create().start().visible().also { screens += it }.get()
    }

    private fun <T> offMain(block: () -> T): T {
        var result: Result<T>? = null
        // The block runs on a new thread, and join waits for it to finish. Result carries the
        // block's exception back, and getOrThrow rethrows it here.
        thread { result = runCatching(block) }.join()
        return result!!.getOrThrow()
    }

    private fun <T> await(value: () -> T?): T {
        // The 60 s deadline is wall-clock time. A null from value means not yet, so it is polled
        // again after 25 ms.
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
         * A single backend serves every test in the class and keeps its users between tests.
         */
        private val backend = AppBackend("127.0.18.51")

        @BeforeClass @JvmStatic
        fun startBackend() = backend.start()

        @AfterClass @JvmStatic
        fun stopBackend() = backend.stop()
    }
}
