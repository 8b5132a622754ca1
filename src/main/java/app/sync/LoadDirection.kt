package app.sync

/**
 * The direction in which a page of messages was loaded, read from the `_orderBy` value of its
 * request: FORWARD (ascending update ids, newer messages), BACKWARD (descending, older messages)
 * or NO_DIRECTION when the request had no order.
 */
enum class LoadDirection(val value: String?) {
    FORWARD("updatedId,ASC"),
    BACKWARD("updatedId,DESC"),
    NO_DIRECTION(null);

    companion object {
        /** The page sync's names: LATEST asks for the items updated after a boundary, OLDEST for those before it. */
        val LATEST get() = FORWARD
        val OLDEST get() = BACKWARD

        fun fromValue(value: String?): LoadDirection =
            entries.firstOrNull { it.value.equals(value, ignoreCase = true) } ?: NO_DIRECTION
    }
}
