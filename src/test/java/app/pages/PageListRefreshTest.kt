/*
 * Builds PageListViewModel through the app's hilt view model map with pageLocalType SUBSCRIBED,
 * then observes its paged list. The test checks that a refresh made after the server drops one of
 * the user's two subscriptions leaves only the remaining page. Its await returns the last value on
 * timeout instead of throwing, so assertEquals reports what the list actually held.
 */
package app.pages

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelStore
import androidx.paging.PagedList
import androidx.test.core.app.ApplicationProvider
import app.common.hiltViewModelMap
import app.di.ServiceContainer
import app.timeline.AppBackend
import com.quaranix.messenger.android.CoyoApplication
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The pages list's pull to refresh (PagesListFragment's refresh listener) clears the stored pages of its list
 * before it fetches them again, so a page the user no longer follows leaves the "subscribed" list.
 */
@RunWith(RobolectricTestRunner::class)
class PageListRefreshTest {

    /**
     * The model is kept here so that clear() after the test calls its onCleared.
     */
    private val models = ViewModelStore()

    @After
    fun clearTheViewModel() = models.clear()

    @Test
    fun aRefreshDropsThePagesTheServerNoLongerLists() {
        val user = backend.server.addUser("ada@example.com", "secret")
        val choir = backend.server.pageSubscriptions.add("Choir")
        val garden = backend.server.pageSubscriptions.add("Gardening")
        // Subscribes the user on the server to both pages, so the first refresh lists both.
        backend.server.pageSubscriptions.subscriptionsOf(user.id) += listOf(choir.id, garden.id)
        val c = ApplicationProvider.getApplicationContext<CoyoApplication>().generatedComponent() as ServiceContainer
        backend.signIn(c, user)
        // The SUBSCRIBED value in the saved state picks the list of followed pages.
        val pages = hiltViewModelMap(c, SavedStateHandle(mapOf("pageLocalType" to "SUBSCRIBED")))[PageListViewModel::class.java]!!
            .get() as PageListViewModel
        models.put("pages", pages)
        var rows: PagedList<Any>? = null
        // observeForever is used because there is no lifecycle owner, and rows always holds the
        // latest list delivered.
        pages.pagedList.observeForever { rows = it }
        pages.loadPages(isRefresh = true)
        // Names are sorted, so the assertion does not depend on the server's order. It waits until
        // exactly 2 rows are present.
        assertEquals(listOf("Choir", "Gardening"), await { names(rows).takeIf { it.size == 2 } })

        // Removes only Choir on the server, so a correct refresh must drop the locally stored row
        // as well.
        backend.server.pageSubscriptions.subscriptionsOf(user.id) -= choir.id
        pages.loadPages(isRefresh = true)
        assertEquals(listOf("Gardening"), await { names(rows).takeIf { it.size == 1 } })
    }

    /**
     * A null list gives an empty list, and a page with a null name counts as an empty string.
     */
    private fun names(rows: PagedList<Any>?) = rows.orEmpty().map { (it as PageItem).page.name.orEmpty() }.sorted()

    /** Runs the main looper until [value] gives a result. */
    private fun <T> await(value: () -> T?): T? {
        val deadline = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(25)
        }
        // One last read after the deadline; this can be null, which makes the caller's
        // assertEquals fail with that value.
        return value()
    }

    companion object {
        val backend = AppBackend("127.0.18.32")

        @BeforeClass @JvmStatic
        fun startTheServer() = backend.start()

        @AfterClass @JvmStatic
        fun stopTheServer() = backend.stop()
    }
}
