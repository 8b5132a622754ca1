package paging

import app.network.util.ResponseUtils.Companion.isLastResponse
import app.network.util.ResponseUtils.Companion.sortDirection
import app.sync.LoadDirection
import retrofit2.Response

/** True while the page says more pages follow it; a failed call has none. */
val Response<*>.hasMore: Boolean get() = raw().isSuccessful && !isLastResponse()

/** The direction of the page's request, from its `_orderBy` query value. */
val Response<*>.direction: LoadDirection get() = sortDirection()
