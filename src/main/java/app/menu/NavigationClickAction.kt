/*
 * When invoked as a click action, starts the menu destination chosen by index: 0 opens the page
 * subscription list, 1 communities, 2 saved bookmarks, and any other index the event list. Both
 * extras it sets are false.
 */
package app.menu

import android.content.Intent
import com.quaranix.messenger.android.feature.bookmark.SavedBookmarkActivity
import com.quaranix.messenger.android.feature.events.EventListActivity
import com.quaranix.messenger.android.feature.pagesubscription.PageSubscriptionActivity

class NavigationClickAction(
    val fragment: MenuNavigationFragment,
    val index: Int
) : () -> Unit {
    override fun invoke() {
        when (index) {
            0 -> fragment.navigator.startActivity(
                Intent(fragment.navigator.activity, PageSubscriptionActivity::class.java)
                    .putExtra("show_all_pages_first", false)
            )
            // Communities opens through the navigator's own method rather than through an Intent
            // built here.
            1 -> fragment.navigator.openCommunitiesList()
            2 -> fragment.navigator.startActivity(
                Intent(fragment.navigator.activity, SavedBookmarkActivity::class.java)
            )
            else -> fragment.navigator.startActivity(
                Intent(fragment.navigator.activity, EventListActivity::class.java)
                    .putExtra("showEventsInviteList", false)
            )
        }
    }
}
