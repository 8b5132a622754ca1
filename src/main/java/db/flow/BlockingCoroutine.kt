package db.flow

import kotlin.coroutines.ContinuationInterceptor
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * Starts [block] on the caller's dispatcher and blocks the current thread until it has
 * a result, starting over whenever the waiting thread is interrupted.
 */
internal class BlockingCoroutine<T>(
    private val block: suspend CoroutineScope.() -> T
) : suspend (CoroutineScope) -> T {

    override suspend fun invoke(scope: CoroutineScope): T {
        // The !! throws if the scope's context has no ContinuationInterceptor, so callers must run
        // under a dispatcher.
        val interceptor = scope.coroutineContext[ContinuationInterceptor]!!

        val completableDeferred = CompletableDeferred<T>()
        // UNDISPATCHED runs block on this thread up to its first suspension; being in GlobalScope,
        // it is not cancelled with the caller's scope.
        GlobalScope.launch(interceptor, CoroutineStart.UNDISPATCHED) {
            completableDeferred.complete(block())
        }

        // The loop ends once the deferred holds a value, even if an interrupt landed after
        // completion.
        while (!completableDeferred.isCompleted) {
            try {
                return runBlocking(interceptor) { completableDeferred.await() }
            } catch (e: InterruptedException) {
                // an interrupt must not abort the wait; try again
            }
        }
        return completableDeferred.getCompleted()
    }

}
