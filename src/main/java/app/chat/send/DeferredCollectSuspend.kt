/*
 * Loads a page inside a deferred transaction on the given connection by passing the owner and
 * request to RowCountSuspend.
 */
package app.chat.send

import app.ipc.IoDispatcher
import db.core.TransactionMode
import paging.CollectRequest

class DeferredCollectSuspend(private val owner: AccountAccessorStub, val request: CollectRequest) : suspend (IoDispatcher) -> Any? {

	override suspend fun invoke(connection: IoDispatcher): Any? {
		val state = TransactionMode.DEFERRED
		return connection.runTransaction(state, RowCountSuspend(owner, request))
	}
}
