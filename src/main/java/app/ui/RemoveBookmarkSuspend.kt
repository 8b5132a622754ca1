/*
 * Drops a bookmark from the view model's held items, then unsubscribes it through the repository.
 */
package app.ui

import app.model2.SavedBookmarkItem

suspend fun removeBookmark(viewModel: BookmarksViewModel, savedBookmarkItem: SavedBookmarkItem) {
  viewModel.items.remove(savedBookmarkItem)
  viewModel.bookmarkRepository.unsubscribeBookmark(savedBookmarkItem)
}
