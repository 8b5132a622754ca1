package app.contactdetails

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.di.ServiceContainer
import app.model2.Contact
import app.timeline.AppBackend
import com.google.android.material.appbar.AppBarLayout
import com.quaranix.messenger.android.CoyoApplication
import com.quaranix.messenger.android.feature.contactdetails.ContactDetailsActivity
import com.quaranix.messenger.android.io.model.receive.BackendVersion
import java.net.URI
import kotlin.concurrent.thread
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A colleague's profile: its app bar, collapsed, shows the colleague's name as title, expanded again none; back
 * closes it (only a shared avatar opens it in confirmation mode, which back leaves first).
 */
@RunWith(RobolectricTestRunner::class)
class ProfileScreenTest {

    private val app = ApplicationProvider.getApplicationContext<CoyoApplication>()

    /** Signs ada in, stores bob and opens bob's profile as the app does; returns it once it shows bob. */
    private fun openBobsProfile(): ContactDetailsActivity {
        val c = app.generatedComponent() as ServiceContainer
        val ada = backend.server.addUser("ada@example.com", "secret")
        val bob = backend.server.addUser("bob@example.com", "secret")
        backend.signIn(c, ada).setBackendVersion(BackendVersion(40))
        thread {
            c.database.get().contactDao3().upsertAll(listOf(
                Contact(bob.id, updatedId = 2, displayName = "bob", displayNameInitials = "B", email = bob.email, active = true),
            ))
        }.join()
        val profile = Robolectric.buildActivity(ContactDetailsActivity::class.java,
            Intent(app, ContactDetailsActivity::class.java).putExtra("contactId", bob.id)).setup().get()
        await { profile.binding.toolbarLayout.toolbarTitle.text?.toString()?.takeIf { it == "bob" } }
        return profile
    }

    @Test
    fun theCollapsedAppBarShowsTheColleaguesName() {
        val profile = openBobsProfile()
        val appBar = profile.binding.collapsingToolbar.parent as AppBarLayout
        val root = profile.window.decorView

        appBar.setExpanded(false, false)
        layout(root)
        assertEquals("bob", profile.binding.collapsingToolbar.title)

        appBar.setExpanded(true, false)
        layout(root)
        assertEquals(" ", profile.binding.collapsingToolbar.title)
    }

    @Test
    fun backClosesTheProfile() {
        val profile = openBobsProfile()

        @Suppress("DEPRECATION") profile.onBackPressed()

        assertTrue(profile.isFinishing)
    }

    @Test
    fun anAvatarSharedIntoTheAppOpensTheOwnProfileToConfirmIt() {
        val c = app.generatedComponent() as ServiceContainer
        val ada = backend.server.addUser("ada@example.com", "secret")
        backend.signIn(c, ada)
        // As the share screen opens it with the shared image.
        val profile = Robolectric.buildActivity(ContactDetailsActivity::class.java, Intent(app, ContactDetailsActivity::class.java)
            .putExtra("contactId", ada.id).putExtra("sharedAvatar", URI.create("file:///shared/ada.jpg"))).setup().get()
        assertEquals(true, profile.viewModel.showConfirmationLiveData.value)

        @Suppress("DEPRECATION") profile.onBackPressed()

        // Back answers the confirmation first and keeps the screen.
        assertFalse(profile.isFinishing)
        assertEquals(true, profile.viewModel.userProfileLiveData.value)
    }

    /** Lays the screen out at a phone's size; the app bar applies a pending collapse or expansion on layout. */
    private fun layout(view: View) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        shadowOf(Looper.getMainLooper()).idle()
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
        val backend = AppBackend("127.0.18.41")

        @BeforeClass @JvmStatic
        fun startTheServer() = backend.start()

        @AfterClass @JvmStatic
        fun stopTheServer() = backend.stop()
    }
}
