package app.network

import java.io.IOException
import kotlinx.coroutines.delay

/**
 * Runs a network call; when the connection fails it tries again after a pause that doubles, up to
 * [attempts] tries in all. Answers of the server, failed or not, are handed back as they are.
 */
suspend fun <T> executeRequest(attempts: Int = 3, block: suspend () -> T): T {
    var pause = 500L
    repeat(attempts - 1) {
        try {
            return block()
        } catch (e: IOException) {
            delay(pause)
            pause *= 2
        }
    }
    return block()
}
