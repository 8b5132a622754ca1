package app.contactdetails

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.test.core.app.ApplicationProvider
import app.di.ServiceContainer
import app.model2.Contact
import com.quaranix.messenger.android.feature.contactdetails.ContactDetailsActivity
import com.quaranix.messenger.android.feature.home.news.NewsFeedsFragment
import com.quaranix.messenger.android.io.model.receive.BackendVersion
import dagger.hilt.internal.GeneratedComponentManager
import kotlin.concurrent.thread
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A profile shows the user's feed (its timeline and info tabs); the info tab lists the profile's fields with the
 * stored contact's values, and a valid phone number becomes one of the numbers the profile's call action offers.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileInfoTabTest {
    @Test
    fun theProfilesInfoTabShowsItsFieldsAndPhoneNumbers() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val container = (app as GeneratedComponentManager<*>).generatedComponent() as ServiceContainer
        val prefs = container.appPreferences.get()
        prefs.setUserId("u1")
        prefs.setBackendVersion(BackendVersion(40))
        prefs.preferences.getStringSet("global_permissions", emptySet()).set(setOf("ACCESS_OTHER_USER_PROFILE"))
        // The profile's field groups, as the settings load stores them.
        prefs.setProfileFields("""[{"id":"g1","name":"contact","sortOrder":0,"modifiable":false,"fields":[""" +
            """{"name":"phone","type":"PHONE","order":0},{"name":"mobile","type":"PHONE","order":1}]}]""")
        val ann = Contact("u2", updatedId = 2, displayName = "Ann Lee", displayNameInitials = "AL", email = "ann@example.com",
            phone = "+49 30 1234 5678", mobile = "12")
        offMain { container.database.get().contactDao3().upsertAll(listOf(ann)) }

        val intent = Intent(app, ContactDetailsActivity::class.java).putExtra("contactId", "u2")
        val profile = Robolectric.buildActivity(ContactDetailsActivity::class.java, intent).create().start().visible().get()
        await { profile.binding.toolbarLayout.toolbarTitle.text?.toString()?.takeIf { it == "Ann Lee" } }
        val feeds = await {
            all(profile.supportFragmentManager).filterIsInstance<NewsFeedsFragment>()
                .firstOrNull { it.view != null && it.feedsTabAdapter.apps.isNotEmpty() }
        }
        assertEquals(listOf("timeline", "user_profile"), feeds.feedsTabAdapter.apps.map { it.key })

        feeds.binding.tabLayout.getTabAt(1)!!.select()
        val info = await {
            layout(profile.window.decorView)
            all(profile.supportFragmentManager).filterIsInstance<ContactDetailsFragment>()
                .firstOrNull { it.view != null && it.valueViews.isNotEmpty() }
        }
        fun shown(key: String) = info.valueViews.getValue(key).inputLayout.editText!!.text.toString()
        await { shown("phone").takeIf { it.isNotEmpty() } }
        assertEquals("+49 30 1234 5678", shown("phone"))
        // A mobile number too short to dial is shown but offered to no call.
        assertEquals("12", shown("mobile"))
        assertEquals(listOf("+49 30 1234 5678"), profile.viewModel.phoneNumbers)
        // A colleague with a number can be called.
        assertEquals(View.VISIBLE, profile.binding.clearUserEmail.visibility)
    }

    private fun all(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    /** Lays the screen out at a phone's size (the pager creates its pages on layout). */
    private fun layout(view: View) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
    }

    /** Room refuses the main thread: the test's own writes run on another. */
    private fun <T> offMain(block: () -> T): T {
        var result: Result<T>? = null
        thread { result = runCatching(block) }.join()
        return result!!.getOrThrow()
    }

    /** Runs the main looper until [value] gives something (the contact loads on another thread). */
    private fun <T> await(value: () -> T?): T {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("nothing came within 10 s")
    }
}
