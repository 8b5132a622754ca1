/*
 * Marks the given analytics requests as sent in the local store, using their entity ids, and then
 * returns the body of the server response.
 */
package analytics

import retrofit2.Response
import com.quaranix.messenger.android.io.model.send.AnalyticsSendRequest

class AnalyticsEntityIdsSender(private val repository: AnalyticsTracker, private val requests : ArrayList<AnalyticsSendRequest>)  {
     suspend operator fun invoke(collector: Response<*>): Any? {

           repository.dao.markAnalyticsSent(requests.mapTo(ArrayList()) { it.payload.entityId })
           return collector.body()
      }
}
