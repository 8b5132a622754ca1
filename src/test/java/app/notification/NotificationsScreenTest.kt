/*
 * Drives the notification center through the app's real activities, fragments and adapter, against
 * an AppBackend shared by the class. Notifications are added on the server, and the user is signed
 * in through the ServiceContainer. The first test goes from HomeActivity's menu tab to
 * NotificationsActivity and checks order, seen marks, row layout and a tap. The second presses the
 * read-all menu item, and the third binds WebSocketService by hand and publishes to the open
 * center. Each wait on network or database work goes through await, which idles the main looper
 * and lays the window out again each round.
 */
package app.notification

import android.content.ComponentName
import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import app.databinding.AvatarRowBinding
import app.di.ServiceContainer
import app.menu.MenuNavigationFragment
import app.pages.NotificationViewHolder
import app.timeline.AppBackend
import com.quaranix.messenger.android.CoyoApplication
import com.quaranix.messenger.android.R
import com.quaranix.messenger.android.feature.communities.CommunityDetailsActivity
import com.quaranix.messenger.android.feature.home.HomeActivity
import com.quaranix.messenger.android.feature.home.notifications.NotificationsActivity
import com.quaranix.messenger.android.io.network.WebSocketService
import home.SyncDirection
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The notification center as the menu's notifications row opens it: it lists the server stand-in's
 * notifications of the user (newest first, all marked seen on opening), and a tapped one is marked clicked
 * on the server and opens its target (here a community). The menu's read-all marks them all clicked on the server and
 * says that it succeeded.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationsScreenTest {

    @Test
    fun theCenterListsTheUsersNotificationsAndATapMarksItClickedAndOpensItsTarget() {
        val user = backend.server.addUser("ada@example.com", "secret")
        val bob = backend.server.addUser("bob@example.com", "secret")
        // The older of the user's two notifications, added first.
        val older = backend.server.notifications.add(user.id, bob.id, "bob", "new-comment",
            "NOTIFICATIONS.COMMENT.NEW", "timeline_item", mapOf("id" to "post-1"))
        val newer = backend.server.notifications.add(user.id, bob.id, "bob", "workspace-invited",
            "NOTIFICATIONS.WORKSPACE.INVITED", "workspace", mapOf("id" to "team-1"))
        // This one belongs to bob, so the user's list must hold exactly two rows.
        backend.server.notifications.add(bob.id, user.id, "ada", "user-follow", "NOTIFICATIONS.USER.FOLLOW", "user")

        val c = ApplicationProvider.getApplicationContext<CoyoApplication>().generatedComponent() as ServiceContainer
        // The same two permissions are stored in the preferences below.
        backend.server.globalPermissions[user.id] = listOf("ACCESS_NOTIFICATIONS", "ACCESS_WORKSPACES")
        val prefs = backend.signIn(c, user)
        // What the app's settings sync stores: the user may see communities (the workspace types are listed then).
        prefs.preferences.getStringSet("global_permissions", emptySet()).set(setOf("ACCESS_NOTIFICATIONS", "ACCESS_WORKSPACES"))

        // The menu tab's notifications row opens the notification center.
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Selecting the menu tab shows MenuNavigationFragment; idle lets the switch finish.
        home.binding.bottomNavigation.selectedItemId = SyncDirection.MORE.itemId
        shadowOf(Looper.getMainLooper()).idle()
        // Drains activities started so far, so the next one taken comes from the row's click.
        while (shadowOf(home).nextStartedActivity != null) continue
        (home.activeFragment as MenuNavigationFragment).binding.menuItemSecond.root.performClick()
        // The center below is built from this very intent.
        val intent = await { shadowOf(home).nextStartedActivity }
        assertEquals(NotificationsActivity::class.java.name, intent.component!!.className)
        val center = Robolectric.buildActivity(NotificationsActivity::class.java, intent).setup().get()

        val fragment = await { layout(center.window.decorView); center.supportFragmentManager.fragments.flatMap { all(it) }.filterIsInstance<NotificationsFragment>().firstOrNull() }
        // notificationsAdapter is lazy. value returns the created adapter, cast to the concrete
        // list adapter so currentList can be read.
        val adapter = fragment.notificationsAdapter.value as NotificationListAdapter
        // Exactly two rows, with bob's notification left out.
        val rows = await { layout(center.window.decorView); adapter.currentList?.takeIf { it.size == 2 } }
        // Newest first: the workspace invitation, then the comment.
        assertEquals(listOf(newer.id, older.id), rows.map { (it as NotificationUIListItem).notification.id })
        // A false result is turned into null so await keeps polling until the server has every one
        // of the user's notifications seen.
        assertTrue(await { backend.server.notifications.notifications.filter { it.userId == user.id }.all { it.seen }.takeIf { it } })

        // A row: the sender's avatar at the start, the text beside it on the same line, the type's icon small.
        val list = fragment.binding.notificationsFragmentRecyclerView
        // The nullable cast turns a missing row into null, so await keeps polling instead of the
        // cast failing.
        val row = await { layout(center.window.decorView); list.findViewHolderForAdapterPosition(0) as NotificationViewHolder? }
        val views = row.binding as AvatarRowBinding
        // Window coordinates, so both rects are compared in one space.
        val avatar = bounds(views.avatarBinding.root)
        val text = bounds(views.statusView)
        // The avatar ends at or before the text's start, and their vertical ranges overlap. The
        // message prints both rects if the check fails.
        assertTrue("$avatar $text", avatar.right <= text.left && avatar.top < text.bottom && text.top < avatar.bottom)
        // For example, a 1080 px row gives the badge under 270 px.
        assertTrue(views.badgeView.width < row.itemView.width / 4)

        // A tap on the community invitation.
        row.itemView.performClick()
        // clicked is the server's record of the tap.
        assertTrue(await { newer.clicked.takeIf { it } })
        val opened = await { shadowOf(center).nextStartedActivity }
        assertEquals(CommunityDetailsActivity::class.java.name, opened.component!!.className)
        // The community is opened by the invitation target's id.
        assertEquals("team-1", opened.getStringExtra("communityIdOrSlug"))
    }

    @Test
    fun readAllMarksEveryNotificationClickedAndSaysSo() {
        val user = backend.server.addUser("cy@example.com", "secret")
        val bob = backend.server.addUser("dan@example.com", "secret")
        // Two comment notifications, post-0 and post-1, both unclicked.
        repeat(2) {
            backend.server.notifications.add(user.id, bob.id, "dan", "new-comment", "NOTIFICATIONS.COMMENT.NEW", "timeline_item", mapOf("id" to "post-$it"))
        }
        val app = ApplicationProvider.getApplicationContext<CoyoApplication>()
        backend.server.globalPermissions[user.id] = listOf("ACCESS_NOTIFICATIONS")
        backend.signIn(app.generatedComponent() as ServiceContainer, user)
            .preferences.getStringSet("global_permissions", emptySet()).set(setOf("ACCESS_NOTIFICATIONS"))
        val center = Robolectric.buildActivity(NotificationsActivity::class.java, Intent(app, NotificationsActivity::class.java)).setup().get()
        await { layout(center.window.decorView); center.supportFragmentManager.fragments.flatMap { all(it) }.filterIsInstance<NotificationsFragment>().firstOrNull() }

        // clickMenuItem returns true when the activity handled the menu item.
        assertTrue(shadowOf(center).clickMenuItem(R.id.readAllNotificationsButton))
        // Every one of the user's notifications is clicked on the server.
        assertTrue(await { backend.server.notifications.notifications.filter { it.userId == user.id }.all { it.clicked }.takeIf { it } })
        val success = app.getString(R.string.success)
        // Waits until the latest toast is the success string.
        assertEquals(success, await { ShadowToast.getTextOfLatestToast()?.takeIf { it == success } })
    }

    @Test
    fun aNotificationPushedOverTheWebsocketShowsInTheOpenCenter() {
        val user = backend.server.addUser("eve@example.com", "secret")
        val bob = backend.server.addUser("fay@example.com", "secret")
        backend.server.notifications.add(user.id, bob.id, "fay", "new-comment", "NOTIFICATIONS.COMMENT.NEW", "timeline_item", mapOf("id" to "post-1"))
        val app = ApplicationProvider.getApplicationContext<CoyoApplication>()
        backend.server.globalPermissions[user.id] = listOf("ACCESS_NOTIFICATIONS")
        backend.signIn(app.generatedComponent() as ServiceContainer, user)
            .preferences.getStringSet("global_permissions", emptySet()).set(setOf("ACCESS_NOTIFICATIONS"))
        // Robolectric runs no bound service itself: the app's bind is handed the websocket service's binder.
        val service = Robolectric.buildService(WebSocketService::class.java).create()
        // The binder from one onBind call is handed to any bind of this component.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, WebSocketService::class.java), service.get().onBind(Intent()))
        val controller = Robolectric.buildActivity(NotificationsActivity::class.java, Intent(app, NotificationsActivity::class.java)).setup()
        // finally tears the activity and service down even if a wait times out, so later tests in
        // the class don't inherit them.
        try {
            val center = controller.get()
            val fragment = await { layout(center.window.decorView); center.supportFragmentManager.fragments.flatMap { all(it) }.filterIsInstance<NotificationsFragment>().firstOrNull() }
            val adapter = fragment.notificationsAdapter.value as NotificationListAdapter
            // The one seeded notification is listed before anything is published.
            await { layout(center.window.decorView); adapter.currentList?.takeIf { it.size == 1 } }
            // Publishing before the app has subscribed to the user's topic would reach no
            // subscriber, so it waits for at least one.
            await { backend.server.subscribers("/user/topic/notification", user.id).takeIf { it > 0 } }

            // Fay comments on another post while the center is open: the server tells of it over the socket.
            backend.server.publish("/user/topic/notification", """{"route":"notification","content":{"notification":{"id":"pushed-1",""" +
                """"author":{"id":"${bob.id}","displayName":"fay","displayNameInitials":"F","slug":"fay","color":"#336699","imageUrls":{}},""" +
                """"messageKey":"NOTIFICATIONS.COMMENT.NEW","messageArguments":{"s1":"fay"},"created":${System.currentTimeMillis()},""" +
                """"seen":false,"clicked":false,"category":"ACTIVITY","typeName":"new-comment",""" +
                """"target":{"name":"timeline_item","params":{"id":"post-2"}}}}}""")
            // No refresh is requested, so the pushed id has to reach currentList through the
            // socket.
            await { layout(center.window.decorView); adapter.currentList?.takeIf { list -> list.any { (it as NotificationUIListItem).notification.id == "pushed-1" } } }
        } finally {
            controller.pause().stop().destroy()
            // Unbinding comes before destroy, in the order of a bound service's lifecycle.
            service.get().onUnbind(Intent())
            service.destroy()
        }
    }

    /** Lays the screen out at a phone's size (the pagers and lists create their rows on layout). */
    private fun layout(view: View) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
    }

    /**
     * The location in the window plus the view's size gives its rect.
     */
    private fun bounds(view: View) = IntArray(2).also { view.getLocationInWindow(it) }
        .let { (x, y) -> Rect(x, y, x + view.width, y + view.height) }

    /**
     * The fragment and every fragment nested under it, depth first.
     */
    private fun all(fragment: Fragment): List<Fragment> =
        listOf(fragment) + fragment.childFragmentManager.fragments.flatMap { all(it) }

    /** Runs the main looper until [value] gives something (the loads answer on other threads). */
    private fun <T> await(value: () -> T?): T {
        // Wall-clock deadline of 60 s, with 25 ms between rounds.
        val deadline = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("nothing came within 60 s")
    }

    companion object {
        /** The stand-in on its own loopback address, the domain the user types. */
        val backend = AppBackend("127.0.16.61")

        @BeforeClass @JvmStatic
        fun startTheServer() = backend.start()

        @AfterClass @JvmStatic
        fun stopTheServer() = backend.stop()
    }
}
