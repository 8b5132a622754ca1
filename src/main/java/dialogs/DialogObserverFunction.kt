package dialogs

/** A one-argument observer function; app.callbacks.ObserverAdapter records it under its own kind. */
interface DialogObserverFunction : (Any?) -> Any?
