package search

import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.di.ServiceContainer
import app.timeline.AppBackend
import com.quaranix.messenger.android.CoyoApplication
import com.quaranix.messenger.android.feature.search.SearchActivity
import com.quaranix.messenger.android.feature.search.SearchDomain
import com.quaranix.messenger.android.io.persistence.data.SearchFilter
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The pages search (SearchActivity, as the navigator opens it): the chosen filters show as a row above the results
 * (FilterCallback), and a filter taken off the row leaves it.
 */
@RunWith(RobolectricTestRunner::class)
class SearchFilterRowTest {

    @Test
    fun theChosenFiltersShowInTheRowAndARemovedOneLeavesIt() {
        val app = ApplicationProvider.getApplicationContext<CoyoApplication>()
        backend.signIn(app.generatedComponent() as ServiceContainer, backend.server.addUser("ada@example.com", "secret"))
        val activity = Robolectric.buildActivity(SearchActivity::class.java,
            Intent(app, SearchActivity::class.java).putExtra("searchDomain", SearchDomain.PAGE)).setup().visible().get()
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = activity.resultsFragment
        val teams = SearchFilter(id = "c1", name = "Teams", selected = true)
        val sites = SearchFilter(id = "c2", name = "Sites", selected = true)

        fragment.viewModel.selectedFilters.value = mutableListOf(teams, sites)
        assertEquals(listOf("Teams", "Sites"), labels(fragment))
        fragment.onFilterRemoved(teams)
        assertEquals(listOf("Sites"), labels(fragment))
    }

    private fun labels(fragment: SearchFragment): List<String> {
        shadowOf(Looper.getMainLooper()).idle()
        return fragment.termAdapterLazy.value.items.map { it.name }
    }

    companion object {
        val backend = AppBackend("127.0.18.61")

        @BeforeClass @JvmStatic
        fun startTheServer() = backend.start()

        @AfterClass @JvmStatic
        fun stopTheServer() = backend.stop()
    }
}
