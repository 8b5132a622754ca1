/*
 * Returns one of the bookmark activity's view-model pieces on each call, picked by kind: the
 * provider factory, the store, or the creation extras.
 */
package app.ui

import com.quaranix.messenger.android.feature.bookmark.SavedBookmarkActivity

class ActivityAccessor(private val activity: SavedBookmarkActivity, private val kind: Int) : () -> Any? {

  override fun invoke(): Any? = when (kind) {
    0 -> activity.defaultViewModelProviderFactory
    1 -> activity.viewModelStore
    else -> activity.defaultViewModelCreationExtras
  }
}
