package home.contacts

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.contacts.ContactAdapterBase
import app.di.ServiceContainer
import app.model2.Contact
import app.persistence.ContactDao3
import com.quaranix.messenger.android.R
import com.quaranix.messenger.android.feature.contactdetails.ContactDetailsActivity
import com.quaranix.messenger.android.feature.home.HomeActivity
import com.quaranix.messenger.android.io.model.receive.BackendVersion
import dagger.hilt.internal.GeneratedComponentManager
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The home screen's contacts tab lists the stored colleagues, and a row opens the colleague's profile; without the
 * permission to see other users' profiles a row gives the app's message instead.
 */
@RunWith(RobolectricTestRunner::class)
class HomeContactsTest {

    @Test
    fun theDirectoryListsTheColleaguesAndOpensAProfile() {
        val (home, list) = openDirectory(setOf("ACCESS_COLLEAGUE_LIST", "ACCESS_NOTIFICATIONS", "ACCESS_OTHER_USER_PROFILE"))
        // The directory lists the signed-in user too.
        assertEquals(listOf("ada", "carl"), (list.adapter as ContactAdapterBase).currentList!!.snapshot().map { it.contact.id })

        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val started = await { shadowOf(home).nextStartedActivity }
        assertEquals(ContactDetailsActivity::class.java.name, started.component!!.className)
        assertEquals("carl", started.getStringExtra("contactId"))
    }

    @Test
    fun aColleagueWhoseProfileTheUserMayNotSeeGivesTheMessage() {
        val (home, list) = openDirectory(setOf("ACCESS_COLLEAGUE_LIST", "ACCESS_NOTIFICATIONS"))
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(home.getString(R.string.generic_something_went_wrong), ShadowToast.getTextOfLatestToast())
        assertNull(generateSequence { shadowOf(home).nextStartedActivity }
            .firstOrNull { it.component?.className == ContactDetailsActivity::class.java.name })
    }

    /** Signs "ada" in with [permissions], stores her and a colleague, opens the home screen and lays out its contacts tab's list once both show. */
    private fun openDirectory(permissions: Set<String>): Pair<HomeActivity, RecyclerView> {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val container = (app as GeneratedComponentManager<*>).generatedComponent() as ServiceContainer
        val prefs = container.appPreferences.get()
        prefs.setUserId("ada")
        // The tab shows for users who may see the colleague list and notifications (backend 28.1 on).
        prefs.setBackendVersion(BackendVersion(40))
        prefs.preferences.getStringSet("global_permissions", emptySet()).set(permissions)
        // The personalized dashboard heads the tabs (the feeds tab stands in its place otherwise).
        prefs.preferences.getBoolean("personalized_dashboard", false).set(true)
        val ada = Contact("ada", firstName = "Ada", lastName = "Byron", displayName = "Ada Byron", active = true, displayNameInitials = "AB")
        val carl = Contact("carl", firstName = "Carl", lastName = "Gauss", displayName = "Carl Gauss", active = true, displayNameInitials = "CG")
        Executors.newSingleThreadExecutor().submit { (container.contactDao3.get() as ContactDao3).insertAll(listOf(ada, carl)) }.get()

        val home = Robolectric.buildActivity(HomeActivity::class.java).create().start().get()
        val fragment = home.supportFragmentManager.findFragmentByTag("tag_contacts_fragment") as HomeContactsFragment
        val list = fragment.binding.itemList
        val adapter = list.adapter as ContactAdapterBase
        await { adapter.currentList?.snapshot()?.map { it.contact.id }?.takeIf { it.size == 2 } }
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        return home to list
    }

    /** Runs the main looper until [value] gives something (pages are fetched on the database executor). */
    private fun <T> await(value: () -> T?): T {
        val deadline = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("nothing came within 60 s")
    }
}
