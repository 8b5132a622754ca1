package app.contactdetails

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.TransitionDrawable
import android.net.Uri
import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import app.di.ServiceContainer
import app.model2.Contact
import app.timeline.AppBackend
import com.quaranix.messenger.android.CoyoApplication
import com.quaranix.messenger.android.R
import com.quaranix.messenger.android.feature.contactdetails.ContactDetailsActivity
import com.quaranix.messenger.android.feature.home.news.NewsFeedsFragment
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.RecordedRequest
import org.junit.AfterClass
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import photopicker.PhotoPickerActivity

/**
 * The own profile's images against the server stand-in: the avatar's edit sheet picks an image through the picker
 * (the system's content picker answers with an image of the test's own), the profile's check sends it to the
 * server, and the address the server answers is stored as the own contact's avatar, which the profile then shows.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileImagesTest {

    private val app = ApplicationProvider.getApplicationContext<CoyoApplication>()
    private val c = app.generatedComponent() as ServiceContainer

    @Test
    fun aPickedAvatarReachesTheServerAndIsStoredInTheOwnContact() {
        val ada = backend.server.addUser("ada@example.com", "secret")
        backend.server.globalPermissions[ada.id] = listOf("ACCESS_OWN_USER_PROFILE", "MANAGE_USER")
        val prefs = backend.signIn(c, ada)
        // Editing the profile's images takes the user management permission.
        prefs.preferences.getStringSet("global_permissions", emptySet()).set(setOf("ACCESS_OWN_USER_PROFILE", "MANAGE_USER"))
        // The settings as the login loads them: the profile's field groups, which the check's save reads (and sends).
        backend.server.profileGroups.addAllAbsent(listOf("work"))
        backend.server.profileFields["work"] = listOf("location" to "TEXT")
        c.onboardScope.get().refresh()
        await { prefs.profileFields.takeIf { it.isNotBlank() } }
        val db = c.database.get()
        offMain { db.contactDao3().upsertAll(listOf(Contact(ada.id, updatedId = 1, displayName = "Ada", displayNameInitials = "A", email = ada.email))) }

        val profile = Robolectric.buildActivity(ContactDetailsActivity::class.java,
            Intent(app, ContactDetailsActivity::class.java).putExtra("contactId", ada.id)).create().start().visible().get()
        await { profile.binding.toolbarLayout.toolbarTitle.text?.toString()?.takeIf { it == "Ada" } }

        // The avatar's edit sheet and its row that picks a new image.
        profile.binding.headlineView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = profile.supportFragmentManager.findFragmentByTag("EditAvatarOrCoverBottomSheetFragment") as DialogFragment
        val rows = sheet.requireView() as ViewGroup
        (0 until rows.childCount).map(rows::getChildAt).filterIsInstance<TextView>()
            .first { it.text.toString() == profile.getString(R.string.edit_image_pick) }.performClick()

        // The picker starts the system's content picker, which answers with a small image.
        val picking = shadowOf(profile).nextStartedActivityForResult
        assertEquals(101, picking.requestCode)
        val picker = Robolectric.buildActivity(PhotoPickerActivity::class.java, picking.intent).setup().get()
        val system = shadowOf(picker).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, system.intent.action)
        val image = Uri.parse("content://gallery.test/images/7")
        val bytes = ByteArrayOutputStream().also { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        shadowOf(picker.contentResolver).registerInputStream(image, ByteArrayInputStream(bytes))
        shadowOf(picker).receiveResult(system.intent, Activity.RESULT_OK, Intent().setData(image))
        shadowOf(profile).receiveResult(picking.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)

        // The profile's check, in its toolbar on the profile's info tab, sends it.
        await { profile.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<NewsFeedsFragment>()
            .firstOrNull { it.view != null && it.feedsTabAdapter.apps.size == 2 } }.binding.tabLayout.getTabAt(1)!!.select()
        await { profile.binding.toolbar.menu.findItem(R.id.follow_user)?.takeIf { it.isVisible } }
        // The server answers the saved profile's reload slowly: the avatar's upload may be stored before it.
        val serve = backend.server.server.dispatcher
        backend.server.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = serve.dispatch(request).apply {
                if (request.method == "GET" && request.path == "/api/web/users/${ada.id}") setHeadersDelay(1, TimeUnit.SECONDS)
            }
        }
        profile.binding.toolbar.menu.performIdentifierAction(R.id.follow_user, 0)
        // Once the save has ended, and longer than the reload takes.
        await { profile.viewModel.showConfirmationLiveData.value?.takeIf { !it } }
        repeat(60) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) }
        val avatar = offMain { db.query("SELECT avatar FROM contact WHERE id = ?", arrayOf(ada.id)).use { if (it.moveToFirst()) it.getString(0) else null } }
        assertEquals("https://${backend.domain}/web/senders/${ada.id}/images/avatar", avatar)
        assertArrayEquals(bytes, backend.server.profileImages.images.getValue(ada.id).getValue("avatar").bytes)
        // Once saved, the profile shows the avatar, loaded from the server, in its avatar view, and its sheet offers to remove it.
        await { (profile.binding.toolbarLayout.backButton.drawable as? TransitionDrawable)?.getDrawable(1) as? BitmapDrawable }
        profile.binding.headlineView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val again = (profile.supportFragmentManager.findFragmentByTag("EditAvatarOrCoverBottomSheetFragment") as DialogFragment).requireView() as ViewGroup
        assertTrue((0 until again.childCount).map(again::getChildAt).filterIsInstance<TextView>()
            .any { it.text.toString() == profile.getString(R.string.edit_image_remove) })
    }

    /** Room refuses the main thread: the test's own reads and writes run on another. */
    private fun <T> offMain(block: () -> T): T {
        var result: Result<T>? = null
        thread { result = runCatching(block) }.join()
        return result!!.getOrThrow()
    }

    /** Runs the main looper until [value] gives something (the upload runs on other threads). */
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
        val backend = AppBackend("127.0.16.121")

        @BeforeClass @JvmStatic
        fun startTheServer() = backend.start()

        @AfterClass @JvmStatic
        fun stopTheServer() = backend.stop()
    }
}
