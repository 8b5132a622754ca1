package app.functions

/** A function of no argument, as the merged click handler classes implement it and their callers hand it on. */
typealias ClickHandler = () -> Any?
