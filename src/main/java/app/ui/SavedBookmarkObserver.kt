/*
 * Sends observed values from the bookmarks view model to the saved-bookmarks screen. They drive
 * the refresh indicator, the adapter's submitData, or the empty and content layouts together with
 * the count title.
 */
package app.ui

import android.view.View
import com.quaranix.messenger.android.R
import com.quaranix.messenger.android.feature.bookmark.SavedBookmarkActivity

/**
 * kind picks the payload: 0 is a Boolean refresh flag, 1 the page key for the adapter, anything
 * else a nullable Long count.
 */
class SavedBookmarkObserver(private val activity: SavedBookmarkActivity, private val kind: Int) : (Any?) -> Unit {

  override fun invoke(it: Any?) {
    when (kind) {
      0 -> {
        // Any value that is not a Boolean, null included, makes this cast throw.
        val refreshing = it as Boolean
        activity.binding.refreshLayout.isRefreshing = refreshing
      }
      1 -> {
        val page = it as Long?
        val adapter = activity.adapter
        adapter.submitData(activity.lifecycle, page)
      }
      else -> {
        val count = it as Long?
        if (count == 0L) {
          activity.binding.emptyLayout.visibility = View.VISIBLE
          activity.binding.contentLayout.visibility = View.GONE
        } else if (count != null && count > 0) {
          activity.binding.emptyLayout.visibility = View.GONE
          activity.binding.contentLayout.visibility = View.VISIBLE
          // The count both picks the plural form and fills its placeholder, so a count of 1 and a
          // count of 5 can read differently.
          val bookmarkCount = activity.resources.getQuantityString(
            R.plurals.bookmark_count_title,
            count.toInt(),
            count.toInt()
          )
          activity.binding.titleText.text = bookmarkCount
        }
      }
    }
  }
}
