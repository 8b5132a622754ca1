package lists

/** A one-argument observer function; app.callbacks.ObserverAdapter records it under its own kind. */
interface ListObserverFunction : (Any?) -> Any?
