package app.coroutines

import app.callbacks.LambdaDispatcher
import app.ipc.InvalidationSource
import app.ipc.ObserverHolder
import app.ipc.TransactionRunner

class ScopedRequestCoroutine(
    private val key: String,
    private val handler: ObserverHolder
) {
    suspend fun invokeSuspend(coroutineScope: TransactionRunner): Any? {
        val source = coroutineScope as InvalidationSource
        val dispatcher = LambdaDispatcher(handler, 6)
        return source.loadInvalidations(key, dispatcher)
    }
}
