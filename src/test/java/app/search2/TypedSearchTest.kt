package app.search2

import android.content.Intent
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.di.ServiceContainer
import app.globalsearch.model.ItemUiModel
import app.globalsearch.model.SearchType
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

/**
 * A filter chip of the global search lists the submitted term's results of that one type, a page at a time
 * (SearchPagingCollector, ContentSource): over the legacy search endpoint, or over the new search API where the
 * settings load turned it on for a user who may search.
 */
@RunWith(RobolectricTestRunner::class)
class TypedSearchTest {

    private var screen: ActivityController<GlobalSearchActivity>? = null

    @After
    fun closeTheScreen() {
        screen?.pause()?.stop()?.destroy()
    }

    @Test
    fun thePagesChipListsTheMatchingPages() {
        assertEquals(listOf("Ada Lovelace Society", "Adamant Fans"), typedSearch(SearchType.PAGE, newSearchApi = false))
    }

    @Test
    fun withTheNewSearchApiTheCommunitiesChipListsTheMatchingCommunities() {
        assertEquals(listOf("Ada's readers"), typedSearch(SearchType.COMMUNITY, newSearchApi = true))
    }

    private fun typedSearch(type: SearchType, newSearchApi: Boolean): List<String> {
        val user = backend.server.addUser("ada${type.ordinal}@example.com", "secret")
        val app = ApplicationProvider.getApplicationContext<CoyoApplication>()
        val prefs = backend.signIn(app.generatedComponent() as ServiceContainer, user)
        runBlocking { GlobalContext.get().get<SharedDataStore>().saveSession(backend.domain, prefs.getAccessToken(), null, emptyList(), user.id, true) }
        // As the settings load stores the feature and the user's permissions.
        prefs.preferences.getBoolean("key_new_global_search", false).set(newSearchApi)
        prefs.preferences.getStringSet("global_permissions", emptySet<String>()).set(setOf("SEARCH"))

        screen = Robolectric.buildActivity(GlobalSearchActivity::class.java, Intent(app, GlobalSearchActivity::class.java)).setup().visible()
        val fragment = screen!!.get().supportFragmentManager.fragments.filterIsInstance<SearchFragment>().single()
        fragment.onSearchSubmitted("ada")
        shadowOf(Looper.getMainLooper()).idle()
        fragment.binding.chipGroup.check(type.chipId)

        val list = fragment.binding.recyclerView
        val rows = await { list.adapter?.takeIf { it.itemCount > 0 } as SearchResultsAdapter? }
        return (0 until rows.itemCount).map { (rows.getItem(it) as ItemUiModel).title }
    }

    /** Runs the main looper until [value] gives something; the requests answer on other threads. */
    private fun <T> await(value: () -> T?): T {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("nothing came within 10 s")
    }

    companion object {
        val backend = AppBackend("127.0.21.60")

        @BeforeClass @JvmStatic
        fun startTheServer() {
            backend.start()
            backend.server.search.add("Adamant Fans")
            backend.server.search.add("Ada Lovelace Society")
            backend.server.search.add("Kitchen")
            backend.server.search.add("Ada's readers", type = "workspace")
        }

        @AfterClass @JvmStatic
        fun stopTheServer() = backend.stop()
    }
}
