package app.contactdetails

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.TransitionDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.paging.PagedList
import androidx.test.core.app.ApplicationProvider
import app.chat.TimelineUIListItem
import app.di.ServiceContainer
import app.model2.Contact
import app.timeline.AppBackend
import app.timeline2.TimelineFragment
import com.quaranix.messenger.android.CoyoApplication
import com.quaranix.messenger.android.R
import com.quaranix.messenger.android.feature.channel.SingleChannelActivity
import com.quaranix.messenger.android.feature.contactdetails.ContactDetailsActivity
import com.quaranix.messenger.android.feature.contactdetails.report.ReportUserActivity
import com.quaranix.messenger.android.io.model.receive.BackendVersion
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.util.concurrent.ConcurrentHashMap
import javax.imageio.ImageIO
import kotlin.concurrent.thread
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.ProfileImageStore

/**
 * A colleague's profile against the server stand-in: its chat control creates the 1:1 chat at the server and opens
 * it; its e-mail control copies the colleague's address; its timeline tab lists and shows the colleague's posts; its
 * controls stand where they show and say what they do, the block control opening the block screen, and only those
 * that apply show (none to the user themself); it shows the colleague's avatar and cover, or the initials.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileActionsTest {

    private val app = ApplicationProvider.getApplicationContext<CoyoApplication>()
    private val c = app.generatedComponent() as ServiceContainer
    private val ada = backend.server.addUser("ada@example.com", "secret")
    private val bob = backend.server.addUser("bob@example.com", "secret")

    /** Signs ada in, stores both contacts and opens bob's profile (or, with [id], ada's own); returns it once it shows its name. */
    private fun openBobsProfile(visible: Boolean = false, id: String = bob.id, name: String = "bob"): ContactDetailsActivity {
        backend.server.globalPermissions[ada.id] = listOf("ACCESS_OTHER_USER_PROFILE", "USE_MESSAGING")
        val prefs = backend.signIn(c, ada)
        // The domain step stores the server's version, which the screen's translations read.
        prefs.setBackendVersion(BackendVersion(40))
        prefs.preferences.getStringSet("global_permissions", emptySet()).set(setOf("ACCESS_OTHER_USER_PROFILE", "USE_MESSAGING"))
        offMain {
            c.database.get().contactDao3().upsertAll(listOf(
                Contact(ada.id, updatedId = 1, displayName = "Ada", displayNameInitials = "A", active = true),
                Contact(bob.id, updatedId = 2, displayName = "bob", displayNameInitials = "B", email = bob.email, active = true),
            ))
        }
        val profile = Robolectric.buildActivity(ContactDetailsActivity::class.java,
            Intent(app, ContactDetailsActivity::class.java).putExtra("contactId", id)).create().start()
            .apply { if (visible) visible() }.get()
        await { profile.binding.toolbarLayout.toolbarTitle.text?.toString()?.takeIf { it == name } }
        return profile
    }

    @Test
    fun theChatControlCreatesTheChatAtTheServerAndOpensIt() {
        val profile = openBobsProfile()

        profile.binding.backgroundImage.performClick()

        val chat = await { shadowOf(profile).nextStartedActivity }
        val created = backend.server.channels.channels.single { ada.id in it.memberIds }
        assertEquals(listOf(ada.id, bob.id), created.memberIds.toList())
        assertEquals(SingleChannelActivity::class.java.name, chat.component!!.className)
        assertEquals(created.id, chat.getStringExtra("channelId"))
    }

    @Test
    fun theEmailControlCopiesTheColleaguesAddress() {
        val profile = openBobsProfile()

        profile.binding.phoneContact.performClick()

        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(bob.email, clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun theTimelineTabListsTheColleaguesPosts() {
        val post = backend.server.timeline.add(bob, "Back from holiday", listOf(bob.id))
        val profile = openBobsProfile(visible = true)
        val timeline = await {
            layout(profile.window.decorView)
            all(profile.supportFragmentManager).filterIsInstance<TimelineFragment>().firstOrNull { it.view != null }
        }
        var rows: PagedList<TimelineUIListItem>? = null
        timeline.viewModel.timelineItems.observe(timeline.viewLifecycleOwner) { rows = it }
        assertEquals(listOf(post.id), await { rows?.takeIf { it.isNotEmpty() } }.map { it.timelineItem.itemId })
        // The tab has the room to show them: its list lays out the post's row.
        await { layout(profile.window.decorView); timeline.requireView().requireViewById<RecyclerView>(R.id.recycler_view5).getChildAt(0) }
        // The shown row's end of the list fetches more: the test ends once that answer is stored and the list holds still,
        // so that no later update lays the ended test's rows out in the next test.
        await { timeline.viewModel.isRefreshing.value?.takeIf { it } }
        var shown = rows
        var still = 0
        await { if (rows !== shown) { shown = rows; still = 0 }; (++still > 40).takeIf { it } }
    }

    @Test
    fun theProfilesControlsStandWhereTheyShowAndSayWhatTheyDo() {
        val profile = openBobsProfile()
        // The avatar shown (the avatar card's) opens the avatar's preview, the cover in the app bar the cover's.
        assertSame(profile.binding.toolbarLayout.backButton, (profile.binding.avatarCard as ViewGroup).getChildAt(0))
        assertSame(profile.binding.profileContact, profile.binding.collapsingToolbar.getChildAt(0))
        assertEquals(listOf(R.string.contact_message, R.string.call_phone_title, R.string.block_user_title).map(app::getString),
            listOf(profile.binding.backgroundImage, profile.binding.clearUserEmail, profile.binding.clearUserPhone).map { (it as TextView).text.toString() })

        // Bob, with no picture, shows his initials; with no number, no call.
        assertEquals(listOf(View.VISIBLE, View.GONE, View.VISIBLE),
            listOf(profile.binding.backgroundImage, profile.binding.clearUserEmail, profile.binding.clearUserPhone).map { it.visibility })
        assertEquals(View.VISIBLE, profile.binding.toolbarLayout.initials.visibility)
        assertEquals("B", profile.binding.toolbarLayout.initials.text.toString())

        profile.binding.clearUserPhone.performClick()
        val block = await { shadowOf(profile).nextStartedActivity }
        assertEquals(ReportUserActivity::class.java.name, block.component!!.className)
        assertTrue(block.getBooleanExtra("blockUserOrPost", false))
    }

    @Test
    fun theUsersOwnProfileOffersNoMessageCallBlockOrEmptyEmail() {
        val profile = openBobsProfile(id = ada.id, name = "Ada")
        assertEquals(listOf(View.GONE, View.GONE, View.GONE, View.GONE), with(profile.binding) {
            listOf(backgroundImage, clearUserEmail, clearUserPhone, emailContact).map { it.visibility } })
    }

    @Test
    fun theColleaguesAvatarAndCoverShow() {
        val png = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", it) }.toByteArray()
        backend.server.profileImages.images[bob.id] = ConcurrentHashMap(listOf("avatar", "cover").associateWith { ProfileImageStore.Image(png, "image/png") })
        val profile = openBobsProfile(visible = true)
        // The server's profile names both images; the avatar card's and the app bar's views show them as loaded.
        fun loaded(view: ImageView) = view.drawable?.let { (it as? TransitionDrawable)?.getDrawable(1) ?: it } as? BitmapDrawable
        await { layout(profile.window.decorView); loaded(profile.binding.toolbarLayout.backButton) }
        await { layout(profile.window.decorView); loaded(profile.binding.profileContact) }
    }

    private fun all(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    /** Lays the screen out at the phone's size (the pager creates its pages on layout). */
    private fun layout(view: View) {
        view.measure(View.MeasureSpec.makeMeasureSpec(view.resources.displayMetrics.widthPixels, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(view.resources.displayMetrics.heightPixels, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
    }

    /** Room refuses the main thread: the test's own writes run on another. */
    private fun <T> offMain(block: () -> T): T {
        var result: Result<T>? = null
        thread { result = runCatching(block) }.join()
        return result!!.getOrThrow()
    }

    /** Runs the main looper until [value] gives something (loads and requests run on other threads). */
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
        val backend = AppBackend("127.0.16.122")

        @BeforeClass @JvmStatic
        fun startTheServer() = backend.start()

        @AfterClass @JvmStatic
        fun stopTheServer() = backend.stop()
    }
}
