/*
 * Adapts CapabilityCache's errorHandler into a (Throwable) -> Unit callback; every kind value
 * passes the error to handleError.
 */
package app.sync

class PreviewStatusRetry(private val kind: Int, private val owner: CapabilityCache) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        when (kind) {
            0 -> owner.errorHandler.handleError(error)
            else -> owner.errorHandler.handleError(error)
        }
    }
}
