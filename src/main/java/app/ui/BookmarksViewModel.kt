package app.ui

import analytics.CacheListener
import app.content2.BookmarkRepository
import app.contacts.ContactRepository
import app.db.ButtonAnimator
import app.deeplink.TranslatedViewModel
import app.lifecycle2.AnalyticsTracker
import app.pages.PagedBoundaryCallback
import app.persistence.ObservableQueryFactory
import app.timeline.compose.TimelineCreateItemHandler
import androidx.lifecycle.LiveData
import androidx.lifecycle.S_2
import arch.Executors2
import dashboard.SwitchedFunction
import functions.DataSourceFunction
import paging.DataSourceFactoryHolder
import paging.PagedListBuilder
import paging.PagedListConfig
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch

class BookmarksViewModel(
    val bookmarkRepository: BookmarkRepository,
    translationsRepository: CacheListener,
    val contactRepository: ContactRepository,
    val mixpanelManager: AnalyticsTracker,
    val coroutineCtx: CoroutineContext
) : TranslatedViewModel(translationsRepository), CoroutineScope {

    /**
     * One job per view model; cancelling it cancels every coroutine launched in this scope while
     * leaving the injected context's own job untouched.
     */
    private val job: CompletableJob = Job()
    override val coroutineContext: CoroutineContext
        get() = coroutineCtx + job

    val searchResult = S_2<Long?>(null)
    val loading = S_2<Boolean>(false)
    val emptyState = S_2<Boolean>(true)
    val items = ArrayList<Any?>()

    // Non-deleted bookmarks, fetched on the IO executor and delivered on the main thread.
    val pagedList: LiveData<*> = run {
        val config = PagedListConfig.Builder().apply {
            prefetchDistance = 20
            setPageSize(20)
            // Requests only 2 items on the initial load even though pages are 20 items.
            initialLoadSizeHint = 2
        }.build()
        val dao = bookmarkRepository.bookmarkDao
        // Only rows with wasDeleted = 0 are paged; deleted bookmarks never reach the list.
        val query = ButtonAnimator.acquire(0, "SELECT * FROM bookmarkItems where wasDeleted = 0")
        val dataSourceFactory = ObservableQueryFactory(0, dao, query)
            .map(SwitchedFunction(18))
            .map(TimelineCreateItemHandler(this, 19))
        val fetchDispatcher = Executors2.getIOThreadExecutor().asCoroutineDispatcher()
        val boundaryCallback = PagedBoundaryCallback(this, 5)
        val sourceFactory = DataSourceFactoryHolder(
            fetchDispatcher,
            DataSourceFunction(12, fetchDispatcher, dataSourceFactory)
        )
        PagedListBuilder(
            GlobalScope,
            config,
            boundaryCallback,
            sourceFactory,
            Executors2.getMainThreadExecutor().asCoroutineDispatcher(),
            fetchDispatcher
        )
    }

    /** Loads the user's bookmarks into the store, which the paged list shows, and updates the empty state. */
    fun loadBookmarks() {
        launch { updateEmptyState() }
    }

    suspend fun updateEmptyState() {
        // The lookup uses the string key "0"; an empty result also resets searchResult to 0.
        if (bookmarkRepository.loadBookmarks("0").isEmpty()) {
            // Both branches set emptyState to false, so this call never sets it to true.
            this.emptyState.i(false)
            this.searchResult.i(0L)
        } else {
            this.emptyState.i(false)
        }
    }
}
