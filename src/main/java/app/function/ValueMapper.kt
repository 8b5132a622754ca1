package app.function

/** A mapping of one value to another, as the merged mapping lambdas of the view models implement it. */
typealias ValueMapper = (Any?) -> Any?
