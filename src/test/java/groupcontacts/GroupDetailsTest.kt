/*
 * Opens the group details activity with Robolectric against a BackendServer served over HTTPS on
 * DOMAIN, port 443, and checks what the screen shows and does. Once per class, the companion
 * writes the server's trust store to a temporary file and points the JVM's trust-store properties
 * at it. It also removes the Conscrypt provider and resets OkHttp's platform so that the app's
 * client takes that trust manager, and stopTheServer undoes all three. signIn runs before each
 * test and writes login state into the app's own preferences, reached through its Hilt component.
 * Each test adds a channel at the server, launches the activity with the channel's id, and waits
 * until both members are listed before acting.
 */
package groupcontacts

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import app.callbacks.ChannelMemberOrPageViewHolder
import app.databinding.LabeledTextBinding
import app.databinding.channelGroupDetailsActivityMembersTitle
import app.databinding.channelGroupDetailsActivityTextInput
import app.databinding.recyclerView
import app.di.ServiceContainer
import app.model2.Contact
import com.quaranix.messenger.android.R
import com.quaranix.messenger.android.feature.channel.details.group.ChannelGroupDetailsActivity
import com.quaranix.messenger.android.feature.channel.details.group.ManageGroupChannelContactsActivity
import dagger.hilt.internal.GeneratedComponentManager
import java.io.File
import java.net.InetAddress
import java.security.Provider
import java.security.Security
import okhttp3.internal.platform.Platform
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode
import org.robolectric.fakes.RoboMenu
import server.BackendServer

/**
 * The group details screen against the server stand-in, opened as the group chat's menu opens it (the channel's
 * id in the intent): it loads the channel and shows its name and its members; a member's sheet lets the admin make them an admin.
 */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class GroupDetailsTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * The app's generated component, cast to ServiceContainer, gives the same preference and DAO
     * instances that the activities use.
     */
    private val container = (app as GeneratedComponentManager<*>).generatedComponent() as ServiceContainer
    /**
     * These run for every test instance, so each test adds fresh users to the class-wide server.
     */
    private val ada = backend.addUser("ada@example.com", "secret")
    private val bob = backend.addUser("bob@example.com", "secret")

    @Before
    fun signIn() {
        val prefs = container.appPreferences.get()
        prefs.setDomain(DOMAIN)
        prefs.preferences.getString("api_context", "web").set("api")
        // The server issues the token directly, which skips the login flow.
        prefs.setAccessToken(backend.issueAccessToken(ada))
        prefs.setUserId(ada.id)
        prefs.setLoggedIn(true)
    }

    @Test
    fun theGroupsNameAndMembersShow() {
        // The first user id passed becomes the channel's admin, with bob as the other member.
        val team = backend.channels.add("Team", ada.id, listOf(bob.id))
        val intent = Intent(app, ChannelGroupDetailsActivity::class.java).putExtra("channelId", team.id)
        val activity = Robolectric.buildActivity(ChannelGroupDetailsActivity::class.java, intent).setup().get()

        // The failure message includes the view model's last error event, so a failed load shows
        // why.
        await({ "members listed: ${activity.membersAdapter.itemCount}, error ${activity.viewModel.errorEvents.value}" }) {
            activity.membersAdapter.itemCount == 2
        }
        assertEquals("Team", activity.binding.channelGroupDetailsActivityTextInput.text.toString())
        // The members title only has to contain the count, not match an exact string.
        assertTrue(activity.binding.channelGroupDetailsActivityMembersTitle.text.contains("2"))
    }

    @Test
    fun anAdminMakesAMemberAnAdminFromTheirSheet() {
        val team = backend.channels.add("Team", ada.id, listOf(bob.id))
        val intent = Intent(app, ChannelGroupDetailsActivity::class.java).putExtra("channelId", team.id)
        val activity = Robolectric.buildActivity(ChannelGroupDetailsActivity::class.java, intent).setup().get()
        await({ "members listed: ${activity.membersAdapter.itemCount}" }) { activity.membersAdapter.itemCount == 2 }

        // Bob's row opens his sheet, whose promote entry the admin picks.
        val list = activity.binding.recyclerView
        // A RecyclerView creates its row views only after it is measured and laid out; without
        // this, findViewHolderForAdapterPosition returns null.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        // Bob's row is found by his id, because the test does not rely on the member order.
        list.findViewHolderForAdapterPosition(activity.membersAdapter.currentList!!.indexOfFirst { it.member.id == bob.id })!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The cast fails the test if no fragment carries that tag or if it is not a dialog.
        val sheet = activity.supportFragmentManager.findFragmentByTag("ChannelContactBottomSheet") as DialogFragment
        // The sheet's labels are translations, which come from an IO coroutine.
        val promote = { sheet.dialog!!.window!!.decorView.withText(activity.getString(R.string.make_administrator)) }
        // Polls until the entry appears, because its text is only set once the translations
        // arrive.
        await({ "the sheet's promote entry" }) { promote() != null }
        promote()!!.performClick()

        // team is the server's own channel object, so this waits for the promote request to update
        // it.
        await({ "admins at the server: ${team.admins}" }) { bob.id in team.admins }
    }

    @Test
    fun theUsersOwnRowSaysYouWhereTheyAreNoAdmin() {
        // Bob creates the channel here, so the signed-in user is a member but not an admin.
        val team = backend.channels.add("Team", bob.id, listOf(ada.id))
        val intent = Intent(app, ChannelGroupDetailsActivity::class.java).putExtra("channelId", team.id)
        val activity = Robolectric.buildActivity(ChannelGroupDetailsActivity::class.java, intent).setup().get()
        await({ "members listed: ${activity.membersAdapter.itemCount}" }) { activity.membersAdapter.itemCount == 2 }

        val list = activity.binding.recyclerView
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        val own = list.findViewHolderForAdapterPosition(activity.membersAdapter.currentList!!.indexOfFirst { it.member.id == ada.id })
        // The user's own row has the LabeledTextBinding layout, and its label must read the app's
        // "you" string.
        assertEquals(activity.getString(R.string.you), ((own as ChannelMemberOrPageViewHolder).binding as LabeledTextBinding).label.text.toString())
    }

    @Test
    fun anAdminOpensTheMembersEditorFromTheMenu() {
        val team = backend.channels.add("Team", ada.id, listOf(bob.id))
        val intent = Intent(app, ChannelGroupDetailsActivity::class.java).putExtra("channelId", team.id)
        val activity = Robolectric.buildActivity(ChannelGroupDetailsActivity::class.java, intent).setup().get()
        await({ "members listed: ${activity.membersAdapter.itemCount}" }) { activity.membersAdapter.itemCount == 2 }

        // The details' menu (channel_group_details_main) holds the admin's edit entry, which opens the editor with the other members.
        val menu = RoboMenu(activity)
        activity.onCreateOptionsMenu(menu)
        // onPrepareOptionsMenu must return true, or the menu would not be shown.
        assertTrue(activity.onPrepareOptionsMenu(menu))
        activity.onOptionsItemSelected(menu.findItem(R.id.menu_edit))
        val editor = shadowOf(activity).nextStartedActivity
        assertEquals(ManageGroupChannelContactsActivity::class.java.name, editor.component?.className)
        // The editor gets only bob; the signed-in user is left out of the contacts extra.
        assertEquals(listOf(bob.id), editor.getParcelableArrayListExtra<Contact>("contacts")!!.map { it.id })
    }

    /**
     * Depth-first search that returns the first visible TextView whose text matches exactly.
     * Visibility is checked only on TextViews, so the children of a hidden group are still
     * searched.
     */
    private fun View.withText(text: String): View? = if (this is TextView && this.text.toString() == text && visibility == View.VISIBLE) this
        else (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).withText(text) } }

    /**
     * Idles the main looper, then checks done, every 25 ms for up to 60 seconds. what is only
     * built when the wait fails.
     */
    private fun await(what: () -> String, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
        throw AssertionError("not within 60 s: " + what())
    }

    companion object {
        /**
         * The domain is an IP literal, so the app's https URLs reach the server without any DNS
         * setup.
         */
        const val DOMAIN = "127.0.15.71"
        private val TRUST_SETTINGS = listOf("javax.net.ssl.trustStore", "javax.net.ssl.trustStorePassword", "javax.net.ssl.trustStoreType")
        /**
         * A var so that stopTheServer can replace the server.
         */
        private var backend = BackendServer(DOMAIN)
        private var savedSettings: List<String?> = emptyList()
        private var conscrypt: Provider? = null

        @BeforeClass
        @JvmStatic
        fun startTheServer() {
            // The temporary file is removed when the JVM exits.
            val store = File.createTempFile("backend-trust", ".p12").apply { deleteOnExit() }
            backend.writeTrustStore(store)
            // Saves the earlier values, with null where a property was unset, so stopTheServer can
            // put back exactly what was there.
            savedSettings = TRUST_SETTINGS.map { System.getProperty(it) }
            System.setProperty("javax.net.ssl.trustStore", store.path)
            System.setProperty("javax.net.ssl.trustStorePassword", "changeit")
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
            // Takes Conscrypt out and resets OkHttp's platform, so OkHttp looks for its platform
            // again and takes the JVM's trust manager.
            conscrypt = Security.getProviders().firstOrNull { it.name == "Conscrypt" }
            conscrypt?.let { Security.removeProvider(it.name) }
            Platform.resetForTests()
            // Started last, so the trust settings are already in place before the server and the
            // app's client meet.
            backend.start(443, InetAddress.getByName(DOMAIN))
        }

        @AfterClass
        @JvmStatic
        fun stopTheServer() {
            backend.shutdown()
            // A rerun of the class (surefire reruns a failed test) starts a new stand-in: a stopped one can't start again.
            backend = BackendServer(DOMAIN)
            // A null saved value clears the property instead of setting it.
            TRUST_SETTINGS.zip(savedSettings).forEach { (key, value) ->
                if (value == null) System.clearProperty(key) else System.setProperty(key, value)
            }
            // Puts Conscrypt back at the first position and resets OkHttp again, so later test
            // classes find the platform they used before.
            conscrypt?.let { Security.insertProviderAt(it, 1) }
            Platform.resetForTests()
        }
    }
}
