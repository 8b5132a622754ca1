package app.event.details

import app.chat2.ChannelScope
import app.lifecycle2.DimensionUtils
import java.util.concurrent.CancellationException

// The two R8-merged flow catch handlers that stood beside MonthHeaderBuilder in its file.

/**
 * Flow catch handler: closes [scope] when the flow ended through cancellation.
 */
fun closeOnCancellation(scope: ChannelScope, throwable: Throwable) {
    // Other throwables are ignored here and leave the scope open.
    if (throwable is CancellationException) {
        scope.close(null)
    }
}

/**
 * Flow catch handler: passes [throwable] on to the error handler of [source].
 */
fun forwardError(source: DimensionUtils, throwable: Throwable) {
    source.errorHandler.onError(throwable)
}
