/*
 * Checks that a notification row's subtitle replaces @slug mentions with the display names of
 * contacts stored in the app database. The test adds one notification whose excerpt mentions two
 * slugs, signs in, and stores one matching Contact on a background thread. It then opens
 * NotificationsActivity and reads the first row's subtitle once await finds the row.
 */
package app.notification

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import app.databinding.AvatarRowBinding
import app.di.ServiceContainer
import app.model2.Contact
import app.pages.NotificationViewHolder
import app.timeline.AppBackend
import com.quaranix.messenger.android.CoyoApplication
import com.quaranix.messenger.android.feature.home.notifications.NotificationsActivity
import kotlin.concurrent.thread
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A notification's excerpt names the stored users that it mentions ("@slug") in the notification center's row. */
@RunWith(RobolectricTestRunner::class)
class NotificationMentionsTest {

    @Test
    fun aRowShowsTheMentionedUsersNameInsteadOfTheirSlug() {
        val user = backend.server.addUser("ada@example.com", "secret")
        val bob = backend.server.addUser("bob@example.com", "secret")
        backend.server.notifications.add(user.id, bob.id, "bob", "new-comment", "NOTIFICATIONS.COMMENT.NEW",
            "timeline_item", mapOf("id" to "post-1")).excerpt = "Ask @cid-miller or @dan-unknown"
        val app = ApplicationProvider.getApplicationContext<CoyoApplication>()
        val c = app.generatedComponent() as ServiceContainer
        backend.server.globalPermissions[user.id] = listOf("ACCESS_NOTIFICATIONS")
        // Permission is granted on the server and in the stored global_permissions alike.
        backend.signIn(c, user).preferences.getStringSet("global_permissions", emptySet()).set(setOf("ACCESS_NOTIFICATIONS"))
        // The insert runs on its own thread and join waits for it. The contact is stored before
        // the center opens, and the Room call stays off the test's main thread.
        thread {
            // Only the slug and display name shape the expected text: cid-miller becomes Cid
            // Miller.
            c.database.get().contactDao3().upsertAll(listOf(Contact("cid", updatedId = 1, displayName = "Cid Miller", displayNameInitials = "CM", slug = "cid-miller")))
        }.join()

        val center = Robolectric.buildActivity(NotificationsActivity::class.java, Intent(app, NotificationsActivity::class.java)).setup().get()
        val fragment = await { layout(center.window.decorView); center.supportFragmentManager.fragments.flatMap { all(it) }.filterIsInstance<NotificationsFragment>().firstOrNull() }
        val list = fragment.binding.notificationsFragmentRecyclerView
        // Position 0 holds the user's only notification.
        val row = await { layout(center.window.decorView); list.findViewHolderForAdapterPosition(0) }
        // A mention with no stored user keeps its slug.
        assertEquals("Ask Cid Miller or dan-unknown", ((row as NotificationViewHolder).binding as AvatarRowBinding).subtitleView.text.toString())
    }

    private fun layout(view: View) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
    }

    private fun all(fragment: Fragment): List<Fragment> =
        listOf(fragment) + fragment.childFragmentManager.fragments.flatMap { all(it) }

    /** Runs the main looper until [value] gives something (the loads answer on other threads). */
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
        /**
         * Started once for the class by the companion's BeforeClass.
         */
        val backend = AppBackend("127.0.17.43")

        @BeforeClass @JvmStatic
        fun startTheServer() = backend.start()

        @AfterClass @JvmStatic
        fun stopTheServer() = backend.stop()
    }
}
