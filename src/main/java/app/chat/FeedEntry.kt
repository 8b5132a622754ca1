package app.chat

/**
 * An entry of a news feed list; [getId] is its identity when lists are compared.
 */
abstract class FeedEntry : ui.list.ListItem() {
    abstract fun getId(): Any

    /** As a list row, an entry is identified by its feed id. */
    override fun id(): Any? = getId()
}
