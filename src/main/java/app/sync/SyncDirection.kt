package app.sync

/**
 * The direction in which a page sync walks through the update ids: LATEST asks for the items
 * updated after a boundary (ascending), OLDEST for the items before it (descending). [value] is
 * the `_orderBy` query value of the request.
 */
enum class SyncDirection(val value: String) {
    LATEST("updatedId,ASC"),
    OLDEST("updatedId,DESC");

    companion object {
        /**
         * The direction of an `_orderBy` value, or null for an order that is not a sync order.
         */
        fun fromValue(value: String?): SyncDirection? = entries.firstOrNull { it.value.equals(value, ignoreCase = true) }
    }
}
