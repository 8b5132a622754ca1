/*
 * Backs the pages list: a Room query over pages of one local type feeds a LivePagedList in pages
 * of 12, a boundary callback fetches more when the end shows, and loadPages fetches or refreshes
 * the first page while loadingState reports progress.
 */
package app.pages

import analytics.CacheListener
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import androidx.room.RoomSQLiteQuery
import app.content2.PageRepository
import app.deeplink.TranslatedViewModel
import app.model2.Page
import app.persistence.ObservableQueryFactory
import app.persistence.PageDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

class PageListViewModel(
    val pageRepository: PageRepository,
    val pageDao: PageDao,
    translationsRepository: CacheListener,
    savedStateHandle: SavedStateHandle,
) : TranslatedViewModel(translationsRepository) {

    /**
     * Read from the saved-state key pageLocalType and defaults to ALL; an unknown name makes
     * valueOf throw. It must stay above pagedList, whose initializer reads it.
     */
    val localType: Page.Companion.PageLocalType =
        Page.Companion.PageLocalType.valueOf(savedStateHandle.get<String>("pageLocalType") ?: "ALL")
    val pagedList: LiveData<PagedList<Any>> = run {
        val roomQuery = RoomSQLiteQuery.acquire("SELECT * FROM page WHERE localType = ? ", 1)
        val str: String? = this.localType.name
        if (str == null) {
            roomQuery.bindNull(1)
        } else {
            roomQuery.bindString(1, str)
        }
        // Each row becomes a PageItem, and boundary callback type 0 fetches the next 12 pages from
        // the server when the last item is displayed.
        LivePagedListBuilder(
            ObservableQueryFactory(9, pageDao, roomQuery).map<Any> { PageItem(it as Page) },
            PagedList.Config.Builder().setPageSize(12).build(),
        ).setBoundaryCallback(PagedBoundaryCallback(this, 0)).build()
    }
    val loadingState = MutableLiveData<Boolean>()

    /**
     * Fetches the first 12 pages of this list from the server into the local table (a refresh clears the
     * table's pages of this list first); [loadingState] shows the fetch.
     */
    fun loadPages(isRefresh: Boolean) {
        loadingState.postValue(true)
        viewModelScope.launch(Dispatchers.IO) {
            try {
                if (isRefresh) ClearLoadingCoroutine(this@PageListViewModel).clearLoading()
                else pageRepository.fetchPageFeed(0, localType, 12)
            } catch (e: Exception) {
                Timber.e(e)
            } finally {
                // Posts false even when the fetch throws, and failures are only logged.
                loadingState.postValue(false)
            }
        }
    }

}
