package futures

/** One listener in the chain that a [SettableResult] runs when its value is set. */
open class ResultListener
