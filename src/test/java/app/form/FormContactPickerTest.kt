package app.form

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.di.ScopedComponent
import app.di.ServiceContainer
import app.di.ServiceModule2
import app.persistence.MultiHandler
import app.timeline.AppBackend
import com.quaranix.messenger.android.feature.apps.form.FormAppFragment
import com.quaranix.messenger.android.feature.apps.form.contactselector.ContactSelectorActivity
import dagger.hilt.internal.GeneratedComponentManager
import java.time.Duration
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.FormStore

/**
 * A form app with a user field (FormAppFragment, as a sender's apps pager shows it): the field's button opens the
 * contact selector, which lists the users that the server stand-in finds; the user checked and confirmed there comes
 * back into the form's field, and the form's submit sends that user (in a web session: a password login).
 */
@RunWith(RobolectricTestRunner::class)
class FormContactPickerTest {

    /** The fragment's host screen as Hilt's activity component manager hands it out (a ScopedComponent of the app's). */
    class HostActivity : FragmentActivity(), GeneratedComponentManager<Any> {
        private val component by lazy {
            val app = (application as GeneratedComponentManager<*>).generatedComponent() as ServiceContainer
            ScopedComponent(app, ServiceModule2(app), MultiHandler(0))
        }

        override fun generatedComponent(): Any = component
    }

    @Test
    fun aUserPickedInTheContactSelectorComesBackIntoTheForm() {
        val user = backend.server.addUser("ada@example.com", "secret")
        val bob = backend.server.addUser("bob@example.com", "secret")
        // A password login: a web session, whose cookie and CSRF token the shared (Ktor) layer sends with the form.
        backend.logIn(user)
        val form = backend.server.forms.add("page-1", "form-1", "Buddy", "Who shows the new colleague around?")
        form.fields += FormStore.Field("who", "user", "Buddy", required = true)

        // The arguments AppPagerAdapter gives a form app's page.
        val host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val fragment = FormAppFragment().apply { arguments = bundleOf("senderId" to "page-1", "appId" to "form-1") }
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        val select = await { clickable(fragment.requireView(), fragment.viewModel.translationsFlow.value.formSelectUsersButtonText) }
        select.config[SemanticsActions.OnClick].action!!.invoke()
        val opened = await { shadowOf(host).nextStartedActivityForResult }
        assertEquals(ContactSelectorActivity::class.java.name, opened.intent.component!!.className)
        assertEquals("who", opened.intent.getStringExtra("selected_key_id"))

        val selector = Robolectric.buildActivity(ContactSelectorActivity::class.java, opened.intent).setup().get()
        // The found users stand under a heading of their initial (GroupedContactsList).
        await { text(selector.window.decorView, "B") }
        await { checkBoxOf(selector.window.decorView, "bob") }.config[SemanticsActions.OnClick].action!!.invoke()
        await { clickable(selector.window.decorView, "Done") }.config[SemanticsActions.OnClick].action!!.invoke()
        await { selector.isFinishing.takeIf { it } }
        shadowOf(host).receiveResult(opened.intent, shadowOf(selector).resultCode, shadowOf(selector).resultIntent)

        val picked = await { fragment.viewModel.selectionStates.value["who"]?.takeIf { it.isNotEmpty() } }
        assertEquals(listOf("bob"), picked.map { it.sender.displayName })
        // The form's field shows the picked user.
        await { text(fragment.requireView(), "bob") }

        // The submit sends the picked user as the field's value.
        val submit = fragment.viewModel.translationsFlow.value.formSubmitButtonText
        await { clickable(fragment.requireView(), submit) }.config[SemanticsActions.OnClick].action!!.invoke()
        val entry = await { form.entries.firstOrNull() }
        assertTrue(entry.values, Regex(""""fieldId":\s*"who",\s*"value":\s*\{\s*"users":\s*\[\s*\{\s*"id":\s*"${bob.id}"""").containsMatchIn(entry.values))
    }

    @Test
    fun theContactSelectorListsTheUsersBesideOneWithAnEmptyName() {
        // The same two users as above (the list stays short), and one whose display name (the login before the "@") is empty.
        val user = backend.server.addUser("ada@example.com", "secret")
        backend.server.addUser("bob@example.com", "secret")
        backend.server.addUser("@example.com", "secret")
        try {
            backend.logIn(user)
            val intent = Intent(ApplicationProvider.getApplicationContext(), ContactSelectorActivity::class.java)
                .putExtra("selected_key_id", "who")
            val selector = Robolectric.buildActivity(ContactSelectorActivity::class.java, intent).setup().get()
            // The list is built: bob stands under his initial.
            await { text(selector.window.decorView, "B") }
            await { checkBoxOf(selector.window.decorView, "bob") }
        } finally {
            backend.server.users.remove("@example.com")
        }
    }

    /** The clickable node of the Compose content under [root] whose merged text holds [text]. */
    private fun clickable(root: View, text: String): SemanticsNode? = nodes(root).firstOrNull { node ->
        node.config.getOrNull(SemanticsActions.OnClick) != null &&
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }
    }

    /** The check box in the contact list's row of [name] (ContactItem: the name, then its check box). */
    private fun checkBoxOf(root: View, name: String): SemanticsNode? {
        val all = nodes(root)
        val label = all.indexOfFirst { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == name } }
        if (label < 0) return null
        return all.drop(label + 1).firstOrNull { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
    }

    private fun text(root: View, text: String): SemanticsNode? = nodes(root).firstOrNull { node ->
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }
    }

    /** The semantics of the Compose content under [root], measured and laid out first as Compose's test rule does. */
    private fun nodes(root: View): List<SemanticsNode> = composeRoot(root)
        ?.apply { measureAndLayoutForTest() }?.semanticsOwner?.getAllSemanticsNodes(true).orEmpty()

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
        val backend = AppBackend("127.0.16.84")

        @BeforeClass @JvmStatic
        fun startTheServer() = backend.start()

        @AfterClass @JvmStatic
        fun stopTheServer() = backend.stop()
    }
}
