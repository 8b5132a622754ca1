package app.search2

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.di.ServiceContainer
import app.globalsearch.model.CountUiModel
import app.globalsearch.model.ItemUiModel
import app.timeline.AppBackend
import com.quaranix.messenger.android.CoyoApplication
import com.quaranix.messenger.android.feature.globalsearch.GlobalSearchActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import session.SharedDataStore

/** The Everything chip of the global search lists the submitted term's hits in groups: each group's header, then its rows. */
@RunWith(RobolectricTestRunner::class)
class GroupedSearchTest {

    private var screen: ActivityController<GlobalSearchActivity>? = null

    @After
    fun closeTheScreen() {
        screen?.pause()?.stop()?.destroy()
    }

    @Test
    fun theEverythingChipShowsTheMatchingPageUnderItsGroup() {
        val user = backend.server.addUser("ada@example.com", "secret")
        val app = ApplicationProvider.getApplicationContext<CoyoApplication>()
        val prefs = backend.signIn(app.generatedComponent() as ServiceContainer, user)
        runBlocking { GlobalContext.get().get<SharedDataStore>().saveSession(backend.domain, prefs.getAccessToken(), null, emptyList(), user.id, true) }
        // As the settings load stores the new search API and the user's permissions.
        prefs.preferences.getBoolean("key_new_global_search", false).set(true)
        prefs.preferences.getStringSet("global_permissions", emptySet<String>()).set(setOf("SEARCH"))

        screen = Robolectric.buildActivity(GlobalSearchActivity::class.java, Intent(app, GlobalSearchActivity::class.java)).setup().visible()
        val fragment = screen!!.get().supportFragmentManager.fragments.filterIsInstance<SearchFragment>().single()
        fragment.onSearchSubmitted("ada")

        val list = fragment.binding.recyclerView
        val row = await { texts(list).firstOrNull { it.text.toString() == "Adamant Fans" } }
        assertEquals(View.VISIBLE, list.visibility)
        // The page's row follows its group's header: the pages label and the group's count.
        val rows = list.adapter as SearchResultsAdapter
        val items = (0 until rows.itemCount).map { rows.getItem(it).let { item -> (item as? ItemUiModel)?.title ?: item } }
        assertEquals(CountUiModel(2131952077, 1), items[items.indexOf("Adamant Fans") - 1])
        assertEquals(View.VISIBLE, row.visibility)
    }

    private fun texts(view: View): List<TextView> = when (view) {
        is TextView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Runs the main looper until [value] gives something; the request answers on other threads. */
    private fun <T> await(value: () -> T?): T {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("nothing came within 10 s")
    }

    companion object {
        val backend = AppBackend("127.0.21.90")

        @BeforeClass @JvmStatic
        fun startTheServer() {
            backend.start()
            backend.server.search.add("Adamant Fans")
            backend.server.search.add("Kitchen")
        }

        @AfterClass @JvmStatic
        fun stopTheServer() = backend.stop()
    }
}
