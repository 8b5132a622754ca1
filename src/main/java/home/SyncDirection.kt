package home

import androidx.annotation.IdRes
import com.quaranix.messenger.android.R

/**
 * The tabs of the home screen's bottom navigation. [itemId] is the id of the tab's menu item; the
 * badges, the visibility observers and the saved selection look the item up by it.
 */
enum class SyncDirection(@IdRes val itemId: Int) {
    TIMELINE(R.id.home_tab_timeline),
    HOME(R.id.home_tab_home),
    FEEDS(R.id.home_tab_feeds),
    CHANNELS(R.id.home_tab_channels),
    GLOBAL_SEARCH(R.id.home_tab_global_search),
    CONTACTS(R.id.home_tab_contacts),
    MORE(R.id.home_tab_more),
}
