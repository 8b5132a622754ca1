package app.timeline2

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.di.ServiceContainer
import app.timeline.AppBackend
import com.quaranix.messenger.android.CoyoApplication
import com.quaranix.messenger.android.R
import com.quaranix.messenger.android.feature.home.HomeActivity
import com.quaranix.messenger.android.feature.home.timeline.details.TimelineDetailsActivity
import com.quaranix.messenger.android.feature.home.timeline.reportitem.ReportItemActivity
import com.quaranix.messenger.android.io.network.WebSocketService
import com.quaranix.messenger.android.views.TimelineHeaderView
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import server.BackendServer

/**
 * A timeline row's more icon opens the item's options sheet: a colleague's post, for a user who may report,
 * offers report and no delete, and its report sent from the report screen (its send button shows once the text is
 * long enough) reaches the server; one's own post,
 * without that permission, offers delete and no report, its link row shares the post's link, and its delete takes
 * it off the server; on the post's details screen, the header's more icon opens the same sheet, which closes when
 * the screen turns.
 */
@RunWith(RobolectricTestRunner::class)
class TimelineItemOptionsTest {

    private val activities = mutableListOf<ActivityController<out Activity>>()
    private lateinit var service: ServiceController<WebSocketService>

    @After
    fun closeTheApp() {
        activities.reversed().forEach { it.pause().stop().destroy() }
        service.get().onUnbind(Intent())
        service.destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aColleaguesPostReportedFromItsRowReachesTheServer() {
        val user = backend.server.addUser("ada@example.com", "secret")
        val colleague = backend.server.addUser("bob@example.com", "secret")
        val post = backend.server.timeline.add(colleague, "Buy cheap watches", listOf(user.id))
        val sheet = openTheSheetOf(user, "Buy cheap watches", "CREATE_REPORTS")
        assertEquals(View.GONE, sheet.binding.firstRow.visibility)

        report(sheet, "Spam links")
        assertEquals(listOf(listOf(post.id, "timeline-item", "Spam links")), reportsBy(user))
    }

    @Test
    fun aColleaguesPostReportedFromItsDetailsReachesTheServer() {
        val user = backend.server.addUser("dee@example.com", "secret")
        val colleague = backend.server.addUser("eve@example.com", "secret")
        val post = backend.server.timeline.add(colleague, "Free crypto tips", listOf(user.id))
        openTheTimeline(user, "CREATE_REPORTS")
        val home = activities.last().get() as HomeActivity
        // A tap on the row opens the post's details; there the header's more icon opens the same sheet.
        rowOf(home, "Free crypto tips").performClick()
        activities += Robolectric.buildActivity(TimelineDetailsActivity::class.java, await { shadowOf(home).nextStartedActivity }).setup()
        val details = activities.last().get() as TimelineDetailsActivity
        await { layout(details.window.decorView); header(details.window.decorView)?.takeIf { texts(details.window.decorView).any { "Free crypto tips" in it } } }
            .binding.iconView.performClick()
        val sheet = await { details.supportFragmentManager.fragments.filterIsInstance<TimelineBottomSheet>().firstOrNull { it.dialog != null } }
        assertEquals(View.GONE, sheet.binding.firstRow.visibility)

        report(sheet, "Scam")
        assertEquals(listOf(listOf(post.id, "timeline-item", "Scam")), reportsBy(user))
    }

    @Test
    fun onesOwnPostDeletedFromItsRowLeavesTheServer() {
        val user = backend.server.addUser("cy@example.com", "secret")
        val post = backend.server.timeline.add(user, "Typo in the title", listOf(user.id))
        val sheet = openTheSheetOf(user, "Typo in the title")
        assertEquals(View.GONE, sheet.binding.fourthRow.visibility)

        // The row that the sheet always shows shares the post's link.
        sheet.binding.secondRow.performClick()
        val chooser = await { shadowOf(activities.last().get()).nextStartedActivity }
        assertEquals("https://${backend.domain}/timeline/item/${post.id}",
            chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))

        openTheSheetOf(user, "Typo in the title").binding.firstRow.performClick()
        await { backend.server.timeline.posts.none { it.id == post.id }.takeIf { it } }
    }

    @Test
    fun aSheetOpenWhileTheDetailsScreenTurnsCloses() {
        val user = backend.server.addUser("fay@example.com", "secret")
        backend.server.timeline.add(user, "Lunch at noon", listOf(user.id))
        openTheTimeline(user)
        val home = activities.last().get() as HomeActivity
        rowOf(home, "Lunch at noon").performClick()
        activities += Robolectric.buildActivity(TimelineDetailsActivity::class.java, await { shadowOf(home).nextStartedActivity }).setup()
        val details = activities.last().get() as TimelineDetailsActivity
        await { layout(details.window.decorView); header(details.window.decorView)?.takeIf { texts(details.window.decorView).any { "Lunch at noon" in it } } }
            .binding.iconView.performClick()
        await { details.supportFragmentManager.fragments.filterIsInstance<TimelineBottomSheet>().firstOrNull { it.dialog != null } }
        // Turned, the screen is made again: the sheet that comes back has no post or callback to tap through.
        val turned = activities.last().recreate().get() as TimelineDetailsActivity
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptyList<TimelineBottomSheet>(), turned.supportFragmentManager.fragments.filterIsInstance<TimelineBottomSheet>())
    }

    /** Taps the more icon of the timeline row that shows [text] (the app started first); gives the sheet that opens. */
    private fun openTheSheetOf(user: BackendServer.User, text: String, vararg permissions: String): TimelineBottomSheet {
        if (activities.isEmpty()) openTheTimeline(user, *permissions)
        val home = activities.last().get() as HomeActivity
        val sheets = home.supportFragmentManager.fragments.filterIsInstance<TimelineBottomSheet>()
        header(rowOf(home, text))!!.binding.iconView.performClick()
        return await { home.supportFragmentManager.fragments.filterIsInstance<TimelineBottomSheet>().firstOrNull { it !in sheets && it.dialog != null } }
    }

    /** The timeline's row (the list's child) that shows [text], once it is loaded. */
    private fun rowOf(home: HomeActivity, text: String): View = await {
        val list = (home.activeFragment as? TimelineFragment)?.takeIf { it.view != null }?.binding?.recyclerView ?: return@await null
        layout(list)
        (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { row -> texts(row).any { text in it } }
    }

    private fun layout(view: View) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 4000)
    }

    private fun reportsBy(user: BackendServer.User) =
        backend.server.timeline.reports.filter { it.reporterId == user.id }.map { listOf(it.targetId, it.targetType, it.message) }

    /** Taps the sheet's report row and sends [message] from the report screen that opens; the screen closes done. */
    private fun report(sheet: TimelineBottomSheet, message: String) {
        sheet.binding.fourthRow.performClick()
        val started = await { shadowOf(activities.last().get()).nextStartedActivity }
        assertEquals(ReportItemActivity::class.java.name, started.component!!.className)
        val report = Robolectric.buildActivity(ReportItemActivity::class.java, started).setup().get()
        // The send button shows as soon as the pasted text is long enough.
        report.findViewById<EditText>(R.id.message_field)!!.setText(message)
        assertEquals(View.VISIBLE, report.findViewById<View>(R.id.btnLayout)!!.visibility)
        report.findViewById<View>(R.id.report_button)!!.performClick()
        await { report.isFinishing.takeIf { it } }
        assertEquals(Activity.RESULT_OK, shadowOf(report).resultCode)
    }

    /** Starts the app from its launcher for the signed-in [user] with the given extra global [permissions], on the personal timeline. */
    private fun openTheTimeline(user: BackendServer.User, vararg permissions: String) {
        val app = ApplicationProvider.getApplicationContext<CoyoApplication>()
        val access = listOf("ACCESS_PERSONAL_TIMELINE", "ENGAGE_TIMELINE_ENABLED") + permissions
        backend.server.globalPermissions[user.id] = access
        backend.server.features["personalized_dashboard"] = true
        val prefs = backend.signIn(app.generatedComponent() as ServiceContainer, user)
        prefs.preferences.getStringSet("global_permissions", emptySet()).set(access.toSet())
        prefs.preferences.getBoolean("personalized_dashboard", false).set(true)
        prefs.homeScreenMode = "TIMELINE"
        // Robolectric runs no bound service itself: the app's bind is handed the websocket service's binder.
        service = Robolectric.buildService(WebSocketService::class.java).create()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, WebSocketService::class.java), service.get().onBind(Intent()))
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var activity: Activity? = null
        while (activity !is HomeActivity) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent!!.component!!.className) as Class<Activity>
            activities += Robolectric.buildActivity(type, intent).setup()
            activity = activities.last().get()
            if (activity !is HomeActivity) intent = await { shadowOf(activity).nextStartedActivity }
        }
    }

    private fun header(view: View): TimelineHeaderView? = when (view) {
        is TimelineHeaderView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { header(view.getChildAt(it)) }
        else -> null
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Runs the main looper until [value] gives something (the loads and the socket answer on other threads). */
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
        val backend = AppBackend("127.0.26.80")

        @BeforeClass @JvmStatic
        fun startTheServer() = backend.start()

        @AfterClass @JvmStatic
        fun stopTheServer() = backend.stop()
    }
}
