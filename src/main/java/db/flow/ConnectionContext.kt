/*
 * Stores a ConnectionWrapper in a coroutine context, where it is found through the companion Key.
 */
package db.flow

import kotlin.coroutines.CoroutineContext

internal class ConnectionContext(val connectionWrapper: ConnectionWrapper) : CoroutineContext.Element {
    companion object Key : CoroutineContext.Key<ConnectionContext>
    override val key get() = Key
}
