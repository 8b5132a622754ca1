package app.contacts

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.di.ServiceContainer
import app.messenger.tasks.ContactSearchFragment
import app.model2.Contact
import app.model2.ContactListItem
import app.timeline.AppBackend
import com.quaranix.messenger.android.CoyoApplication
import com.quaranix.messenger.android.feature.createchannel.single.CreateChannelActivity
import kotlin.concurrent.thread
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The contact search of the new-chat screen finds a stored contact by part of its name. */
@RunWith(RobolectricTestRunner::class)
class ContactSearchByNameTest {

    private val app = ApplicationProvider.getApplicationContext<CoyoApplication>()
    private val c = app.generatedComponent() as ServiceContainer

    @Test
    fun theSearchFindsAStoredContactByPartOfItsName() {
        backend.signIn(c, backend.server.addUser("ada@example.com", "secret"))
        thread {
            c.database.get().contactDao3().upsertAll(listOf(
                Contact("carl", updatedId = 1, firstName = "Carl", lastName = "Clark", displayName = "Carl Clark", active = true, displayNameInitials = "CC"),
                Contact("dora", updatedId = 2, firstName = "Dora", lastName = "Dean", displayName = "Dora Dean", active = true, displayNameInitials = "DD")))
        }.join()
        val fragment = Robolectric.buildActivity(CreateChannelActivity::class.java).setup().get().contactsFragment as ContactSearchFragment
        fun ids() = fragment.adapter.currentList.orEmpty().mapNotNull { (it as? ContactListItem)?.contact?.id }
        await { ids().takeIf { "carl" in it && "dora" in it } }

        fragment.binding.searchToolbar.binding.editText.setText("clar")
        assertEquals(listOf("carl"), await { ids().takeIf { "dora" !in it } })
    }

    /** Runs the main looper until [value] gives something (the pages load on the database thread). */
    private fun <T> await(value: () -> T?): T {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("nothing came within 10 s")
    }

    companion object {
        val backend = AppBackend("127.0.21.71")

        @BeforeClass @JvmStatic
        fun startTheServer() = backend.start()

        @AfterClass @JvmStatic
        fun stopTheServer() = backend.stop()
    }
}
