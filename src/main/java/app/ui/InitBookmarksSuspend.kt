/*
 * Starts two separate coroutines on the view model. One unsubscribes every held item. The other
 * runs a database query through Room's performSuspending and then updates the empty state.
 */
package app.ui

import androidx.room.util.performSuspending
import app.content2.QueryFunction
import kotlinx.coroutines.launch

fun initBookmarks(viewModel: BookmarksViewModel) {
  viewModel.launch {
    for (item in viewModel.items) {
      viewModel.bookmarkRepository.unsubscribeBookmark(item)
    }
  }
  viewModel.launch {
    (performSuspending(
      viewModel.bookmarkRepository.bookmarkDao.database,
      false,
      true, QueryFunction(15)
    ) as Number).toInt()
    viewModel.updateEmptyState()
  }
}
