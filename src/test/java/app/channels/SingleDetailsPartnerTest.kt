/*
 * Runs against a local test server started once for the class. It creates two users, signs the
 * first in with messaging and profile permissions, adds a SINGLE channel between them and opens
 * the details screen with that channel's id. When the details view model lists the partner, the
 * test lays out the list, taps that row and checks that the next started activity is the contact
 * screen for the partner. await pumps the main looper because loading runs off the main thread.
 */
package app.channels

import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.di.ServiceContainer
import app.timeline.AppBackend
import com.quaranix.messenger.android.CoyoApplication
import com.quaranix.messenger.android.feature.channel.details.single.ChannelSingleDetailsActivity
import com.quaranix.messenger.android.feature.contactdetails.ContactDetailsActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A 1:1 chat's details, opened as the chat's menu opens them (the channel's id in the intent), against the
 * server stand-in: the partner's row opens the partner's profile (their member sheet hands a 1:1 chat's
 * partner straight on to the profile).
 */
@RunWith(RobolectricTestRunner::class)
class SingleDetailsPartnerTest {

    private val app = ApplicationProvider.getApplicationContext<CoyoApplication>()
    private val c = app.generatedComponent() as ServiceContainer

    @Test
    fun thePartnersRowOpensTheirProfile() {
        val ada = backend.server.addUser("ada@example.com", "secret")
        val bob = backend.server.addUser("bob@example.com", "secret")
        // The permissions are granted on the server and also written into the stored preference
        // set, so both sources the app may read agree.
        backend.server.globalPermissions[ada.id] = listOf("USE_MESSAGING", "ACCESS_OTHER_USER_PROFILE")
        val prefs = backend.signIn(c, ada)
        prefs.preferences.getStringSet("global_permissions", emptySet()).set(setOf("USE_MESSAGING", "ACCESS_OTHER_USER_PROFILE"))
        // The empty name and the SINGLE type make this a 1:1 channel.
        val chat = backend.server.channels.add("", ada.id, listOf(bob.id), "SINGLE")
        val intent = Intent(app, ChannelSingleDetailsActivity::class.java).putExtra("channelId", chat.id).putExtra("recreateHomeActivity", false)
        val details = Robolectric.buildActivity(ChannelSingleDetailsActivity::class.java, intent).setup().get()

        val list = details.findViewById<androidx.recyclerview.widget.RecyclerView>(com.quaranix.messenger.android.R.id.toolbar_recycler_view)!!
        // indexOfFirst gives -1 until the partner is listed, and takeIf turns that into null so
        // await keeps polling.
        val row = await { details.getDetailsViewModel().currentList?.indexOfFirst { it.member.id == bob.id }?.takeIf { it >= 0 } }
        // A RecyclerView creates no view holders until it is measured and laid out, and
        // findViewHolderForAdapterPosition would return null without this.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(row)!!.itemView.performClick()

        val profile = await { shadowOf(details).nextStartedActivity }
        assertEquals(ContactDetailsActivity::class.java.name, profile.component!!.className)
        assertEquals(bob.id, profile.getStringExtra("contactId"))
    }

    /**
     * Polls for up to 60 seconds, pumping the main looper and sleeping 25 ms between tries. It
     * returns the first non-null result, and a timeout fails the test.
     */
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
        /**
         * One server serves every test in the class, started before them and stopped after them,
         * on an address that differs from the other test classes' servers.
         */
        val backend = AppBackend("127.0.17.141")

        @BeforeClass @JvmStatic
        fun startTheServer() = backend.start()

        @AfterClass @JvmStatic
        fun stopTheServer() = backend.stop()
    }
}
