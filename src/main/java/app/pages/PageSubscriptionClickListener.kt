/*
 * Handles the page subscription screen's clicks: action 0 finishes the activity, and any other
 * action opens SearchActivity with SearchDomain.PAGE under the searchDomain extra.
 */
package app.pages

import android.content.Intent
import android.view.View
import com.quaranix.messenger.android.feature.pagesubscription.PageSubscriptionActivity
import com.quaranix.messenger.android.feature.search.SearchActivity
import com.quaranix.messenger.android.feature.search.SearchDomain

class PageSubscriptionClickListener(val activity: PageSubscriptionActivity, val actionType: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (this.actionType) {
            0 -> {
                this.activity.finish()
            }
            else -> {
                val navigator = this.activity.getNavigator2()
                val domain = SearchDomain.PAGE
                // The intent uses the navigator's context and is started through the navigator,
                // not through the activity itself.
                val intent = Intent(navigator.context, SearchActivity::class.java)
                intent.putExtra("searchDomain", domain)
                navigator.startActivity(intent)
            }
        }
    }
}
