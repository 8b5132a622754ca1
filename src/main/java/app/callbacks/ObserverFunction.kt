package app.callbacks

/**
 * One-argument functions that [ObserverAdapter] wraps as an Observer: the R8-merged adapter's
 * constructors tell the function classes apart by these types (each records its own kind).
 */
interface ObserverFunction : (Any?) -> Any?

interface ValueObserverFunction : (Any?) -> Any?
