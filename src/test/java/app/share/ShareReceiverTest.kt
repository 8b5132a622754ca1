/*
 * Runs the share-receiver activity under Robolectric with the application's own service container.
 * Each test seeds Room with a contact, a group channel and a membership row on a worker thread,
 * starts the activity with a SEND or SEND_MULTIPLE intent, and taps the first row of its channel
 * list once laid out. The two activities started by the tap are collected and checked: the chat's
 * channel id, the stored draft or the uploaded bytes. The chat activity is then built from the
 * captured intent to see the text or attachment. Other tests check the toast for an empty share,
 * the URI list of a multiple share, and that the activity's application callbacks are removed on
 * destroy.
 */
package app.share

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.di.ServiceContainer
import app.model2.Channel
import app.model2.ChannelContact
import app.model2.Contact
import app.timeline.AppBackend
import com.quaranix.messenger.android.CoyoApplication
import com.quaranix.messenger.android.R
import com.quaranix.messenger.android.feature.channel.GroupChannelActivity
import com.quaranix.messenger.android.feature.home.HomeActivity
import com.quaranix.messenger.android.feature.sharereceiver.ShareReceiverActivity
import com.quaranix.messenger.android.io.persistence.CoyoDatabase
import com.quaranix.messenger.android.io.persistence.data.ChannelType
import java.io.ByteArrayInputStream
import kotlin.concurrent.thread
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers

/**
 * Text or an image shared into the app from another app: the SEND intent opens the share receiver, its list shows the user's
 * channels, and the channel picked keeps the text as its draft and opens over the home screen with it in the chat box; a shared image is uploaded
 * to the server stand-in and waits as the opened chat's attachment; a share of neither gets the app's message.
 */
@RunWith(RobolectricTestRunner::class)
class ShareReceiverTest {

    @Test
    fun sharedTextGoesToThePickedChannel() {
        val app = ApplicationProvider.getApplicationContext<CoyoApplication>()
        val container = app.generatedComponent() as ServiceContainer
        val prefs = container.appPreferences.get()
        // Only the user id and the logged-in flag are set; this test signs no one in at the
        // server.
        prefs.setUserId("me")
        prefs.isLoggedIn = true
        // The cast fails if the container's database is not the app's Room database class.
        val db = container.database.get() as CoyoDatabase
        // Contact, channel and membership rows share the ids "me" and "c1"; the tapped row is
        // expected to be this channel.
        offMain {
            db.contactDao3().upsert(Contact("me", updatedId = 1, displayName = "Ada", displayNameInitials = "A"))
            db.channelDao2().insertAndReturnId(Channel("c1", ChannelType.GROUP, "Team", 5L, 7L, null, listOf("me"), false, false))
            db.channelItemDao().insertAndReturnId(ChannelContact("c1", "me", true, false))
        }

        val intent = Intent(Intent.ACTION_SEND).setClass(app, ShareReceiverActivity::class.java)
            .setType("text/plain").putExtra(Intent.EXTRA_TEXT, "Minutes of today")
        val controller = Robolectric.buildActivity(ShareReceiverActivity::class.java, intent)
        val activity = controller.get()
        // The reference is taken before setup; setup then runs create, start, post-create, resume
        // and makes the activity visible.
        controller.setup()

        val row = await {
            layout(activity.window.decorView)
            // findViewHolderForAdapterPosition gives null until the adapter has data and the list
            // has been laid out, so each poll lays the window out first.
            activity.findViewById<RecyclerView>(R.id.recycler_view)?.findViewHolderForAdapterPosition(0)?.itemView
        }
        row.performClick()

        // The chat opens over the home screen (both started at once).
        val started = List(2) { await { shadowOf(app).nextStartedActivity } }
        // Matched by class-name string; single fails if neither or both intents name the chat.
        val chat = started.single { it.component!!.className == "com.quaranix.messenger.android.feature.channel.GroupChannelActivity" }
        assertEquals(HomeActivity::class.java.name, started.single { it !== chat }.component!!.className)
        assertEquals("c1", chat.getStringExtra("channelId"))
        // Raw SQL read off the main thread; use closes the cursor, and null means no draft row for
        // "c1".
        val draft = offMain {
            db.query("SELECT draft FROM channel_draft WHERE channelId = ?", arrayOf("c1")).use { if (it.moveToFirst()) it.getString(0) else null }
        }
        assertEquals("Minutes of today", draft)
        // The chat that opens has the text in its chat box.
        val screen = Robolectric.buildActivity(GroupChannelActivity::class.java, chat).create().start()
        // takeIf turns a mismatch into null, so await keeps polling until the input shows exactly
        // the shared text.
        await { screen.get().binding.chatBox.binding.messageInput.text.toString().takeIf { it == "Minutes of today" } }
        // Stops and destroys the chat activity before the test ends.
        screen.stop().destroy()
    }

    @Test
    fun aSharedImageIsUploadedAndWaitsInThePickedChannelsChat() {
        val app = ApplicationProvider.getApplicationContext<CoyoApplication>()
        val container = app.generatedComponent() as ServiceContainer
        val ada = backend.server.addUser("ada@example.com", "secret")
        // Here a server user signs in, and their server id is used for the contact, the channel
        // member and the membership row.
        backend.signIn(container, ada)
        val db = container.database.get() as CoyoDatabase
        offMain {
            db.contactDao3().upsert(Contact(ada.id, updatedId = 1, displayName = "Ada", displayNameInitials = "A"))
            db.channelDao2().insertAndReturnId(Channel("c2", ChannelType.GROUP, "Team", 5L, 7L, null, listOf(ada.id), false, false))
            db.channelItemDao().insertAndReturnId(ChannelContact("c2", ada.id, true, false))
        }
        // Another app shares its image as content.
        val photo = Uri.parse("content://gallery.example/images/7")
        // The content resolver returns these three bytes for the URI, and the upload must carry
        // them unchanged.
        shadowOf(app.contentResolver).registerInputStream(photo, ByteArrayInputStream(byteArrayOf(1, 2, 3)))

        val intent = Intent(Intent.ACTION_SEND).setClass(app, ShareReceiverActivity::class.java)
            .setType("image/png").putExtra(Intent.EXTRA_STREAM, photo)
        val controller = Robolectric.buildActivity(ShareReceiverActivity::class.java, intent)
        val activity = controller.get()
        controller.setup()
        await {
            layout(activity.window.decorView)
            activity.findViewById<RecyclerView>(R.id.recycler_view)?.findViewHolderForAdapterPosition(0)?.itemView
        }.performClick()

        // Once uploaded, the image waits in the chat that opens over the home screen.
        val started = List(2) { await { shadowOf(app).nextStartedActivity } }
        // single() fails on none or on more than one upload, and the uploaded bytes must equal the
        // three registered.
        assertEquals(listOf<Byte>(1, 2, 3), backend.server.attachments.uploads.single().bytes.toList())
        val chat = Robolectric.buildActivity(GroupChannelActivity::class.java,
            started.single { it.component!!.className == GroupChannelActivity::class.java.name }).create().start()
        // Polls until the attachment adapter holds exactly one item; a missing adapter or any
        // other count keeps waiting.
        await { chat.get().binding.attachmentList.adapter?.itemCount?.takeIf { it == 1 } }
        chat.stop().destroy()
    }

    @Test
    fun aShareWithNeitherTextNorAFileGetsTheAppsMessage() {
        val app = ApplicationProvider.getApplicationContext<CoyoApplication>()
        (app.generatedComponent() as ServiceContainer).appPreferences.get().isLoggedIn = true
        // The intent has neither EXTRA_TEXT nor EXTRA_STREAM.
        Robolectric.buildActivity(ShareReceiverActivity::class.java,
            Intent(Intent.ACTION_SEND).setClass(app, ShareReceiverActivity::class.java).setType("text/plain")).setup()
        // ShadowToast reports only the latest toast, so a later toast would replace the one
        // checked.
        assertEquals(app.getString(R.string.toast_file_message_restricted), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aMultipleShareWithoutFilesOpensTheScreen() {
        val app = ApplicationProvider.getApplicationContext<CoyoApplication>()
        (app.generatedComponent() as ServiceContainer).appPreferences.get().isLoggedIn = true
        // SEND_MULTIPLE with no stream list still opens the screen, and the URI list must be empty
        // rather than null.
        val activity = Robolectric.buildActivity(ShareReceiverActivity::class.java,
            Intent(Intent.ACTION_SEND_MULTIPLE).setClass(app, ShareReceiverActivity::class.java).setType("image/*")).setup().get()
        assertEquals(emptyList<Any>(), activity.viewModel.uris.value)
    }

    @Test
    fun aClosedShareScreenLeavesNoCallbacksWithTheApplication() {
        val app = ApplicationProvider.getApplicationContext<CoyoApplication>()
        (app.generatedComponent() as ServiceContainer).appPreferences.get().isLoggedIn = true
        val controller = Robolectric.buildActivity(ShareReceiverActivity::class.java, Intent(Intent.ACTION_SEND)
            .setClass(app, ShareReceiverActivity::class.java).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "Hi")).setup()
        // Reads the Application's private callback list by reflection and counts only the
        // ShareActivityCallbacks entries.
        val registered = { ReflectionHelpers.getField<List<Any>>(app, "mActivityLifecycleCallbacks").count { it is ShareActivityCallbacks } }
        // Exactly one registration while the activity lives; after destroy none may remain.
        assertEquals(1, registered())
        // Passes through pause and stop before destroy, the order of a normal finish.
        controller.pause().stop().destroy()
        assertEquals(0, registered())
    }

    /** Room refuses the main thread: the test's own reads and writes run on another. */
    private fun <T> offMain(block: () -> T): T {
        // runCatching stores a success or any thrown Throwable, and join waits for the thread, so
        // result is set before it is read.
        var result: Result<T>? = null
        thread { result = runCatching(block) }.join()
        // getOrThrow rethrows a failure from the worker on the test thread.
        return result!!.getOrThrow()
    }

    private fun layout(view: View) {
        // An exact 1080 by 1920 measure, so the RecyclerView lays out and binds its visible rows.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
    }

    /** Runs the main looper until [value] gives something (the list loads and the click's work runs on other threads). */
    private fun <T> await(value: () -> T?): T {
        // Polls every 25 ms for up to 60 s before failing with an AssertionError.
        val deadline = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            // A non-null value returns at once; null keeps polling.
            value()?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("nothing came within 60 s")
    }

    companion object {
        /** The stand-in that a shared file is uploaded to. */
        private val backend = AppBackend("127.0.25.71")

        @BeforeClass @JvmStatic
        fun startTheServer() = backend.start()

        /**
         * Runs once, after the last test of the class.
         */
        @AfterClass @JvmStatic
        fun stopTheServer() = backend.stop()
    }
}
