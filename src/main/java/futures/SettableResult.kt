package futures

/** A result that is set once; the helper swaps its value, listeners and waiters atomically. */
open class SettableResult
