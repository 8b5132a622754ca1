package app.callbacks

import io.reactivex.functions.Consumer

/**
 * The Rx consumer that hands each value (a result or a Throwable) to the channel action callback
 * [target]; [kind] tells which of the R8-merged adapters this was and does not change the call.
 */
class ConsumerAdapter(val target: (Any?) -> Any?, val kind: Int) : Consumer<Any?> {
    override fun accept(value: Any?) {
        target(value)
    }
}
