package app.contactdetails

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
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
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import kotlin.concurrent.thread
import org.junit.AfterClass
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import server.ProfileImageStore

/** The own profile's avatar edit sheet offers to remove the avatar, and the profile's check removes it on the server and in the own contact, also after an earlier new avatar was sent. */
@RunWith(RobolectricTestRunner::class)
class AvatarRemovalTest {

    @Test
    fun theAvatarSheetsRemoveRowRemovesTheAvatarOnTheCheck() {
        val app = ApplicationProvider.getApplicationContext<CoyoApplication>()
        val c = app.generatedComponent() as ServiceContainer
        val ada = backend.server.addUser("ada@example.com", "secret")
        backend.server.globalPermissions[ada.id] = listOf("ACCESS_OWN_USER_PROFILE", "MANAGE_USER")
        val prefs = backend.signIn(c, ada)
        prefs.preferences.getStringSet("global_permissions", emptySet()).set(setOf("ACCESS_OWN_USER_PROFILE", "MANAGE_USER"))
        // The settings as the login loads them: the profile's field groups, which the check's save reads.
        c.onboardScope.get().refresh()
        await { prefs.profileFields.takeIf { it.isNotBlank() } }
        backend.server.profileImages.images.getOrPut(ada.id) { ConcurrentHashMap() }["avatar"] = ProfileImageStore.Image(byteArrayOf(1), "image/png")
        val db = c.database.get()
        val stored = "https://${backend.domain}/web/senders/${ada.id}/images/avatar"
        offMain { db.contactDao3().upsertAll(listOf(Contact(ada.id, updatedId = 1, displayName = "Ada", displayNameInitials = "A", avatar = stored))) }

        val profile = Robolectric.buildActivity(ContactDetailsActivity::class.java,
            Intent(app, ContactDetailsActivity::class.java).putExtra("contactId", ada.id)).create().start().visible().get()
        await { profile.binding.toolbarLayout.toolbarTitle.text?.toString()?.takeIf { it == "Ada" } }
        // The check is the toolbar's on the profile's info tab, which saves its fields, then the images.
        await { profile.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<NewsFeedsFragment>()
            .firstOrNull { it.view != null && it.feedsTabAdapter.apps.size == 2 } }.binding.tabLayout.getTabAt(1)!!.select()

        fun sheetRow(label: Int) {
            profile.binding.headlineView.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val sheet = profile.supportFragmentManager.findFragmentByTag("EditAvatarOrCoverBottomSheetFragment") as DialogFragment
            val rows = sheet.requireView() as ViewGroup
            (0 until rows.childCount).map(rows::getChildAt).filterIsInstance<TextView>()
                .first { it.text.toString() == profile.getString(label) }.performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        // An earlier new avatar: picked (the picker hands back its copied file) and sent with the check.
        sheetRow(R.string.edit_image_pick)
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        val picked = File(app.cacheDir, "picked.png").apply { writeBytes(png) }
        shadowOf(profile).receiveResult(shadowOf(profile).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        profile.onOptionsItemSelected(RoboMenuItem(R.id.follow_user))
        await { profile.viewModel.showConfirmationLiveData.value?.takeIf { !it } }
        assertArrayEquals(png, backend.server.profileImages.images.getValue(ada.id).getValue("avatar").bytes)

        sheetRow(R.string.edit_image_remove)

        // The check: its first tap asks to confirm, the second sends.
        profile.onOptionsItemSelected(RoboMenuItem(R.id.follow_user))
        profile.onOptionsItemSelected(RoboMenuItem(R.id.follow_user))
        // The removal sends only the DELETE: the earlier pick is not sent again.
        await { profile.viewModel.showConfirmationLiveData.value?.takeIf { !it } }
        assertEquals("", offMain { db.query("SELECT avatar FROM contact WHERE id = ?", arrayOf(ada.id)).use { if (it.moveToFirst()) it.getString(0) else null } })
        assertEquals(null, backend.server.profileImages.images.getValue(ada.id)["avatar"])
    }

    /** Room refuses the main thread: the test's own reads and writes run on another. */
    private fun <T> offMain(block: () -> T): T {
        var result: Result<T>? = null
        thread { result = runCatching(block) }.join()
        return result!!.getOrThrow()
    }

    /** Runs the main looper until [value] gives something (the removal runs on other threads). */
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
        val backend = AppBackend("127.0.17.42")

        @BeforeClass @JvmStatic
        fun startTheServer() = backend.start()

        @AfterClass @JvmStatic
        fun stopTheServer() = backend.stop()
    }
}
