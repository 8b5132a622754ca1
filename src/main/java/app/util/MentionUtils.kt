package app.util

/** The mentions ("@first-last", a user's slug) in the texts that the lists show. */
object MentionUtils {
    private val mention = Regex("(?<![-0-9a-zA-Z])@([-0-9a-zA-Z]+-[-0-9a-zA-Z]+)")

    /** The slugs that [text] mentions, each once, in the order they first appear. */
    fun extractMentions(text: String): List<String> = mention.findAll(text).map { it.groupValues[1] }.distinct().toList()
}
