package ui.list

/**
 * An entry of a list screen. Two entries are the same row when their id() values are equal; their
 * content is compared with equals.
 */
abstract class ListItem {
    abstract fun id(): Any?
}
