/*
 * Wraps calls to the HR time-off endpoints and item sharing on the REST interface, which is the
 * only state it keeps. Both constructors store only that interface. The fetch methods each call
 * one endpoint and return its body only when the response meta reports success, otherwise null.
 * Sharing is exposed as a Flow that emits exactly one result.
 */
package app.content2

import app.lifecycle2.UrlResolver
import app.network.util.body
import app.network.util.meta
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import com.quaranix.messenger.android.io.model.receive.HRIntegrationStatusResponse
import com.quaranix.messenger.android.io.model.receive.TimeOffBalanceResponse
import com.quaranix.messenger.android.io.model.receive.TimeoffContent
import kotlin.coroutines.CoroutineContext
import analytics.BaseResult
import analytics.ProcessingException
import analytics.ValueResult
import com.quaranix.messenger.android.io.model.send.ShareItemRequest
import com.quaranix.messenger.android.io.model.send.ShareRequestItemMessage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import timber.log.Timber

class TimeOffRepository {
    private val apiInterface: CoyoApiInterface

    /** The REST interface, for the typed global search's legacy pages (RepositoryProvider). */
    val api: CoyoApiInterface get() = apiInterface

    // Every variant sets up the instance the same way.
    constructor(apiInterface: CoyoApiInterface, variant: Int) {
        this.apiInterface = apiInterface
    }

    /**
     * The URL resolver and coroutine context are accepted here but not stored.
     */
    constructor(imageUrlFormatter: UrlResolver, coroutineCtx: CoroutineContext, apiInterface: CoyoApiInterface) {
        this.apiInterface = apiInterface
    }

    suspend fun fetchHrIntegrationStatus(): HRIntegrationStatusResponse? {
        val result = apiInterface.getHRIntegrationStatus()
        // A failed meta gives null, and so does a successful response with a null body.
        return if (result.meta.successful) {
            result.body
        } else {
            null
        }
    }

    suspend fun fetchTimeOffBalance(): TimeOffBalanceResponse? {
        val result = apiInterface.getTimeoffBalance()
        return if (result.meta.successful) {
            result.body
        } else {
            null
        }
    }

    /**
     * Shares the item [itemId] of type [itemType] as [authorId] with [recipientIds] and [message]:
     * emits one result, a ValueResult on success, else a ProcessingException.
     */
    fun share(message: String, authorId: String, itemId: String, recipientIds: List<String?>, itemType: String): Flow<BaseResult<*>> = flow {
        // Null recipient ids are dropped before sending, so ["a", null, "b"] sends ["a", "b"].
        val request = ShareItemRequest(authorId, itemId, recipientIds.filterNotNull(), ShareRequestItemMessage(message))
        // The flow is cold, so the request is sent again each time the flow is collected.
        val shared = try {
            apiInterface.shareItem(itemType, request).isSuccessful
        } catch (e: Exception) {
            // A thrown exception is logged and counted as a failure, so the flow emits a
            // ProcessingException instead of throwing.
            Timber.e(e)
            false
        }
        emit(if (shared) ValueResult(true) else ProcessingException("", null))
    }

    suspend fun fetchTimeOffList(): List<TimeoffContent>? {
        // The endpoint receives "9999" exactly as written here.
        val result = apiInterface.getTimeoffList("9999")
        return if (result.meta.successful) {
            // Only the content list is returned; a null body also gives null.
            result.body?.content
        } else {
            null
        }
    }
}
