/*
 * Packs several unrelated one-argument callbacks into one class. The type fixed at construction
 * decides how target is cast and what invoke does with its argument, so a target of the wrong kind
 * for its type fails with ClassCastException. The no-argument constructor uses type 3 with a null
 * target, where only the cast of the argument to Boolean happens.
 */
package app.lock.password

import java.util.concurrent.CancellationException
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Job

class CallbackFunction(
    var target: Any?,
    private val type: Int,
) : Function1<Any?, Any?> {

    constructor() : this(null, 3)

    override fun invoke(value: Any?): Any? {
        when (type) {
            0 -> {
                (target as PasswordCallback).invoke()
                return Unit
            }

            1 -> {
                val list = value as List<*>
                // An empty list falls back to target, and otherwise the first element wins: [7, 9]
                // returns 7 and [] returns target.
                return if (list.isEmpty()) target else list[0]
            }
            2 -> {
                val list = value as List<*>
                return if (list.isEmpty()) (target as Long?) else list[0]
            }
            3 -> {
                val enabled = value as Boolean
                (target as r1.u_2?)?.c = enabled
                return Unit
            }
            4 -> {
                (target as DisposableHandle).dispose()
                return Unit
            }
            5 -> {
                val error = value as Throwable?
                if (error != null) {
                    (target as Job).cancel(CancellationException(error.message))
                }
                return Unit
            }
            6 -> {
                (target as Yf.o_2).cancel()
                return Unit
            }
            else -> {
                val error = value as Throwable
                throw IllegalStateException(
                    "Unable to open database '" + (target as String) + "'. Was a proper path / name used in Room's database builder?",
                    error
                )
            }
        }
    }
}
