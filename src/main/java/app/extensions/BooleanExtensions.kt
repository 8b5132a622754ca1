package app.extensions

/**
 * A missing (null) flag counts as false.
 */
fun Boolean?.orFalse(): Boolean = this ?: false
