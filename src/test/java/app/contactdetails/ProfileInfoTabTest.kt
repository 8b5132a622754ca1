package app.contactdetails

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.test.core.app.ApplicationProvider
import app.di.ServiceContainer
import app.timeline.AppBackend
import com.quaranix.messenger.android.R
import com.quaranix.messenger.android.feature.contactdetails.ContactDetailsActivity
import com.quaranix.messenger.android.feature.home.news.NewsFeedsFragment
import com.quaranix.messenger.android.io.model.receive.BackendVersion
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import dagger.hilt.internal.GeneratedComponentManager
import java.util.concurrent.ConcurrentHashMap
import kotlin.concurrent.thread
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A profile shows the user's feed (its timeline and info tabs); the info tab lists the profile's fields, as the server
 * defines them, with the user's values at the server (a text field its text, no switch under a field that is none),
 * and a valid phone number becomes one of the numbers the profile's call action offers. The own profile's info tab,
 * whose contact is the stored one, lists them too; its edit control makes them editable, its check sends them to the
 * server, and a field that shows an error keeps the check from sending anything.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileInfoTabTest {

    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val container = (app as GeneratedComponentManager<*>).generatedComponent() as ServiceContainer
    private val ada = backend.server.addUser("ada@example.com", "secret")
    private val bob = backend.server.addUser("bob@example.com", "secret")

    /** Signs ada in and loads the settings (the field groups) as the login does. */
    private fun signIn() {
        // The profile's field groups at the server.
        backend.server.profileGroups.addAllAbsent(listOf("contact", "work"))
        backend.server.profileFields["contact"] = listOf("phone" to "PHONE", "mobile" to "PHONE")
        backend.server.profileFields["work"] = listOf("jobTitle" to "TEXT", "location" to "TEXT")
        val prefs = backend.signIn(container, ada)
        prefs.setBackendVersion(BackendVersion(40))
        prefs.preferences.getStringSet("global_permissions", emptySet()).set(setOf("ACCESS_OTHER_USER_PROFILE"))
        container.onboardScope.get().refresh()
        await { prefs.profileFields.takeIf { "jobTitle" in it } }
    }

    /** Opens the profile [id] and its info tab. */
    private fun openInfoTab(id: String): Pair<ContactDetailsActivity, ContactDetailsFragment> {
        val intent = Intent(app, ContactDetailsActivity::class.java).putExtra("contactId", id)
        val profile = Robolectric.buildActivity(ContactDetailsActivity::class.java, intent).create().start().visible().get()
        val feeds = await {
            all(profile.supportFragmentManager).filterIsInstance<NewsFeedsFragment>()
                .firstOrNull { it.view != null && it.feedsTabAdapter.apps.isNotEmpty() }
        }
        assertEquals(listOf("timeline", "user_profile"), feeds.feedsTabAdapter.apps.map { it.key })

        feeds.binding.tabLayout.getTabAt(1)!!.select()
        return profile to await {
            layout(profile.window.decorView)
            all(profile.supportFragmentManager).filterIsInstance<ContactDetailsFragment>()
                .firstOrNull { it.view != null && it.valueViews.isNotEmpty() }
        }
    }

    private fun ContactDetailsFragment.shown(key: String) = valueViews.getValue(key).inputLayout.editText!!.text.toString()

    /** Whether the field [key]'s row is on the screen (it, its section and the tab shown). */
    private fun ContactDetailsFragment.rowShows(key: String) = valueViews.getValue(key).root.isShown

    @Test
    fun theProfilesInfoTabShowsItsFieldsAndPhoneNumbers() {
        backend.server.profiles[bob.id] = ConcurrentHashMap(mapOf("phone" to "+49 30 1234 5678", "mobile" to "12",
            "jobTitle" to "Crane operator", "location" to "Berlin"))
        signIn()
        val (profile, info) = openInfoTab(bob.id)

        await { info.shown("phone").takeIf { it.isNotEmpty() } }
        assertEquals("+49 30 1234 5678", info.shown("phone"))
        // A mobile number too short to dial is shown but offered to no call.
        assertEquals("12", info.shown("mobile"))
        assertEquals(listOf("Crane operator", "Berlin"), listOf(info.shown("jobTitle"), info.shown("location")))
        assertEquals(listOf(true, true, true, true), listOf("phone", "mobile", "jobTitle", "location").map { info.rowShows(it) })
        assertEquals(setOf(View.GONE), info.valueViews.values.map { it.switchView.visibility }.toSet())
        assertEquals(listOf("+49 30 1234 5678"), profile.viewModel.phoneNumbers)
        // A colleague with a number can be called.
        assertEquals(View.VISIBLE, profile.binding.clearUserEmail.visibility)
    }

    /** Signs ada in with her [profile] at the server and opens her own profile's info tab. */
    private fun openOwnInfoTab(profile: Map<String, String>): Pair<ContactDetailsActivity, ContactDetailsFragment> {
        backend.server.profiles[ada.id] = ConcurrentHashMap(profile)
        signIn()
        // The login stores the signed-in user's contact (/web/users/me).
        thread { interactor.ContactsInteractor(container.coyoApiProvider.get() as CoyoApiInterface, container.appPreferences.get(),
            container.attachmentManagerProvider.get(), container.contactDaoProvider.get(), container.createPostRepository())
            .loadCurrentContact().blockingGet() }.join()
        return openInfoTab(ada.id)
    }

    /** Taps the own profile's edit control in its toolbar, which turns into the check that saves. */
    private fun tapEditOrCheck(profile: ContactDetailsActivity) {
        await { profile.binding.toolbar.menu.findItem(R.id.follow_user)?.takeIf { it.isVisible } }
        profile.binding.toolbar.menu.performIdentifierAction(R.id.follow_user, 0)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theOwnProfilesInfoTabShowsAndSavesItsFields() {
        openOwnInfoTab(mapOf("location" to "Berlin"))
        // Opened again, the profile lists them at once (the tabs are known): its contact comes after.
        val (profile, info) = openInfoTab(ada.id)

        await { info.valueViews["location"]?.inputLayout?.editText?.text?.toString()?.takeIf { it.isNotEmpty() } }
        assertEquals("Berlin", info.shown("location"))
        assertEquals(listOf(true, false), listOf(info.rowShows("location"), info.rowShows("mobile")))

        // Ada edits her location and saves it: the server holds it, and her profile, opened again, shows it.
        tapEditOrCheck(profile)
        val location = info.valueViews.getValue("location").inputLayout.editText!!
        assertTrue(location.isEnabled)
        location.setText("Hamburg")
        info.valueViews.getValue("mobile").inputLayout.editText!!.setText("+49 170 1234567")
        tapEditOrCheck(profile)
        await { backend.server.profiles[ada.id]?.get("location")?.takeIf { it == "Hamburg" } }
        // The mobile number, empty before, shows once saved.
        await { info.takeIf { it.shown("mobile") == "+49 170 1234567" && it.rowShows("mobile") } }
        val (_, reopened) = openInfoTab(ada.id)
        await { reopened.takeIf { it.shown("location") == "Hamburg" && it.rowShows("location") } }
    }

    @Test
    fun aPhoneThatIsNoNumberShowsItsErrorAndTheCheckSendsNothing() {
        val (profile, info) = openOwnInfoTab(mapOf("location" to "Berlin"))
        await { info.valueViews["location"]?.inputLayout?.editText?.text?.toString()?.takeIf { it.isNotEmpty() } }

        tapEditOrCheck(profile)
        val phone = info.valueViews.getValue("phone").inputLayout
        phone.editText!!.setText("abc")
        assertEquals(app.getString(R.string.contacts_enter_phone), phone.error?.toString())
        tapEditOrCheck(profile)
        repeat(40) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) }
        assertEquals(mapOf("location" to "Berlin"), backend.server.profiles[ada.id])
        assertEquals(true, profile.viewModel.isEditMode.value)
    }

    private fun all(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    /** Lays the screen out at a phone's size (the pager creates its pages on layout). */
    private fun layout(view: View) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
    }

    /** Runs the main looper until [value] gives something (the contact loads on another thread). */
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
        val backend = AppBackend("127.0.18.44")

        @BeforeClass @JvmStatic
        fun startTheServer() = backend.start()

        @AfterClass @JvmStatic
        fun stopTheServer() = backend.stop()
    }
}
