/*
 * Handles taps for CommunitiesListActivity by action code, so one class can serve several views.
 * Code 0 finishes the activity, and any other code opens messenger search in the community domain.
 */
package app.communities

import android.view.View
import com.quaranix.messenger.android.feature.communities.CommunitiesListActivity
import com.quaranix.messenger.android.feature.search.SearchDomain

class CommunitiesListClickListener(private val listener: CommunitiesListActivity,
                                   private val clickAction: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (clickAction) {
            0 -> listener.finish()
            else -> listener.navigator2.messengerSearch(SearchDomain.COMMUNITY)
        }
    }
}
