package contactpicker

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

/**
 * A Kotlin function handed to RxJava as a [Function] (a mapping step) or as a [Consumer] (a
 * callback); [kind] only tells the call sites apart.
 */
class RxFunctionAdapter<T : Any, R>(
    private val function: (T) -> R,
    @Suppress("unused") private val kind: Int,
) : Function<T, R>, Consumer<T> {
    override fun apply(t: T): R & Any = function(t)!!

    override fun accept(t: T) {
        function(t)
    }
}
