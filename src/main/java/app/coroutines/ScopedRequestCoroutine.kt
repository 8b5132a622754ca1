/*
 * Runs usePrepared on a pooled connection with key and a dispatcher built around the observer
 * holder, and returns whatever that call yields.
 */
package app.coroutines

import app.callbacks.LambdaDispatcher
import androidx.room.PooledConnection
import app.ipc.ObserverHolder
import androidx.room.Transactor

class ScopedRequestCoroutine(
    private val key: String,
    private val handler: ObserverHolder
) {
    suspend fun invokeSuspend(coroutineScope: Transactor): Any? {
        // The scope must be a PooledConnection, or this cast throws ClassCastException.
        val source = coroutineScope as PooledConnection
        val dispatcher = LambdaDispatcher(handler, 6)
        return source.usePrepared(key, dispatcher)
    }
}
