/*
 * Counts the owner's query rows, stores the total in itemCount, then loads the requested page
 * using that total and the owner's row mapper.
 */
package app.chat.send

import db.core.DatabaseCall
import db.flow.ProviderDelegate
import db.paging.loadPage
import db.query.CountQuerySuspend
import kotlinx.coroutines.withContext
import paging.CollectRequest

class RowCountSuspend(private val owner: AccountAccessorStub, val request: CollectRequest) : suspend (ProviderDelegate) -> Any? {

	override suspend fun invoke(scope: ProviderDelegate): Any? {
		val owner = owner
		val query = owner.query
		val database = owner.database
		// Wrapping the query as a subquery makes the count cover every row it returns.
		val countSql = "SELECT COUNT(*) FROM ( " + query.sql + " )"
		val countQuery = CountQuerySuspend(countSql, query)
		val count = withContext(database.getCoroutineScope().coroutineContext, DatabaseCall(database, countQuery))
		// A result that is not a Number fails this cast.
		val totalRows = (count as Number).toInt()
		owner.itemCount.set(totalRows)
		val request = request
		val calculatedCount = loadPage(request, query, totalRows, owner.rowMapper)
		return calculatedCount
	}
}
