package app.coroutines

import java.io.IOException
import kotlinx.coroutines.delay

/**
 * Runs an API call; a network failure (IOException) is tried again up to [maxAttempts] times in
 * all, waiting one second longer before each new attempt. Other exceptions reach the caller at
 * once.
 */
suspend fun <T> runApiCall(block: suspend () -> T, maxAttempts: Int = 3): T {
    var attempt = 1
    while (true) {
        try {
            return block()
        } catch (e: IOException) {
            if (attempt >= maxAttempts) throw e
            delay(1000L * attempt)
            attempt++
        }
    }
}
