package app.contactdetails

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Runs the suspending [block] for a hand-written coroutine state machine: returns the block's result,
 * or COROUTINE_SUSPENDED, after which [continuation] is resumed with the result.
 */
@Suppress("UNCHECKED_CAST")
fun callSuspending(continuation: Continuation<*>, block: suspend () -> Any?): Any? =
    block.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
