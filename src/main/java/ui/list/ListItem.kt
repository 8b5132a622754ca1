package ui.list

/**
 * One row of a list that the adapters diff: rows with equal [id] are the same entry, whose
 * content may have changed.
 */
abstract class ListItem {
    /** The row's identity; a row that names none is identified by itself (its equality). */
    open fun id(): Any? = stableId

    /** The same identity under the name that the contact picker's rows override. */
    open val stableId: Any?
        get() = this
}
