package app.search2

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import app.di.ServiceContainer
import app.globalsearch.model.CountUiModel
import app.globalsearch.model.ItemUiModel
import app.globalsearch.model.SearchMoreItem
import app.globalsearch.model.SearchType
import app.timeline.AppBackend
import com.quaranix.messenger.android.CoyoApplication
import com.quaranix.messenger.android.R
import com.quaranix.messenger.android.feature.contactdetails.ContactDetailsActivity
import com.quaranix.messenger.android.feature.globalsearch.GlobalSearchActivity
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import server.BackendServer
import server.SearchStore
import session.SharedDataStore

/**
 * The global search screen of a signed-in user: a submitted term's hits grouped by type under the Everything chip, a
 * type chip's results a page at a time (over the legacy search endpoint, or over the new search API where the settings
 * load turned it on), a person's row laid out as a page's, no hits, a failed search, and the recent searches and
 * opened results kept for the next time the screen opens.
 */
@RunWith(RobolectricTestRunner::class)
class GlobalSearchResultsTest {

    private var screen: ActivityController<GlobalSearchActivity>? = null
    private val app get() = ApplicationProvider.getApplicationContext<CoyoApplication>()

    @After
    fun closeTheScreen() {
        screen?.pause()?.stop()?.destroy()
    }

    @Test
    fun theEverythingChipShowsTheMatchingPageUnderItsGroupWhichAUserWithoutPagesAccessIsToldHeCannotOpen() {
        signIn("ada@example.com", permissions = setOf("SEARCH"))
        val fragment = open()
        fragment.onSearchSubmitted("adamant")

        val list = fragment.binding.recyclerView
        val row = await { texts(list).firstOrNull { it.text.toString() == "Adamant Fans" } }
        assertEquals(View.VISIBLE, list.visibility)
        // The page's row follows its group's header: the pages label and the group's count.
        val rows = list.adapter as SearchResultsAdapter
        val items = (0 until rows.itemCount).map { rows.getItem(it).let { item -> (item as? ItemUiModel)?.title ?: item } }
        assertEquals(CountUiModel(2131952077, 1), items[items.indexOf("Adamant Fans") - 1])
        assertEquals(View.VISIBLE, row.visibility)

        row(list, "Adamant Fans")!!.performClick()
        assertEquals(app.getString(R.string.error_you_have_no_access_to_this), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun thePagesChipListsTheMatchingPages() {
        assertEquals(listOf("Ada Lovelace Society", "Adamant Fans"), typedSearch(SearchType.PAGE, newSearchApi = false))
    }

    @Test
    fun withTheNewSearchApiTheCommunitiesChipListsTheMatchingCommunities() {
        assertEquals(listOf("Ada's readers"), typedSearch(SearchType.COMMUNITY, newSearchApi = true))
    }

    @Test
    fun scrollingTheNewSearchApisPagesChipToTheEndListsEachMatchingPageOnce() {
        val names = (10..44).map { "Zeta $it" }
        names.forEach { backend.server.search.add(it) }
        assertEquals(names, typedSearch(SearchType.PAGE, newSearchApi = true, term = "zeta", last = names.last()))
    }

    @Test
    fun seeAllOfAGroupAfterTheSearchFieldWasTappedListsThatTypesResults() {
        (1..4).forEach { backend.server.search.add("Orchard $it") }
        signIn("grace@example.com")
        val fragment = open()
        // A tap on the search field clears the results, and with them the filter chips.
        fragment.binding.searchInputView.performClick()
        fragment.onSearchSubmitted("orchard")

        val list = fragment.binding.recyclerView
        // The pages group has more than three hits: its "see all" row follows them, scrolled to as the user scrolls.
        val seeAll = await { list.adapter?.let { rows -> (0 until rows.itemCount).firstOrNull { (rows as SearchResultsAdapter).getItem(it) == SearchMoreItem(SearchType.PAGE) } } }
        list.scrollToPosition(seeAll)
        await { list.findViewHolderForAdapterPosition(seeAll)?.itemView }.performClick()
        assertEquals(SearchType.PAGE, fragment.viewModel.searchFilter.value)
        val pages = await { (list.adapter as SearchResultsAdapter).takeIf { it.itemCount == 4 && it.getItem(0) is ItemUiModel } }
        assertEquals((1..4).map { "Orchard $it" }, (0 until 4).map { (pages.getItem(it) as ItemUiModel).title })
    }

    @Test
    fun aTermWithNoHitsShowsTheNoResultsCardAndAFailedSearchTellsTheUser() {
        val bob = signIn("bob@example.com")
        val fragment = open()
        fragment.onSearchSubmitted("xylophone")
        await { fragment.binding.cardView.takeIf { it.visibility == View.VISIBLE } }
        assertEquals(View.GONE, fragment.binding.recyclerView.visibility)
        assertEquals(View.GONE, fragment.binding.composeView.visibility)

        // The session has ended at the server: the search is refused.
        runBlocking { GlobalContext.get().get<SharedDataStore>().saveSession(backend.domain, "expired", null, emptyList(), bob.id, true) }
        fragment.onSearchSubmitted("kitchen")
        await { ShadowToast.getTextOfLatestToast()?.takeIf { it == app.getString(R.string.error_search_request) } }
        assertEquals(View.GONE, fragment.binding.cardView.visibility)
    }

    @Test
    fun aSearchAndAnOpenedResultAreShownAgainWhenTheScreenOpensUntilCleared() {
        signIn("cara@example.com", permissions = setOf("SEARCH", "ACCESS_PAGES", "ACCESS_OTHER_USER_PROFILE"))
        val first = open()
        first.onSearchSubmitted("kitchen")
        val list = first.binding.recyclerView
        await { row(list, "Kitchen") }.performClick()
        // The person's row, as the page's, shows the name beside the avatar's letter, not under it.
        val (letter, name) = listOf("K", "kitchenchef").map { text -> texts(row(list, "kitchenchef")!!).first { it.text.toString() == text } }
        val (at, nameAt) = listOf(letter, name).map { IntArray(2).apply(it::getLocationInWindow) }
        assertTrue(nameAt[0] >= at[0] + letter.width && nameAt[1] < at[1] + letter.height)
        row(list, "kitchenchef")!!.performClick()
        screen!!.pause().stop().destroy()
        while (shadowOf(app).nextStartedActivity != null) Unit

        val fragment = open()
        val recents = fragment.binding.composeView
        assertEquals(View.VISIBLE, recents.visibility)
        await { nodes(recents, "kitchen").singleOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null } }
        // A tapped recently viewed result opens its screen again: the page's, and the person's profile.
        await { nodes(recents, "Kitchen").singleOrNull() }.config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(page.id, shadowOf(app).nextStartedActivity.getStringExtra("pageItemId"))
        nodes(recents, "kitchenchef").single().config[SemanticsActions.OnClick].action!!.invoke()
        val profile = shadowOf(app).nextStartedActivity
        assertEquals(ContactDetailsActivity::class.java.name to chef.id, profile.component!!.className to profile.getStringExtra("contactId"))
        // The recently viewed results' clear stands first, then the recent searches'.
        val clear = fragment.viewModel.translations.getString(R.string.search_clear)
        await { nodes(recents, clear).takeIf { it.size == 2 } }.first().config[SemanticsActions.OnClick].action!!.invoke()
        await { nodes(recents, clear).singleOrNull() }.config[SemanticsActions.OnClick].action!!.invoke()
        await { recents.takeIf { it.visibility == View.GONE } }
        assertEquals(View.VISIBLE, fragment.binding.summaryView.visibility)
        assertEquals(emptyList<String>(), fragment.viewModel.sharedPrefsStorage.getRecentSearches())
        assertEquals(emptyList<Any>(), fragment.viewModel.recentlyViewed())
    }

    private fun typedSearch(type: SearchType, newSearchApi: Boolean, term: String = "ada", last: String? = null): List<String> {
        signIn("$term${type.ordinal}@example.com", newSearchApi)
        val fragment = open()
        fragment.onSearchSubmitted(term)
        shadowOf(Looper.getMainLooper()).idle()
        fragment.binding.chipGroup.check(type.chipId)

        val list = fragment.binding.recyclerView
        val rows = await { list.adapter?.takeIf { it.itemCount > 0 } as SearchResultsAdapter? }
        // Scrolls to the end: reading the last row asks the pager for the next page, until the [last] hit came.
        if (last != null) await { (rows.getItem(rows.itemCount - 1) as ItemUiModel).title.takeIf { it == last } }
        return (0 until rows.itemCount).map { (rows.getItem(it) as ItemUiModel).title }
    }

    /** Signs a new user in; as the settings load stores whether the new search API is on and the user's permissions. */
    private fun signIn(login: String, newSearchApi: Boolean = true, permissions: Set<String> = setOf("SEARCH", "ACCESS_PAGES")): BackendServer.User {
        val user = backend.server.addUser(login, "secret")
        backend.server.globalPermissions[user.id] = permissions.toList()
        val prefs = backend.signIn(app.generatedComponent() as ServiceContainer, user)
        runBlocking { GlobalContext.get().get<SharedDataStore>().saveSession(backend.domain, prefs.getAccessToken(), null, emptyList(), user.id, true) }
        prefs.preferences.getBoolean("key_new_global_search", false).set(newSearchApi)
        prefs.preferences.getStringSet("global_permissions", emptySet<String>()).set(permissions)
        return user
    }

    /** Opens the global search screen as the home menu's search item does. */
    private fun open(): SearchFragment {
        screen = Robolectric.buildActivity(GlobalSearchActivity::class.java, Intent(app, GlobalSearchActivity::class.java)).setup().visible()
        return screen!!.get().supportFragmentManager.fragments.filterIsInstance<SearchFragment>().single()
    }

    private fun row(list: ViewGroup, title: String): View? =
        (0 until list.childCount).map(list::getChildAt).firstOrNull { row -> texts(row).any { it.text.toString() == title } }

    private fun texts(view: View): List<TextView> = when (view) {
        is TextView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The Compose nodes under [root] whose text is [text], measured and laid out first as Compose's test rule does. */
    private fun nodes(root: View, text: String): List<SemanticsNode> =
        composeRoot(root)?.apply { measureAndLayoutForTest() }?.semanticsOwner?.getAllSemanticsNodes(true).orEmpty()
            .filter { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }

    private fun composeRoot(view: View): ViewRootForTest? = when (view) {
        is ViewRootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { composeRoot(view.getChildAt(it)) }
        else -> null
    }

    /** Runs the main looper and Compose's frames until [value] gives something; the requests answer on other threads. */
    private fun <T> await(value: () -> T?): T {
        val deadline = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < deadline) {
            Snapshot.sendApplyNotifications()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            value()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("nothing came within 60 s")
    }

    companion object {
        val backend = AppBackend("127.0.23.40")
        lateinit var page: SearchStore.Sender
        lateinit var chef: BackendServer.User

        @BeforeClass @JvmStatic
        fun startTheServer() {
            backend.start()
            backend.server.search.add("Adamant Fans")
            backend.server.search.add("Ada Lovelace Society")
            page = backend.server.search.add("Kitchen")
            chef = backend.server.addUser("kitchenchef@example.com", "secret")
            backend.server.search.add("Ada's readers", type = "workspace")
        }

        @AfterClass @JvmStatic
        fun stopTheServer() = backend.stop()
    }
}
