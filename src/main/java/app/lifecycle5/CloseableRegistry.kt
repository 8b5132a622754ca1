/*
 * Holds AutoCloseables under a lock. Once disposed is true, addCloseable closes each new closeable
 * at once instead of keeping it.
 */
package app.lifecycle5

class CloseableRegistry {
    val lock = SyncLock()

    val keyedCloseables: MutableMap<String, AutoCloseable> = mutableMapOf()

    val closeables: MutableSet<AutoCloseable> = mutableSetOf()

    /**
     * Volatile so that addCloseable can read it without taking the lock.
     */
    @Volatile
    var disposed = false

    fun addCloseable(closeable: AutoCloseable) {
        // Once disposed, new closeables are closed right away instead of being kept.
        if (disposed) {
            closeQuietly(closeable)
            return
        }

        synchronized(lock) {
            closeables.add(closeable)
        }
    }

    companion object {
        /**
         * Null is ignored. Any Exception from close is rethrown wrapped in a RuntimeException.
         */
        fun closeQuietly(autoCloseable: AutoCloseable?) {
            try {
                autoCloseable?.close()
            } catch (e: Exception) {
                throw RuntimeException(e)
            }
        }
    }
}
