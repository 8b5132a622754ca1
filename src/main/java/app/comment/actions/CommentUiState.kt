package app.comment.actions

import app.deeplink.FeatureFlags
import app.model2.Comment
import app.model2.Contact
import app.news.SocialTargetInfo

/**
 * What the replies screen shows of the comment it answers, built from the stored comment
 * [comment] for the user [userId]: the comment with its author (from the contacts, through
 * [contactLookup]) and its reactions.
 */
data class CommentUiState(val comment: SocialTargetInfo, val userId: String, private val contactLookup: (String) -> Contact?) {

    /** The comment's author as a stored contact; null when the contact isn't stored. */
    val author: Contact? get() = comment.senderId?.let(contactLookup)

    private val likes get() = (comment as? Comment)?.likeCountResponse

    /**
     * The comment's reactions, most given first, each as its type, its count and its emoji
     * ([emojiMap]); with social reactions off, only the likes.
     */
    fun generateReactionsList(emojiMap: (String) -> String?, featureManager: FeatureFlags): List<Triple<String, Int, String?>> {
        val counts = likes ?: return emptyList()
        if (!featureManager.isSocialReactionsEnabled()) {
            return if (counts.count > 0) listOf(Triple("LIKE", counts.count, emojiMap("LIKE"))) else emptyList()
        }
        return counts.allReactionsByCount.orEmpty()
            .sortedByDescending { it.count ?: 0 }
            .mapNotNull { reaction -> reaction.reactionType?.let { Triple(it, reaction.count ?: 0, emojiMap(it)) } }
    }

    companion object {
        fun toCommentUiState(commentState: SocialTargetInfo, userId: String, contactLookup: (String) -> Contact?) =
            CommentUiState(commentState, userId, contactLookup)
    }
}
