/*
 * Writes a new like count for a conversation entry, using the count and liked-users list passed
 * in. The stored like count is read first. When the sender is not the current user, the stored
 * likedBySender flag and senderReaction are kept, so someone else's like does not overwrite the
 * local user's own state.
 */
package app.news

import database.Coroutines
import app.persistence.CommentByIdQuery
import com.quaranix.messenger.android.io.model.receive.LikeCountResponse

class LikeCountUpdater(
    private val controller: NewsViewModel,
    private val conversationId: String,
    private val senderId: String,
    private val likedBySelf: Boolean,
    private val reaction: String?,
    private val likeCount: Int,
    private val likedUsers: List<String>,
) {
    suspend fun update() {
        val storage = controller.sharedPrefsStorage
        val dao = controller.commentDaoWrapper
        // When the query returns null, the fallbacks below give not liked and no reaction.
        val currentLikeCount = Coroutines.performSuspending(
            CommentByIdQuery(
                conversationId,
                dao.messageDao,
                2
            ), dao.messageDao.database, true, false
        ) as LikeCountResponse?
        // The current user's own like state is taken from the arguments, others' from the stored value.
        val liked: Boolean = if (storage.getUserId() == senderId) {
            likedBySelf
        } else {
            currentLikeCount?.likedBySender ?: false
        }
        val userReaction: String? = if (storage.getUserId() == senderId) {
            reaction
        } else {
            currentLikeCount?.senderReaction ?: null
        }
        dao.updateLikeCount(
            conversationId, LikeCountResponse(
                likeCount = likeCount,
                likedBySender = liked,
                senderReaction = userReaction,
                likedUsers = likedUsers
            )
        )
    }
}
