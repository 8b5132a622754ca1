package app.coroutines

import app.callbacks.LambdaDispatcher
import androidx.room.PooledConnection as InvalidationSource
import app.ipc.ObserverHolder
import androidx.room.Transactor as TransactionRunner

class ScopedRequestCoroutine(
    private val key: String,
    private val handler: ObserverHolder
) {
    suspend fun invokeSuspend(coroutineScope: TransactionRunner): Any? {
        val source = coroutineScope as InvalidationSource
        val dispatcher = LambdaDispatcher(handler, 6)
        return source.usePrepared(key, dispatcher)
    }
}
