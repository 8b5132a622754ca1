package app.share

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.di.ServiceContainer
import app.model2.Channel
import app.model2.ChannelContact
import app.model2.Contact
import com.quaranix.messenger.android.CoyoApplication
import com.quaranix.messenger.android.R
import com.quaranix.messenger.android.feature.home.HomeActivity
import com.quaranix.messenger.android.feature.sharereceiver.ShareReceiverActivity
import com.quaranix.messenger.android.io.persistence.CoyoDatabase
import com.quaranix.messenger.android.io.persistence.data.ChannelType
import kotlin.concurrent.thread
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Text shared into the app from another app: the SEND intent opens the share receiver, its list shows the user's
 * channels, and the channel picked keeps the text as its draft and opens over the home screen.
 */
@RunWith(RobolectricTestRunner::class)
class ShareReceiverTest {

    @Test
    fun sharedTextGoesToThePickedChannel() {
        val app = ApplicationProvider.getApplicationContext<CoyoApplication>()
        val container = app.generatedComponent() as ServiceContainer
        val prefs = container.appPreferences.get()
        prefs.setUserId("me")
        prefs.isLoggedIn = true
        val db = container.database.get() as CoyoDatabase
        offMain {
            db.contactDao3().upsert(Contact("me", updatedId = 1, displayName = "Ada", displayNameInitials = "A"))
            db.channelDao2().insertAndReturnId(Channel("c1", ChannelType.GROUP, "Team", 5L, 7L, null, listOf("me"), false, false))
            db.channelItemDao().insertAndReturnId(ChannelContact("c1", "me", true, false))
        }

        val intent = Intent(Intent.ACTION_SEND).setClass(app, ShareReceiverActivity::class.java)
            .setType("text/plain").putExtra(Intent.EXTRA_TEXT, "Minutes of today")
        val controller = Robolectric.buildActivity(ShareReceiverActivity::class.java, intent)
        val activity = controller.get()
        controller.setup()

        val row = await {
            layout(activity.window.decorView)
            activity.findViewById<RecyclerView>(R.id.recycler_view)?.findViewHolderForAdapterPosition(0)?.itemView
        }
        row.performClick()

        // The chat opens over the home screen (both started at once).
        val started = List(2) { await { shadowOf(app).nextStartedActivity } }
        val chat = started.single { it.component!!.className == "com.quaranix.messenger.android.feature.channel.GroupChannelActivity" }
        assertEquals(HomeActivity::class.java.name, started.single { it !== chat }.component!!.className)
        assertEquals("c1", chat.getStringExtra("channelId"))
        val draft = offMain {
            db.query("SELECT draft FROM channel_draft WHERE channelId = ?", arrayOf("c1")).use { if (it.moveToFirst()) it.getString(0) else null }
        }
        assertEquals("Minutes of today", draft)
    }

    /** Room refuses the main thread: the test's own reads and writes run on another. */
    private fun <T> offMain(block: () -> T): T {
        var result: Result<T>? = null
        thread { result = runCatching(block) }.join()
        return result!!.getOrThrow()
    }

    private fun layout(view: View) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
    }

    /** Runs the main looper until [value] gives something (the list loads and the click's work runs on other threads). */
    private fun <T> await(value: () -> T?): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("nothing came within 5 s")
    }
}
