package app.ui

import analytics.CacheListener
import app.content2.BookmarkRepository
import app.contacts.ContactRepository
import app.deeplink.TranslatedViewModel
import app.lifecycle2.AnalyticsTracker
import app.pages.PagedBoundaryCallback
import app.persistence.ObservableQueryFactory
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import androidx.room.RoomSQLiteQuery
import app.model2.BookmarkItem
import app.model2.SavedBookmarkItem
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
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

    val searchResult = MutableLiveData<Long?>(null)
    val loading = MutableLiveData<Boolean>(false)
    val emptyState = MutableLiveData<Boolean>(true)
    val items = ArrayList<SavedBookmarkItem>()

    // Non-deleted bookmarks, fetched on the IO executor and delivered on the main thread.
    val pagedList: LiveData<*> = run {
        val config = PagedList.Config.Builder().apply {
            setPrefetchDistance(20)
            setPageSize(20)
            // Requests only 2 items on the initial load even though pages are 20 items.
            setInitialLoadSizeHint(2)
        }.build()
        val dao = bookmarkRepository.bookmarkDao
        // Only rows with wasDeleted = 0 are paged; deleted bookmarks never reach the list.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM bookmarkItems where wasDeleted = 0", 0)
        val dataSourceFactory = ObservableQueryFactory(0, dao, query)
            // Bookmarks rebuilt from saved items start with an empty image list.
            .map { BookmarkItem(it as SavedBookmarkItem, emptyList()) }
        val boundaryCallback = PagedBoundaryCallback(this, 5)
        LivePagedListBuilder(dataSourceFactory as DataSource.Factory<Any, Any>, config)
            .setBoundaryCallback(boundaryCallback)
            .setFetchExecutor(ArchTaskExecutor.getIOThreadExecutor())
            .build()
    }

    /**
     * Unsubscribes the bookmarks marked as removed, clears the stored ones and loads the user's bookmarks into the
     * store, which the paged list shows, and updates the empty state.
     */
    fun loadBookmarks() = initBookmarks(this)

    suspend fun updateEmptyState() {
        // The lookup uses the string key "0"; an empty result also resets searchResult to 0.
        if (bookmarkRepository.loadBookmarks("0").isEmpty()) {
            // An empty result sets emptyState to true; otherwise it is set to false.
            this.emptyState.postValue(true)
            this.searchResult.postValue(0L)
        } else {
            this.emptyState.postValue(false)
        }
    }
}
