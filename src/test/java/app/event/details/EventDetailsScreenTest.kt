package app.event.details

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import app.di.ServiceContainer
import app.timeline.AppBackend
import com.quaranix.messenger.android.CoyoApplication
import com.quaranix.messenger.android.feature.events.EventDetailsActivity
import com.quaranix.messenger.android.feature.events.EventListActivity
import java.time.Duration
import kotlinx.coroutines.Job
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.EventStore

/**
 * The event list as the menu opens it: a tap on an event opens its details screen, which shows the event that the
 * server stand-in holds, its title whole; the answer picked in the reply sheet that its reply button opens reaches the server.
 * Its toolbar's back arrow closes it.
 */
@RunWith(RobolectricTestRunner::class)
class EventDetailsScreenTest {

    @Test
    fun aTappedEventShowsItsDetailsAndTheAnswerReachesTheServer() {
        val user = backend.server.addUser("ada@example.com", "secret")
        val app = ApplicationProvider.getApplicationContext<CoyoApplication>()
        backend.signIn(app.generatedComponent() as ServiceContainer, user)
        val invitation = backend.server.events.add("Board meeting", "Room 1", "2099-03-01T10:00:00", "2099-03-01T11:00:00",
            isPublic = false, invited = setOf(user.id))

        // The menu's events row (NavigationClickAction) opens the list with this intent.
        val list = Robolectric.buildActivity(EventListActivity::class.java,
            Intent(app, EventListActivity::class.java).putExtra("showEventsInviteList", false)).setup().get()
        // Another test's event and the months' headers stand above it: the list scrolls to the event's month.
        val month = await { nodes(list.window.decorView).firstNotNullOfOrNull { node ->
            node.config.getOrNull(SemanticsProperties.IndexForKey)?.invoke("March 2099")?.takeIf { it >= 0 }?.let { node to it } } }
        month.first.config[SemanticsActions.ScrollToIndex].action!!.invoke(month.second)
        // The event stands under its month's header (MonthHeaderBuilder).
        await { nodes(list.window.decorView).firstOrNull { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "March 2099" } } }
        val row = await { clickable(list.window.decorView, "Board meeting") }
        row.config[SemanticsActions.OnClick].action!!.invoke()
        val started = await { shadowOf(list).nextStartedActivity }
        assertEquals(EventDetailsActivity::class.java.name, started.component!!.className)

        val details = Robolectric.buildActivity(EventDetailsActivity::class.java, started).setup().get()
        await { details.getBinding().collapsingToolbar.title?.toString()?.takeIf { it == "Board meeting" } }
        assertEquals(View.VISIBLE, details.getBinding().replyButton.visibility)
        // The title, drawn in its expanded size at the bar's foot, stands whole within the bar, under the toolbar.
        val bar = details.getBinding().collapsingToolbar
        assertTrue(bar.height - bar.expandedTitleMarginBottom - bar.expandedTitleTextSize >= details.getBinding().toolbar.bottom)

        // The reply button opens the reply sheet with attend, maybe and decline; the user attends.
        details.getBinding().replyButton.performClick()
        val sheet = await { details.supportFragmentManager.findFragmentByTag("event_reply") as EventDetailsFragment? }
        val sheetRoot = sheet.requireDialog().window!!.decorView
        await { clickable(sheetRoot, "Maybe") }
        await { clickable(sheetRoot, "Attend") }.config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals("ATTENDING", await { invitation.answers[user.id] })
        assertEquals("Attend", details.getBinding().replyButton.text.toString())
        await { sheet.takeUnless { it.isAdded } }
    }

    @Test
    fun anEventUnderWayTakesNoAnswerFromAUserWhoDoesNotAttend() {
        val user = backend.server.addUser("bob@example.com", "secret")
        val app = ApplicationProvider.getApplicationContext<CoyoApplication>()
        backend.signIn(app.generatedComponent() as ServiceContainer, user)
        val event = backend.server.events.add("Town hall", "Hall", "2000-01-01T10:00:00", "2099-01-01T10:00:00")

        val details = Robolectric.buildActivity(EventDetailsActivity::class.java,
            Intent(app, EventDetailsActivity::class.java).putExtra("eventIdOrSlug", event.id)).setup().get()
        await { details.getBinding().collapsingToolbar.title?.toString()?.takeIf { it == "Town hall" } }
        val button = details.getBinding().replyButton
        assertFalse(button.isEnabled)
        assertEquals(details.getViewModel().translatedSubtitle, button.text.toString())
        button.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(details.supportFragmentManager.findFragmentByTag("event_reply"))
        // The toolbar shows its back arrow, and a tap on it leaves the event.
        val toolbar = details.getBinding().toolbar
        val arrow = (0 until toolbar.childCount).map(toolbar::getChildAt).filterIsInstance<ImageButton>().single()
        assertTrue(arrow.isShown && arrow.width > 0)
        arrow.performClick()
        assertTrue(details.isFinishing)
    }

    @Test
    fun aMissingEventShowsTheErrorViewAlsoWhenItsResultIsNull() {
        val user = backend.server.addUser("eve@example.com", "secret")
        val app = ApplicationProvider.getApplicationContext<CoyoApplication>()
        backend.signIn(app.generatedComponent() as ServiceContainer, user)
        val details = Robolectric.buildActivity(EventDetailsActivity::class.java,
            Intent(app, EventDetailsActivity::class.java).putExtra("eventIdOrSlug", "missing")).setup().get()
        val error = details.getBinding().eventErrorViewContainer
        await { error.takeIf { it.visibility == View.VISIBLE } }
        // The event's observer given the load's null result.
        EventDetailsUiCallback(details, 1).invoke(null)
        assertEquals(View.VISIBLE, error.visibility)
        assertEquals(View.GONE, details.getBinding().replyButton.visibility)
    }

    @Test
    fun anAnswerPickedOnAListCardReachesTheServerAndAnAnswerItRefusesChangesNothing() {
        val user = backend.server.addUser("cy@example.com", "secret")
        val app = ApplicationProvider.getApplicationContext<CoyoApplication>()
        backend.signIn(app.generatedComponent() as ServiceContainer, user)
        val event = backend.server.events.add("Team lunch", "Canteen", "2099-05-04T12:00:00", "2099-05-04T13:00:00")

        val list = Robolectric.buildActivity(EventListActivity::class.java,
            Intent(app, EventListActivity::class.java).putExtra("showEventsInviteList", false)).setup().get()
        val month = await { nodes(list.window.decorView).firstNotNullOfOrNull { node ->
            node.config.getOrNull(SemanticsProperties.IndexForKey)?.invoke("May 2099")?.takeIf { it >= 0 }?.let { node to it } } }
        month.first.config[SemanticsActions.ScrollToIndex].action!!.invoke(month.second)
        // The card's reply button (EventButtonContent) shows the user's answer; it opens the sheet of answers.
        fun button(label: String) = await { clickable(list.window.decorView, "Team lunch")?.children
            ?.firstOrNull { it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == label } } }
        button("Reply").config[SemanticsActions.OnClick].action!!.invoke()
        await { clickable(list.window.decorView, "Maybe") }.config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals("MAYBE_ATTENDING", await { event.answers[user.id] })
        button("Maybe")

        // The server no longer holds the event: the answer is refused, no message, and the card keeps the answer.
        backend.server.events.events.remove(event)
        val updates = list.getViewModel().coroutineContext[Job]!!
        button("Maybe").config[SemanticsActions.OnClick].action!!.invoke()
        await { clickable(list.window.decorView, "Attend") }.config[SemanticsActions.OnClick].action!!.invoke()
        await { updates.children.none().takeIf { it } }
        button("Maybe")
        assertEquals("MAYBE_ATTENDING", event.answers[user.id])
    }

    @Test
    fun aListCardOfAnEventUnderWayOpensTheAnswersForAnAttendeeOnly() {
        val user = backend.server.addUser("di@example.com", "secret")
        val app = ApplicationProvider.getApplicationContext<CoyoApplication>()
        backend.signIn(app.generatedComponent() as ServiceContainer, user)
        // Two events under way; the user attends the first.
        val attended = backend.server.events.add("Hackathon", "Lab", "2000-01-02T10:00:00", "2099-01-01T10:00:00")
        attended.answers[user.id] = "ATTENDING"
        val other = backend.server.events.add("Book fair", "Hall", "2000-01-03T10:00:00", "2099-01-01T10:00:00")

        val list = Robolectric.buildActivity(EventListActivity::class.java,
            Intent(app, EventListActivity::class.java).putExtra("showEventsInviteList", false)).setup().get()
        // The reply button of the event's card, the list scrolled to the card.
        fun button(event: EventStore.Event): SemanticsNode {
            val row = await { nodes(list.window.decorView).firstNotNullOfOrNull { node ->
                node.config.getOrNull(SemanticsProperties.IndexForKey)?.invoke(event.id)?.takeIf { it >= 0 }?.let { node to it } } }
            row.first.config[SemanticsActions.ScrollToIndex].action!!.invoke(row.second)
            return await { clickable(list.window.decorView, event.name)?.children
                ?.firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null } }
        }
        button(other).config[SemanticsActions.OnClick].action!!.invoke()
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(clickable(list.window.decorView, "Maybe"))
        button(attended).config[SemanticsActions.OnClick].action!!.invoke()
        await { clickable(list.window.decorView, "Maybe") }
    }

    /** The clickable node of the Compose screen under [root] whose merged text holds [text]. */
    private fun clickable(root: View, text: String): SemanticsNode? =
        nodes(root).firstOrNull { node ->
            node.config.getOrNull(SemanticsActions.OnClick) != null &&
                node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }
        }

    /** The semantics nodes of the Compose screen under [root], measured and laid out first as Compose's test rule does. */
    private fun nodes(root: View): List<SemanticsNode> =
        composeRoot(root)?.apply { measureAndLayoutForTest() }?.semanticsOwner?.getAllSemanticsNodes(true).orEmpty()

    private fun composeRoot(view: View): ViewRootForTest? = when (view) {
        is ViewRootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { composeRoot(view.getChildAt(it)) }
        else -> null
    }

    /** Runs the main looper (and Compose's frames) until [value] gives something (loads run on other threads). */
    private fun <T> await(value: () -> T?): T {
        val deadline = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < deadline) {
            // As Compose's test rule waits for idle: state written outside a composition is applied first.
            Snapshot.sendApplyNotifications()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            value()?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("nothing came within 60 s")
    }

    companion object {
        val backend = AppBackend("127.0.16.81")

        @BeforeClass @JvmStatic
        fun startTheServer() = backend.start()

        @AfterClass @JvmStatic
        fun stopTheServer() = backend.stop()
    }
}
