package groupcontacts

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.lifecycle.ViewModelProvider
import app.channel.details.ChannelEditViewModel
import app.contacts.ContactAdapterBase
import app.di.ServiceContainer
import app.model2.Channel
import app.model2.Contact
import app.persistence.ContactDao3
import com.quaranix.messenger.android.R
import com.quaranix.messenger.android.feature.channel.details.group.ManageGroupChannelContactsActivity
import com.quaranix.messenger.android.feature.createchannel.group.CreateGroupChannelActivity
import com.quaranix.messenger.android.feature.createchannel.groupname.GroupNameActivity
import databinding.ActivityGroupNameBinding
import com.quaranix.messenger.android.io.persistence.data.ChannelType
import contactlist.ContactsFragment
import dagger.hilt.internal.GeneratedComponentManager
import java.io.File
import java.net.InetAddress
import java.security.Provider
import java.security.Security
import java.util.concurrent.Executors
import okhttp3.internal.platform.Platform
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.ConscryptMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.BackendServer

/**
 * Group channels against the server stand-in: the contacts picked in a new group's picker go on to the group-name
 * screen, which creates the group with them and opens its chat (a blank name gets the app's message instead); the manage-members screen,
 * opened as the group details screen opens it (the channel and its members but the user in the intent), makes a
 * contact picked and confirmed a member of the channel, and closes.
 */
@RunWith(RobolectricTestRunner::class)
// Without Conscrypt the app's OkHttp client takes the JVM's trust manager, which reads the trust-store setting.
@ConscryptMode(ConscryptMode.Mode.OFF)
class GroupChannelTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val container = (app as GeneratedComponentManager<*>).generatedComponent() as ServiceContainer
    private val ada = backend.addUser("ada@example.com", "secret")
    private val bob = backend.addUser("bob@example.com", "secret")
    private val carl = backend.addUser("carl@example.com", "secret")

    /** What login stores: the domain, the API context, the token and the user. */
    @Before
    fun signIn() {
        val prefs = container.appPreferences.get()
        prefs.setDomain(DOMAIN)
        prefs.preferences.getString("api_context", "web").set("api")
        prefs.setAccessToken(backend.issueAccessToken(ada))
        prefs.setUserId(ada.id)
        prefs.setLoggedIn(true)
    }

    @Test
    fun aGroupIsCreatedWithThePickedContacts() {
        Executors.newSingleThreadExecutor().submit { (container.contactDao3.get() as ContactDao3).insertAll(listOf(
            Contact(bob.id, firstName = "Bob", lastName = "Baker", displayName = "Bob Baker", active = true, displayNameInitials = "BB"),
            Contact(carl.id, firstName = "Carl", lastName = "Gauss", displayName = "Carl Gauss", active = true, displayNameInitials = "CG"))) }.get()
        // The new group's contact picker: both contacts picked, then on to the group's name.
        val picker = Robolectric.buildActivity(CreateGroupChannelActivity::class.java).setup().get()
        val fragment = picker.contactsFragment as ContactsFragment
        val list = fragment.binding.contactsList
        await({ "two contacts listed, not ${list.adapter!!.itemCount}" }) { list.adapter!!.itemCount == 2 }
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        (0..1).forEach { list.findViewHolderForAdapterPosition(it)!!.itemView.performClick(); shadowOf(Looper.getMainLooper()).idle() }
        fragment.binding.confirmButton.performClick()
        val intent = shadowOf(picker).nextStartedActivity
        assertEquals(GroupNameActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(GroupNameActivity::class.java, intent).setup().get()
        val binding = activity.bindingDelegate.getValue(activity, GroupNameActivity.bindingProperties[0]) as ActivityGroupNameBinding
        binding.input.setText("Lunch")
        binding.fab.performClick()

        // The chat of the new group opens.
        var started: Intent? = null
        await({ "the chat opened" }) { shadowOf(activity).nextStartedActivity?.also { started = it } != null }
        val lunch = backend.channels.channels.single { it.name == "Lunch" }
        assertEquals(setOf(ada.id, bob.id, carl.id), lunch.memberIds.toSet())
        assertEquals(setOf(ada.id), lunch.admins)
        assertEquals("com.quaranix.messenger.android.feature.channel.GroupChannelActivity", started!!.component!!.className)
        assertEquals(lunch.id, started!!.getStringExtra("channelId"))
    }

    @Test
    fun aBlankGroupNameIsRefusedWithTheAppsMessage() {
        val intent = Intent(app, GroupNameActivity::class.java)
            .putParcelableArrayListExtra("contacts", arrayListOf(Contact(bob.id, displayName = "Bob Baker", displayNameInitials = "BB")))
        val activity = Robolectric.buildActivity(GroupNameActivity::class.java, intent).setup().get()
        val binding = activity.bindingDelegate.getValue(activity, GroupNameActivity.bindingProperties[0]) as ActivityGroupNameBinding
        binding.input.setText("   ")
        binding.fab.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(activity.getString(R.string.error_incorrect_group_name), ShadowToast.getTextOfLatestToast())
        assertEquals(null, shadowOf(activity).nextStartedActivity)
        assertEquals(0, backend.channels.channels.count { it.name.isBlank() })
    }

    @Test
    fun aPickedContactIsAddedToTheGroup() {
        val team = backend.channels.add("Team", ada.id, listOf(bob.id))
        val bobContact = Contact(bob.id, firstName = "Bob", lastName = "Baker", displayName = "Bob Baker", active = true, displayNameInitials = "BB")
        val carlContact = Contact(carl.id, firstName = "Carl", lastName = "Gauss", displayName = "Carl Gauss", active = true, displayNameInitials = "CG")
        // The app's database refuses the main thread.
        Executors.newSingleThreadExecutor().submit { (container.contactDao3.get() as ContactDao3).insertAll(listOf(bobContact, carlContact)) }.get()

        val channel = Channel(team.id, ChannelType.GROUP, "Team", 1L, 1L, null, listOf(ada.id), false, false)
        val intent = Intent(app, ManageGroupChannelContactsActivity::class.java)
            .putExtra("channel", channel)
            .putParcelableArrayListExtra("contacts", arrayListOf(bobContact))
        val activity = Robolectric.buildActivity(ManageGroupChannelContactsActivity::class.java, intent).setup().get()
        val fragment = activity.contactsFragment as ContactsFragment
        assertEquals("Manage members", fragment.binding.toolbarWithSearch.searchBinding.searchToolbar.title)
        val list = fragment.binding.contactsList
        val adapter = list.adapter as ContactAdapterBase
        await({ "two contacts listed, not ${adapter.itemCount}" }) { adapter.itemCount == 2 }
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        val carlRow = adapter.currentList!!.snapshot().indexOfFirst { it.contact.id == carl.id }
        list.findViewHolderForAdapterPosition(carlRow)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        fragment.binding.confirmButton.performClick()

        await({ "the screen closed, error " + ViewModelProvider(activity)[ChannelEditViewModel::class.java].errorEvents.value }) { activity.isFinishing }
        assertEquals(listOf(ada.id, bob.id, carl.id), team.memberIds.toList())
        assertEquals("Team", team.name)
    }

    /** Runs the main looper until [done] (pages load on the database executor, the request on the network's). */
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
        // The app builds https URLs on the default port from the domain: the stand-in listens on this
        // address's 443, and the run trusts its certificate through the JVM's trust-store setting, set
        // before the app starts (its client is built then).
        const val DOMAIN = "127.0.0.46"
        private val TRUST_SETTINGS = listOf("javax.net.ssl.trustStore", "javax.net.ssl.trustStorePassword", "javax.net.ssl.trustStoreType")
        private var backend = BackendServer(DOMAIN)
        private var savedSettings: List<String?> = emptyList()
        private var conscrypt: Provider? = null

        @BeforeClass
        @JvmStatic
        fun startTheServer() {
            val store = File.createTempFile("backend-trust", ".p12").apply { deleteOnExit() }
            backend.writeTrustStore(store)
            savedSettings = TRUST_SETTINGS.map { System.getProperty(it) }
            System.setProperty("javax.net.ssl.trustStore", store.path)
            System.setProperty("javax.net.ssl.trustStorePassword", "changeit")
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
            // Conscrypt stays installed from the run's earlier tests, and OkHttp keeps the platform it found
            // then: without it, OkHttp looks again and takes the JVM's trust manager.
            conscrypt = Security.getProviders().firstOrNull { it.name == "Conscrypt" }
            conscrypt?.let { Security.removeProvider(it.name) }
            Platform.resetForTests()
            backend.start(443, InetAddress.getByName(DOMAIN))
        }

        @AfterClass
        @JvmStatic
        fun stopTheServer() {
            backend.shutdown()
            // A rerun of the class (surefire reruns a failed test) starts a new stand-in: a stopped one can't start again.
            backend = BackendServer(DOMAIN)
            TRUST_SETTINGS.zip(savedSettings).forEach { (key, value) ->
                if (value == null) System.clearProperty(key) else System.setProperty(key, value)
            }
            conscrypt?.let { Security.insertProviderAt(it, 1) }
            Platform.resetForTests()
        }
    }
}
