/*
 * Launches a coroutine in the given scope that loads pending analytics and keeps those whose
 * entity type is a content type. If any remain, it sends them as user-reached events and then
 * marks their entity ids as sent.
 */
package analytics

import logging.Logger
import com.quaranix.messenger.android.io.model.send.AnalyticsSendRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import mapping.toSendRequests

class ReachedEntitiesLauncher(private val repository: AnalyticsTracker) {

     operator fun invoke(token: CoroutineScope)  = token.launch {

         val senderId = repository.tokenRepository.fetchJwtToken()

         val requests = ArrayList<AnalyticsSendRequest>()

         toSendRequests(repository.dao.fetchAllPendingAnalytics()).run {

             // Entries of any other type are neither sent nor marked here.
             forEach { if (it.payload.entityType in AnalyticsTracker.CONTENT_TYPES) requests += it }

             if (requests.isNotEmpty()) {

                 Logger.log("Analytics: ReachedEntitiesToServer $requests")

                 repository.runAnalyticsTasks(
                     send = { AnalyticsUserReachedSender(repository, senderId, requests)() },
                     mark = {  AnalyticsEntityIdsSender(repository, requests)(it)}
                 )
             }
         }
     }

}
