/*
 * Both tests build the create-group screen with Robolectric and reach its contacts fragment
 * through view binding. The first test inserts two contacts through the app's DAO before the
 * screen starts and waits for the paged list to show them. It then picks the first row, confirms,
 * and reads the intent that was started for a result. The second test only opens the toolbar's
 * search view.
 */
package contactlist

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.persistence.ContactDao3
import app.contacts.ContactAdapterBase
import app.di.ServiceContainer
import app.model2.Contact
import com.quaranix.messenger.android.feature.createchannel.group.CreateGroupChannelActivity
import com.quaranix.messenger.android.feature.createchannel.groupname.GroupNameActivity
import dagger.hilt.internal.GeneratedComponentManager
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The create-group screen lists the stored contacts; the contact picked goes on to the group-name screen. */
@RunWith(RobolectricTestRunner::class)
class ContactPickerTest {

    @Test
    fun thePickerListsTheStoredContactsAndHandsOnThePick() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The application's Hilt component is the app's service container, which hands out the
        // contact DAO.
        val container = (app as GeneratedComponentManager<*>).generatedComponent() as ServiceContainer
        val ada = Contact("ada", firstName = "Ada", lastName = "Byron", displayName = "Ada Byron", active = true, displayNameInitials = "AB")
        val carl = Contact("carl", firstName = "Carl", lastName = "Gauss", displayName = "Carl Gauss", active = true, displayNameInitials = "CG")
        // The app's database refuses the main thread.
        Executors.newSingleThreadExecutor().submit { (container.contactDao3.get() as ContactDao3).insertAll(listOf(ada, carl)) }.get()

        // setup takes the activity through create, start and resume and makes it visible.
        val activity = Robolectric.buildActivity(CreateGroupChannelActivity::class.java).setup().get()
        val fragment = activity.contactsFragment as ContactsFragment
        val list = fragment.binding.contactsList
        val adapter = list.adapter as ContactAdapterBase
        // Pages are fetched on the database executor.
        val deadline = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            // The loop stops at two items or at the deadline; a timeout surfaces in the assertion
            // below, not here.
            if (adapter.itemCount == 2) break
            Thread.sleep(50)
        }
        assertEquals(listOf("ada", "carl"), adapter.currentList!!.snapshot().map { it.contact.id })

        // A RecyclerView creates no row views until it is measured and laid out, so without these
        // two calls findViewHolderForAdapterPosition returns null.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Lets anything the click posted to the main thread run before the confirm button is
        // pressed.
        shadowOf(Looper.getMainLooper()).idle()
        fragment.binding.confirmButton.performClick()

        // The next screen was started with startActivityForResult, so its intent is read from that
        // queue.
        val started = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(GroupNameActivity::class.java.name, started.component!!.className)
        // Only the picked contact, ada, travels in the contacts extra.
        assertEquals(listOf("ada"), started.getParcelableArrayListExtra<Contact>("contacts")!!.map { it.id })
    }

    @Test
    fun theSearchBarOpensOnThePicker() {
        val activity = Robolectric.buildActivity(CreateGroupChannelActivity::class.java).setup().get()
        val toolbar = (activity.contactsFragment as ContactsFragment).binding.toolbarWithSearch
        // As the picker's search action does; its toolbar sits in a LinearLayout, not in an AppBarLayout.
        toolbar.showSearchView()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, toolbar.binding.secondaryToolbar.visibility)
    }
}
