package crash

/**
 * The crash reporter as the app sees it: breadcrumb messages, non-fatal exceptions and the paths
 * of requests that failed with an I/O error.
 */
interface CrashProxy {

    fun log(message: String)

    fun recordException(throwable: Throwable)

    fun addFailedRequestPath(path: String)
}
