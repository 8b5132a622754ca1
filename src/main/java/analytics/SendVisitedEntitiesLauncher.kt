/*
 * Launches a job that loads every stored event and turns them into send requests. It keeps only
 * page types and, if any remain, sends them with the JWT.
 */
package analytics

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import logging.Logger
import mappers.toSendRequests

class SendVisitedEntitiesLauncher(private val tracker: AnalyticsTracker) {
    fun CoroutineScope.sendVisitedEntities(): Job = launch {

        // The token is fetched before the empty check, so it is requested even when nothing is
        // sent.
        val jwtToken = tracker.tokenRepository.fetchJwtToken()

        val visitedEntities = tracker.dao.loadAll()
            .toSendRequests()
            .filter { it.payload.entityType in AnalyticsTracker.PAGE_TYPES }

        if (visitedEntities.isNotEmpty()) {
            Logger.log("Analytics: VisitedEntitiesToServer $visitedEntities")
            // First block sends the entries, second one runs once the request went through
            tracker.safeApiCall(
                { tracker.coyoApiInterface.sendAnalytics(jwtToken, visitedEntities) },
                { tracker.dao.deleteSent(visitedEntities) }
            )
        }
    }
}
