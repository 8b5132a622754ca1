package ui.list

/**
 * One row of a list that the adapters diff: rows with equal [id] are the same entry, whose
 * content may have changed.
 */
abstract class ListItem {
    /** The row's identity; a row that names none is identified by itself (its equality). */
    open fun id(): Any? = this
}
