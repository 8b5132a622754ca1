/*
 * A CoroutineScope that is also AutoCloseable, so closing it, for example through
 * CloseableRegistry, cancels the Job in its context.
 */
package app.lifecycle5

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext

class CloseableScope(
    override val coroutineContext: CoroutineContext,
) : AutoCloseable,
    CoroutineScope {
    override fun close() {
        coroutineContext.cancel()
    }
}
