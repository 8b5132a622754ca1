/*
 * Adapts a suspend function that takes a ConnectionWrapper into a scope-taking one, ignoring the
 * scope.
 */
package db.flow

import kotlinx.coroutines.CoroutineScope

internal class ConnectionCall(
    private val params: suspend (ConnectionWrapper) -> Any?,
    private val connection: ConnectionWrapper
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = params(connection)
}
