package app.chat

/**
 * An entry of a news feed list; [getId] is its identity when lists are compared.
 */
abstract class FeedEntry {
    abstract fun getId(): Any
}
