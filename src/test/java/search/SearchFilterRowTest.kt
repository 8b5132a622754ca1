/*
 * Drives SearchActivity in the PAGE domain against one AppBackend shared by the class, started
 * before the first test and stopped after the last. Each test signs a new user in through the
 * app's ServiceContainer before building the activity. The first test sets selectedFilters
 * directly and reads the filter row's adapter, and the second recreates the activity and counts
 * SearchFragment instances. The third types a term into the screen's only EditText, opens the
 * filter screen through the toolbar, picks Teams and saves. Results are read off laid-out rows,
 * and await advances the main looper's clock until the asynchronous loads show.
 */
package search

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.quaranix.messenger.android.R
import java.time.Duration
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
 * The pages search (SearchActivity, as the navigator opens it): a typed term lists the matching pages and a category
 * picked on the filter screen narrows them; the chosen filters show as a row above the results (FilterCallback), and
 * a filter taken off the row leaves it.
 */
@RunWith(RobolectricTestRunner::class)
class SearchFilterRowTest {

    @Test
    fun theChosenFiltersShowInTheRowAndARemovedOneLeavesIt() {
        val app = ApplicationProvider.getApplicationContext<CoyoApplication>()
        // The server outlives each test, so each test adds a different user before signing in.
        backend.signIn(app.generatedComponent() as ServiceContainer, backend.server.addUser("ada@example.com", "secret"))
        val activity = Robolectric.buildActivity(SearchActivity::class.java,
            Intent(app, SearchActivity::class.java).putExtra("searchDomain", SearchDomain.PAGE)).setup().visible().get()
        // Runs the work posted during setup so resultsFragment and its view model exist before the
        // test touches them.
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = activity.resultsFragment
        val teams = SearchFilter(id = "c1", name = "Teams", selected = true)
        val sites = SearchFilter(id = "c2", name = "Sites", selected = true)

        // Both filters are set at once; labels idles the looper so the row's adapter reflects the
        // new value before its items are read.
        fragment.viewModel.selectedFilters.value = mutableListOf(teams, sites)
        assertEquals(listOf("Teams", "Sites"), labels(fragment))
        // Removing Teams through the fragment's callback must leave only Sites.
        fragment.onFilterRemoved(teams)
        assertEquals(listOf("Sites"), labels(fragment))
    }

    @Test
    fun aRecreatedSearchKeepsOneResultsListAndItIsTheScreensOwn() {
        val app = ApplicationProvider.getApplicationContext<CoyoApplication>()
        backend.signIn(app.generatedComponent() as ServiceContainer, backend.server.addUser("cy@example.com", "secret"))
        val controller = Robolectric.buildActivity(SearchActivity::class.java,
            Intent(app, SearchActivity::class.java).putExtra("searchDomain", SearchDomain.PAGE)).setup().visible()
        shadowOf(Looper.getMainLooper()).idle()
        // Turned, the screen is made again: the restored results list is the only one, and the screen's own.
        val activity = controller.recreate().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(activity.resultsFragment), activity.supportFragmentManager.fragments.filterIsInstance<SearchFragment>())
    }

    @Test
    fun aTypedTermListsTheMatchingPagesAndACategoryPickedOnTheFilterScreenNarrowsThem() {
        val app = ApplicationProvider.getApplicationContext<CoyoApplication>()
        backend.signIn(app.generatedComponent() as ServiceContainer, backend.server.addUser("bob@example.com", "secret"))
        val search = backend.server.search
        // Teams is a page category, and only Support team carries its id.
        val teams = search.addCategory("page-categories", "Teams")
        search.add("Handbook", "How we work")
        search.add("Support team", "We hand out laptops", categoryIds = setOf(teams.id))
        search.add("Kitchen", "Lunch and coffee")
        // Handball club contains hand but is a workspace, so the pages search must leave it out;
        // Kitchen does not match at all.
        search.add("Handball club", "Thursdays", type = "workspace")
        val activity = Robolectric.buildActivity(SearchActivity::class.java,
            Intent(app, SearchActivity::class.java).putExtra("searchDomain", SearchDomain.PAGE)).setup().visible().get()
        shadowOf(Looper.getMainLooper()).idle()
        val screen = activity.resultsFragment.requireView()
        // The screen holds more than one RecyclerView, so the results list is picked by its
        // adapter's class name.
        val results = views<RecyclerView>(screen).first { it.adapter?.javaClass?.simpleName == "SearchResultsAdapter" }

        views<EditText>(screen).single().setText("hand")
        // Support team's title lacks hand and only its text has it, so this expects a match on
        // either field and exactly two rows.
        assertEquals(listOf("Handbook", "Support team"), await { shown(results).takeIf { it.size == 2 } })

        // The toolbar click opens the filter screen, which is awaited because it may not have been
        // added yet.
        views<Toolbar>(screen).first().performClick()
        val filterScreen = await { activity.supportFragmentManager.fragments.filterIsInstance<SearchFilterFragment>().firstOrNull() }
        val filterList = views<RecyclerView>(filterScreen.requireView()).single()
        // Rows are bound only after layout, so await polls until the row with a TextView reading
        // Teams exists, then clicks it.
        await { (0 until filterList.childCount).map { filterList.getChildAt(it) }
            .firstOrNull { row -> views<TextView>(row).any { it.text == "Teams" } } }.performClick()
        // Saving through the menu item must narrow the results to Support team and show Teams as
        // the only label in the row.
        shadowOf(activity).clickMenuItem(R.id.saveButton)
        assertEquals(listOf("Support team"), await { shown(results).takeIf { it.size == 1 } })
        assertEquals(listOf("Teams"), labels(activity.resultsFragment))
    }

    /** The page names that the result rows show. */
    private fun shown(list: RecyclerView): List<String> {
        // Measures and lays the list out at a fixed 1080 by 1920 so its rows are bound before
        // their texts are read. Only the four seeded titles are kept, which drops descriptions and
        // any other labels.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return views<TextView>(list).map { it.text.toString() }.filter { it in setOf("Handbook", "Support team", "Kitchen", "Handball club") }
    }

    private inline fun <reified T : View> views(root: View): List<T> = tree(root).filterIsInstance<T>()

    /**
     * Walks the tree depth first, parent before children, so views returns matches in hierarchy
     * order.
     */
    private fun tree(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { group ->
        (0 until group.childCount).flatMap { tree(group.getChildAt(it)) } } ?: emptyList())

    /** Runs the main looper (its clock too: the term is debounced) until [value] gives something; the loads answer on other threads. */
    private fun <T> await(value: () -> T?): T {
        // Polls for up to 60 s. Each round advances the main looper's clock by 50 ms so the
        // debounce fires, then sleeps 20 ms of real time so the network threads can answer.
        val deadline = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            value()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("nothing came within 60 s")
    }

    private fun labels(fragment: SearchFragment): List<String> {
        shadowOf(Looper.getMainLooper()).idle()
        // Reads the filter row's items; termAdapterLazy.value creates the adapter if it has not
        // been made yet.
        return fragment.termAdapterLazy.value.items.map { it.name }
    }

    companion object {
        /**
         * One server serves all of the class's tests; each test adds its own user instead of
         * restarting it.
         */
        val backend = AppBackend("127.0.18.61")

        @BeforeClass @JvmStatic
        fun startTheServer() = backend.start()

        @AfterClass @JvmStatic
        fun stopTheServer() = backend.stop()
    }
}
