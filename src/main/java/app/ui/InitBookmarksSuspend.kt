package app.ui

import app.data.LoginViewModel
import app.db.DatabaseCalls
import kotlinx.coroutines.launch

fun initBookmarks(viewModel: BookmarksViewModel) {
  // Two separate coroutines, so unsubscribing and the database call may run in any order.
  viewModel.launch {
    for (item in viewModel.items) {
      viewModel.bookmarkRepository.unsubscribeBookmark(item)
    }
  }
  viewModel.launch {
    (DatabaseCalls.execute(
      context = viewModel.bookmarkRepository.bookmarkDao.database,
      readOnly = false,
      inTransaction = true, function = (LoginViewModel(15))
    ) as Number).toInt()
    // Runs only after the transaction returns.
    viewModel.updateEmptyState()
  }
}
