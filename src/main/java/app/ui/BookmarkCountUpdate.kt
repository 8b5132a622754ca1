package app.ui

import app.model2.BookmarkItem

suspend fun updateBookmarkCount(viewModel: BookmarksViewModel, bookmark: BookmarkItem) {
  // Loads the next page only when last is false; true or null stops paging.
  if (bookmark.savedBookmark.last == false) {
    val page = bookmark.savedBookmark.pageable + 1
    viewModel.bookmarkRepository.loadBookmarks(page.toString())
  }
}
