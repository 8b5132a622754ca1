package app.functions

/**
 * A function of one argument, as the merged lambda classes implement it.
 */
interface UnaryFunction : (Any?) -> Any?
