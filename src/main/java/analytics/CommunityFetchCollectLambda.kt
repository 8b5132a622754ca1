/*
 * Fetches one community through deps.api inside Defaults.execute, stores the converted body
 * through communityDao when there is one, and emits the raw result to the collector. Exceptions
 * other than CancellationException go to deps.errorHandler.
 */
package analytics

import Oa.ContactRepository
import La.CursorUtil
import f3.ResponseUtils
import app.util2.RetryDefaults as Defaults
import com.quaranix.messenger.android.io.model.receive.CommunityItemResponse
import kotlinx.coroutines.flow.FlowCollector
import java.util.concurrent.CancellationException

suspend fun FlowCollector<Any>.collectCommunity(deps: ContactRepository, communityId: String) {
    try {
        Defaults.execute {
            val result = deps.api.getCommunity(communityId, "*")
            if (result.raw.isSuccessful) {
                val communityResponse = ResponseUtils.body(result) as CommunityItemResponse?
                if (communityResponse != null) {
                    val community = CursorUtil.toCommunity(communityResponse)
                    deps.communityDao.insertCommunity(community)
                }
                // Emits after any successful response, even one with a null body that stored
                // nothing; unsuccessful responses emit nothing.
                emit(result)
            }
        }
    } catch (e: Exception) {
        if (e !is CancellationException)
            deps.errorHandler.handleError(e)
    }
}
