/*
 * Adds a bookmark to the view model's held items when booking is true and removes it when false.
 * Then it sends the bookmark's id and that flag to the repository.
 */
package app.ui

import app.model2.SavedBookmarkItem

suspend fun setBookmark(
  viewModel: BookmarksViewModel,
  savedBookmarkItem: SavedBookmarkItem,
  booking: Boolean
) {
  if (booking) {
    viewModel.items.add(savedBookmarkItem)
  } else {
    viewModel.items.remove(savedBookmarkItem)
  }
  val bookmarkId = savedBookmarkItem.idBookmark
  viewModel.bookmarkRepository.updateBookmark(bookmarkId, booking)
}
