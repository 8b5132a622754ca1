/*
 * Refreshes the view model's page list: runs page operation 1 in a writable Room transaction,
 * refetches 12 pages from offset 0, then posts loading as false.
 */
package app.pages

import androidx.room.util.performSuspending
import app.persistence.PageLocalTypeOperation

class ClearLoadingCoroutine(private val viewModel: PageListViewModel) {

    suspend fun clearLoading() {
        val type = viewModel.localType
        val dao = viewModel.pageDao
        performSuspending(dao.database, false, true, PageLocalTypeOperation(dao, type, 1))
        viewModel.pageRepository.fetchPageFeed(0, type, 12)
        viewModel.loadingState.postValue(false)
    }
}
