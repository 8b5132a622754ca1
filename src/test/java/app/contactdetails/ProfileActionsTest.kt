package app.contactdetails

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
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
import com.quaranix.messenger.android.feature.channel.SingleChannelActivity
import com.quaranix.messenger.android.feature.contactdetails.ContactDetailsActivity
import com.quaranix.messenger.android.io.model.receive.BackendVersion
import kotlin.concurrent.thread
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A colleague's profile against the server stand-in: its chat control creates the 1:1 chat at the server and opens
 * it; its e-mail control copies the colleague's address; its timeline tab lists the colleague's posts.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileActionsTest {

    private val app = ApplicationProvider.getApplicationContext<CoyoApplication>()
    private val c = app.generatedComponent() as ServiceContainer
    private val ada = backend.server.addUser("ada@example.com", "secret")
    private val bob = backend.server.addUser("bob@example.com", "secret")

    /** Signs ada in, stores both contacts and opens bob's profile; returns it once it shows bob. */
    private fun openBobsProfile(visible: Boolean = false): ContactDetailsActivity {
        backend.server.globalPermissions[ada.id] = listOf("ACCESS_OTHER_USER_PROFILE", "USE_MESSAGING")
        val prefs = backend.signIn(c, ada)
        // The domain step stores the server's version, which the screen's translations read.
        prefs.setBackendVersion(BackendVersion(40))
        prefs.preferences.getStringSet("global_permissions", emptySet()).set(setOf("ACCESS_OTHER_USER_PROFILE", "USE_MESSAGING"))
        offMain {
            c.database.get().contactDao3().upsertAll(listOf(
                Contact(ada.id, updatedId = 1, displayName = "Ada", displayNameInitials = "A", email = ada.email, active = true),
                Contact(bob.id, updatedId = 2, displayName = "bob", displayNameInitials = "B", email = bob.email, active = true),
            ))
        }
        val profile = Robolectric.buildActivity(ContactDetailsActivity::class.java,
            Intent(app, ContactDetailsActivity::class.java).putExtra("contactId", bob.id)).create().start()
            .apply { if (visible) visible() }.get()
        await { profile.binding.toolbarLayout.toolbarTitle.text?.toString()?.takeIf { it == "bob" } }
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

    /** Runs the main looper until [value] gives something (loads and requests run on other threads). */
    private fun <T> await(value: () -> T?): T {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("nothing came within 10 s")
    }

    companion object {
        val backend = AppBackend("127.0.16.122")

        @BeforeClass @JvmStatic
        fun startTheServer() = backend.start()

        @AfterClass @JvmStatic
        fun stopTheServer() = backend.stop()
    }
}
