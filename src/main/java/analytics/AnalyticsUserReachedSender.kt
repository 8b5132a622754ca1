/*
 * Posts the given analytics requests for one user to the server's user-reached call when invoked.
 */
package analytics

import com.quaranix.messenger.android.io.model.send.AnalyticsSendRequest

class AnalyticsUserReachedSender(private val repository : AnalyticsTracker, private val userId : String, private val entities : ArrayList<AnalyticsSendRequest>)  {
    suspend operator fun invoke() =  repository.coyoApiInterface.analyticsUserReached(userId, entities)
}
