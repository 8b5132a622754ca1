/*
 * Handles clicks on the saved-bookmarks screen. Kind 0 launches a coroutine on the view model that
 * unsubscribes every held item, then closes the activity without waiting for it; any other kind
 * only closes the activity.
 */
package app.ui

import android.view.View
import com.quaranix.messenger.android.feature.bookmark.SavedBookmarkActivity
import kotlinx.coroutines.launch

class BookmarkClickListener(private val activity: SavedBookmarkActivity, private val kind: Int) :
  View.OnClickListener {

  override fun onClick(v: View?) {
    when (kind) {
      0 -> {
        val bookmarksViewModel = activity.viewModel
        bookmarksViewModel.launch {
          for (item in bookmarksViewModel.items) {
            bookmarksViewModel.bookmarkRepository.unsubscribeBookmark(item)
          }
        }
        activity.finish()
      }
      else -> activity.finish()
    }
  }
}
