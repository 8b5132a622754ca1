/*
 * Loads the page after the given bookmark's page unless that page is marked last, and wraps this
 * as a launchable coroutine block.
 */
package app.ui

import app.model2.BookmarkItem
import kotlinx.coroutines.CoroutineScope

suspend fun updateBookmarkCount(viewModel: BookmarksViewModel, bookmark: BookmarkItem) {
  // Only an explicit false loads; true, or null, skips.
  if (bookmark.savedBookmark.last == false) {
    // Example: pageable 2 requests page key "3", passed as a string.
    val page = bookmark.savedBookmark.pageable + 1
    viewModel.bookmarkRepository.loadBookmarks(page.toString())
  }
}

/** [updateBookmarkCount] as the coroutine block that the paged list's boundary callback launches. */
class BookmarkCountUpdate(private val bookmark: BookmarkItem, private val viewModel: BookmarksViewModel) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = updateBookmarkCount(viewModel, bookmark)
}
