/*
 * Drives the form app's Compose screen inside a page's details activity against a class-wide
 * AppBackend and checks what the server's FormStore receives. Each test adds a page, a sender app
 * and a form with its fields, then calls open, which signs a fresh user in, stores the session and
 * selects the form's tab. Interaction goes through semantics nodes: nodes finds the Compose root
 * under a view, and the finders pick nodes by text, editable text or SetText action. Every step
 * that depends on asynchronous loading polls through await, which pumps the main looper until its
 * lambda returns non-null.
 */
package app.form

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.test.core.app.ApplicationProvider
import app.di.ServiceContainer
import app.timeline.AppBackend
import com.quaranix.messenger.android.CoyoApplication
import com.quaranix.messenger.android.R
import com.quaranix.messenger.android.feature.apps.form.FormAppFragment
import com.quaranix.messenger.android.feature.home.news.NewsFeedsFragment
import com.quaranix.messenger.android.feature.pagesubscriptiondetail.PageSubscriptionDetailActivity
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.FormStore
import session.SessionStore
import session.SharedDataStore

/**
 * A form app filled in on its screen (FormAppFragment, the form's tab of a page's details, AppPagerAdapter): a required field left
 * empty and a link that is no URL give the app's own messages and send nothing; the form filled in (a date as the
 * picker sets it) reaches the server stand-in as an entry, and the success dialog's button empties the form. A number
 * too large to send gives the app's message and sends nothing. A form that the user may not add an entry to shows why,
 * with no fields.
 */
@RunWith(RobolectricTestRunner::class)
class FormAppScreenTest {

    @Test
    fun aFilledInFormReachesTheServerAndMistakesGiveTheAppsMessages() {
        val page = backend.server.pageSubscriptions.add("Canteen")
        val form = backend.server.forms.add(page.id, backend.server.senderApps.add(page.id, "form", "Lunch").id, "Lunch", "Order by noon")
        // Field order sets input order: inputs index 0 is the dish and index 1 the menu link,
        // which enter and the assertions rely on.
        form.fields += FormStore.Field("dish", "text", "Dish", required = true)
        form.fields += FormStore.Field("menu", "link", "Menu", required = false)
        form.fields += FormStore.Field("day", "date", "Day", required = false)
        val fragment = open(form)
        val view = fragment.requireView()
        // The page's follow button stands clear of the page's tabs: it covers none of the form (its submit button).
        assertFalse(Rect.intersects(inWindow(view.rootView.requireViewById(R.id.actionButton)), inWindow(view.rootView.requireViewById(R.id.feeds_container))))
        // Read through .value at each use, so texts loaded after the screen opens are picked up.
        val texts = fragment.viewModel.translationsFlow
        // The button is looked up again on each call, so a recomposed node is never reused stale.
        val submit = { await { clickable(view, texts.value.formSubmitButtonText) }.config[SemanticsActions.OnClick].action!!.invoke() }
        val enter = { index: Int, text: String ->
            await { inputs(view).getOrNull(index) }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        }

        submit()
        // A blank message would match no real text node, so this checks that the translations are
        // loaded before the search.
        assertTrue(texts.value.inputRequiredErrorText.isNotBlank())
        await { text(view, texts.value.inputRequiredErrorText) }
        // Text that is not a URL in the optional link field still yields the invalid-URL message.
        enter(1, "the menu")
        await { text(view, texts.value.invalidUrlErrorText) }
        assertTrue(form.entries.isEmpty())

        enter(0, "Soup")
        enter(1, "https://example.com/menu")
        // The date picker's icon: the one button with no text of its own.
        await { nodes(view).firstOrNull { it.config.getOrNull(SemanticsProperties.Role) == Role.Button && it.config.getOrNull(SemanticsProperties.Text) == null } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(2024, 0, 5) }.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The field shows the picked date as month/day/year, while the entry sent below holds it
        // as a UTC midnight timestamp.
        await { entered(view, "01/05/2024") }
        submit()
        val entry = await { form.entries.firstOrNull() }
        // Substring checks on the raw JSON; entry.values is the assertion message, so a failure
        // prints what was sent.
        assertTrue(entry.values, "\"Soup\"" in entry.values && "https://example.com/menu" in entry.values && "\"2024-01-05T00:00:00Z\"" in entry.values)

        // The success dialog's button closes it and empties the form.
        val dialog = await { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it !is DatePickerDialog } }
        // The dialog has its own window and Compose root, so its button is searched under the
        // dialog's decor view, not the fragment's.
        await { clickable(dialog.window!!.decorView, texts.value.successDialogCloseButtonText) }.config[SemanticsActions.OnClick].action!!.invoke()
        // Passes only when the dialog is closed, neither the dish nor the date remains in any
        // field, and the inputs still exist, so the form was emptied rather than removed.
        await { Unit.takeIf { !dialog.isShowing && entered(view, "Soup") == null && entered(view, "01/05/2024") == null && inputs(view).isNotEmpty() } }
    }

    @Test
    fun aNumberTooLargeToSendGivesTheAppsMessageAndSendsNothing() {
        val page = backend.server.pageSubscriptions.add("Bakery")
        val form = backend.server.forms.add(page.id, backend.server.senderApps.add(page.id, "form", "Bread").id, "Bread", "Order by noon")
        form.fields += FormStore.Field("count", "number", "Loaves", required = false)
        val fragment = open(form)
        val view = fragment.requireView()
        val texts = fragment.viewModel.translationsFlow

        // 3000000000 exceeds Int.MAX_VALUE (2147483647), the limit the expected message names
        // below.
        await { inputs(view).firstOrNull() }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("3000000000"))
        await { clickable(view, texts.value.formSubmitButtonText) }.config[SemanticsActions.OnClick].action!!.invoke()
        await { text(view, fragment.viewModel.translate(R.string.form_apps_input_bigger_number, Int.MAX_VALUE.toBigInteger())) }
        assertTrue(form.entries.isEmpty())
    }

    /**
     * Needs a Form with createEntry = false, so it is built directly rather than through
     * forms.add.
     */
    @Test
    fun aFormTheUserMayNotAddAnEntryToShowsWhyInsteadOfItsFields() {
        val page = backend.server.pageSubscriptions.add("Kitchen")
        val form = FormStore.Form(page.id, backend.server.senderApps.add(page.id, "form", "Lunch").id, "Lunch", "Order by noon", createEntry = false)
        form.fields += FormStore.Field("dish", "text", "Dish", required = true)
        // Stored under the (senderId, appId) pair, the key whose values forms.add is given as
        // well.
        backend.server.forms.forms[form.senderId to form.appId] = form
        val fragment = open(form)
        val texts = fragment.viewModel.translationsFlow
        // The blank check keeps the search from running before translations load; await repeats
        // until the message is shown.
        await { texts.value.formAlreadySubmittedText.takeIf { it.isNotBlank() }?.let { text(fragment.requireView(), it) } }
        assertTrue(inputs(fragment.requireView()).isEmpty())
    }

    /** The form app's page as a user opens it: the page's details (as a row of the pages list opens them), then the form's tab. */
    private fun open(form: FormStore.Form): FormAppFragment {
        // The login carries the app id, so tests sharing the class-wide backend add distinct users
        // as long as their app ids differ.
        val user = backend.server.addUser("ada-${form.appId}@example.com", "secret")
        val app = ApplicationProvider.getApplicationContext<CoyoApplication>()
        val token = backend.signIn(app.generatedComponent() as ServiceContainer, user).getAccessToken()
        // saveSession suspends, hence runBlocking; it runs before the activity is built, so the
        // details screen starts with this session.
        runBlocking { (GlobalContext.get().get<SharedDataStore>() as SessionStore).saveSession(backend.domain, token, null, emptyList(), user.id, true) }
        val intent = Intent(app, PageSubscriptionDetailActivity::class.java).putExtra("pageItemId", form.senderId)
        val details = Robolectric.buildActivity(PageSubscriptionDetailActivity::class.java, intent).setup().visible().get()
        // Polls until a NewsFeedsFragment has a view and a non-empty apps list, which fills in
        // after loading.
        val feeds = await { all(details.supportFragmentManager).filterIsInstance<NewsFeedsFragment>()
            .firstOrNull { it.view != null && it.feedsTabAdapter.apps.isNotEmpty() } }
        // If no app has key "form", indexOfFirst gives -1, getTabAt returns null and the !!
        // throws.
        feeds.binding.tabLayout.getTabAt(feeds.feedsTabAdapter.apps.indexOfFirst { it.key == "form" })!!.select()
        return await {
            val root = details.window.decorView
            // Measures and lays out the decor at a fixed 1080×1920 on each poll, so the selected
            // tab's content gets real bounds; inWindow's overlap check depends on these.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, root.measuredWidth, root.measuredHeight)
            all(details.supportFragmentManager).filterIsInstance<FormAppFragment>().firstOrNull { it.view != null }
        }
    }

    /**
     * Depth-first, each fragment before its children, so fragments nested in the pager's child
     * managers are found.
     */
    private fun all(manager: FragmentManager): List<Fragment> = manager.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    /**
     * getLocationInWindow fills [x, y]; the rectangle adds the view's current width and height.
     */
    private fun inWindow(view: View) = IntArray(2).also(view::getLocationInWindow).let { Rect(it[0], it[1], it[0] + view.width, it[1] + view.height) }

    /**
     * Text holds a list of AnnotatedString; a node matches when any entry equals text exactly, and
     * a node without Text never matches.
     */
    private fun clickable(root: View, text: String): SemanticsNode? = nodes(root).firstOrNull { node ->
        node.config.getOrNull(SemanticsActions.OnClick) != null &&
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }
    }

    private fun text(root: View, text: String): SemanticsNode? = nodes(root).firstOrNull { node ->
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }
    }

    /** The text field that holds [text]. */
    private fun entered(root: View, text: String): SemanticsNode? =
        nodes(root).firstOrNull { it.config.getOrNull(SemanticsProperties.EditableText)?.text == text }

    /** The form's text inputs in their order. */
    private fun inputs(root: View): List<SemanticsNode> = nodes(root).filter { it.config.getOrNull(SemanticsActions.SetText) != null }

    /**
     * Merged semantics after a fresh measure and layout; with no Compose root this returns an
     * empty list, so callers in await keep polling.
     */
    private fun nodes(root: View): List<SemanticsNode> = composeRoot(root)
        ?.apply { measureAndLayoutForTest() }?.semanticsOwner?.getAllSemanticsNodes(true).orEmpty()

    /**
     * Returns the first ViewRootForTest found depth-first in child order, or null.
     */
    private fun composeRoot(view: View): ViewRootForTest? = when (view) {
        is ViewRootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { composeRoot(view.getChildAt(it)) }
        else -> null
    }

    /** Runs the main looper (and Compose's frames) until [value] gives something (loads run on other threads). */
    private fun <T> await(value: () -> T?): T {
        val deadline = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < deadline) {
            // Applies snapshot state written outside composition, so recomposition sees it when
            // the looper runs.
            Snapshot.sendApplyNotifications()
            // Advances the main looper's clock 20 ms, running due frames and posts; the 25 ms
            // sleep below gives background threads real time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            value()?.let { return it }
            Thread.sleep(25)
        }
        // Thrown after 60 s of wall-clock time in which value only returned null.
        throw AssertionError("nothing came within 60 s")
    }

    companion object {
        /**
         * One server for the whole class, so data added by one test stays visible to the next.
         */
        val backend = AppBackend("127.0.23.10")

        @BeforeClass @JvmStatic
        fun startTheServer() = backend.start()

        @AfterClass @JvmStatic
        fun stopTheServer() = backend.stop()
    }
}
