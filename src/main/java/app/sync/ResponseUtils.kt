package app.sync

import app.network.util.ResponseUtils.Companion.isLastResponse
import retrofit2.Response

/** What the page sync of [BaseChannelSync] reads of a fetched page. */
internal object ResponseUtils {
    /** True when the page says it is the last one; a failed call counts as not last. */
    fun isLastPage(response: Response<*>): Boolean = response.isLastResponse()

    /** The direction of the page's request, from its `_orderBy` query value (every sync request sends one). */
    fun getDirection(response: Response<*>): SyncDirection =
        SyncDirection.fromValue(response.raw().request.url.queryParameter("_orderBy"))
}
