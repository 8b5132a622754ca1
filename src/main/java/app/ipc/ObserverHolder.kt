package app.ipc

/**
 * A raw query: its SQL and the block that binds its arguments to the prepared statement
 * (EventDao's paged and listed events).
 */
class ObserverHolder(val query: String, val observer: (Any?) -> Any?) {
    fun bindArgs(statement: Any?) {
        observer(statement)
    }
}
