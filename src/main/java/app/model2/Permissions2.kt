package app.model2

/**
 * The stored permissions of one timeline item (the permissions table, keyed by the item id):
 * what the user may do with it. The nullable flags are unknown when the server left them out.
 */
data class Permissions2(
    val id: String,
    val edit: Boolean,
    val like: Boolean,
    val share: Boolean,
    val comment: Boolean,
    val delete: Boolean?,
    val actAsSender: Boolean?,
    val accessOriginalAuthor: Boolean?,
    val sticky: Boolean?
)
