package app.chat2

import android.Manifest
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.di.ServiceContainer
import app.model2.Channel
import app.model2.ChannelContact
import app.model2.Contact
import app.timeline.AppBackend
import com.quaranix.messenger.android.CoyoApplication
import com.quaranix.messenger.android.feature.channel.SingleChannelActivity
import com.quaranix.messenger.android.feature.home.HomeActivity
import com.quaranix.messenger.android.io.persistence.data.ChannelType
import java.io.File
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowMediaRecorder
import ui.ActivityWrapper

/**
 * A voice message from the chat screen: the chat box's button on an empty input asks for the microphone; once it is
 * granted the recorder records into a new voice file, and the stop button sends the recording as the chat's upload
 * to the server stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class VoiceMessageTest {

    @Test
    fun aGrantedMicrophoneRecordsAndTheStoppedRecordingIsUploaded() {
        val app = ApplicationProvider.getApplicationContext<CoyoApplication>()
        val c = app.generatedComponent() as ServiceContainer
        val ada = backend.server.addUser("ada@example.com", "secret")
        backend.signIn(c, ada)
        val channel = Channel("v1", ChannelType.SINGLE, "Bob", 5L, 7L, null, listOf(ada.id, "u2"), false, false)
        offMain {
            val db = c.database.get()
            db.channelDao2().insertAndReturnId(channel)
            db.contactDao3().upsertAll(listOf(Contact(ada.id, updatedId = 1, displayName = "Ada", displayNameInitials = "A"),
                Contact("u2", updatedId = 2, displayName = "Bob", displayNameInitials = "B")))
            db.channelItemDao().insertAll(listOf(ChannelContact("v1", ada.id, true, false), ChannelContact("v1", "u2", true, false)))
        }
        val home = Robolectric.buildActivity(HomeActivity::class.java).create().also { screens += it }.get()
        ActivityWrapper(home).openChannel(channel)
        val started = await { shadowOf(home).nextStartedActivity }
        val chat = Robolectric.buildActivity(SingleChannelActivity::class.java, started).create().start().also { screens += it }.get()
        val box = chat.binding.chatBox.binding

        box.sendButton.performClick()
        val request = shadowOf(chat).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.RECORD_AUDIO), request.requestedPermissions.toList())
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        chat.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))

        val recorder = shadowOf(chat.mediaRecorder)
        await { recorder.state.takeIf { it == ShadowMediaRecorder.STATE_RECORDING } }
        assertEquals(View.VISIBLE, box.recordingLayout.visibility)
        val file = File(recorder.outputPath)
        assertEquals(app.cacheDir, file.parentFile)
        // What the device's microphone would have written.
        file.writeBytes(byteArrayOf(1, 2, 3))

        box.stopButton.performClick()
        assertEquals(View.GONE, box.recordingLayout.visibility)
        val upload = await { backend.server.attachments.uploads.firstOrNull() }
        assertEquals(file.name, upload.name)
        assertEquals(listOf<Byte>(1, 2, 3), upload.bytes.toList())
        await { chat.binding.attachmentList.adapter?.itemCount?.takeIf { it == 1 } }
    }

    private val screens = mutableListOf<ActivityController<*>>()

    /** The screens close, and with them the coroutines they started. */
    @After
    fun closeScreens() = screens.reversed().forEach { it.destroy() }

    private fun <T> offMain(block: () -> T): T {
        var result: Result<T>? = null
        thread { result = runCatching(block) }.join()
        return result!!.getOrThrow()
    }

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
        private val backend = AppBackend("127.0.17.121")

        @BeforeClass @JvmStatic
        fun startBackend() = backend.start()

        @AfterClass @JvmStatic
        fun stopBackend() = backend.stop()
    }
}
