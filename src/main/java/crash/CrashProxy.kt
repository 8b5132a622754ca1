package crash

/**
 * What the app reports to the crash service: log lines, caught exceptions and the paths of
 * requests that failed on I/O.
 */
interface CrashProxy {
    fun log(message: String)

    fun recordException(throwable: Throwable)

    fun addFailedRequestPath(path: String)
}
