package futures

/** One thread waiting on a [SettableResult], linked to the next waiter. */
open class ResultWaiter
