package app.globalsearch.model

/** A wiki article result: its app, sender and last change. */
data class AppSearchItem(
    val modifiedDate: Long,
    val title: String,
    val sender: String,
    val senderId: String,
    val appId: String,
    val id: String,
) : SearchItem {
    // The names the result row reads: the sender under the title, the last change as its time.
    val subtitle: String get() = sender
    val time: Long get() = modifiedDate
}
