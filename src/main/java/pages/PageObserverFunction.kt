package pages

/** A one-argument observer function; app.callbacks.ObserverAdapter records it under its own kind. */
interface PageObserverFunction : (Any?) -> Any?
