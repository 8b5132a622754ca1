package app.persistence

/** The decompiled entities keep their list columns untyped; the converters take the element type. */
@Suppress("UNCHECKED_CAST")
internal fun <T> List<*>?.typed(): List<T>? = this as List<T>?
