package app.lifecycle2

/** A mention in a message: "@" and the mentioned user's id, as the message views link it. */
private val MENTION = Regex("(?<![-0-9a-zA-Z])@([-0-9a-zA-Z]+-[-0-9a-zA-Z]+)")

/** The ids of the users that this message mentions, in their order, each once. */
fun String.splitIds(): List<String> = MENTION.findAll(this).map { it.groupValues[1] }.distinct().toList()
