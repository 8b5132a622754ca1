/*
 * Runs a suspending call again after each IOException, with waits that grow by a factor up to a
 * cap, and builds an HTTP 400 error response with an empty body.
 */
package app.util2

import kotlinx.coroutines.delay
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.Response
import java.io.IOException

/**
 * The retry and error-response helpers of [Defaults], moved here so that their callers compile
 * without the rest of Defaults (R8-merged library code).
 */
object RetryDefaults {
    @JvmStatic
    suspend fun <T> retryWithExponentialBackoff(maxRetries: Int, initialDelay: Long, maxDelay: Long, factor: Double, shouldRetry: (IOException) -> Boolean, block: suspend () -> T): T {
        var currentDelay = initialDelay
        // Up to maxRetries guarded attempts, then one unguarded call, so a block is called at most
        // maxRetries + 1 times; exceptions other than IOException pass straight through.
        for (i in 0 until maxRetries) {
            try {
                return block()
            } catch (e: IOException) {
                if (!shouldRetry(e)) throw e
                delay(currentDelay)
                // With retryDefault's values the waits go 100, 200, 400 ms and so on, held at
                // 10000 ms from the eighth wait on.
                currentDelay = (currentDelay * factor).toLong().coerceAtMost(maxDelay)
            }
        }
        return block()
    }

    @JvmStatic
    suspend fun <T> retryDefault(block: suspend () -> T, maxRetries: Int = 10): T {
        return retryWithExponentialBackoff(maxRetries, 100, 10000, 2.0, { true }, block)
    }

    @JvmStatic
    fun <T> errorResponse(): Response<T> {
        return Response.error(400, "".toResponseBody())
    }
}
