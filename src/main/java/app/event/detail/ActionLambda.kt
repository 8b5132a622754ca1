/*
 * Wraps a ClickHandler as a one-argument function; variant 0 runs it and returns Unit, 1 passes it
 * and the argument to ConcurrentMap.c, others return its result.
 */
package app.event.detail

import callback.ClickHandler
import io.ktor.util.collections.ConcurrentMap

class ActionLambda(
    @JvmField val variant: Int,
    @JvmField val action: ClickHandler
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? = when (variant) {
        0 -> {
            action.invoke()
            Unit
        }
        1 -> {
            ConcurrentMap.c(action, value)
        }
        2 -> {
            action.invoke()
        }
        else -> {
            action.invoke()
        }
    }
}
