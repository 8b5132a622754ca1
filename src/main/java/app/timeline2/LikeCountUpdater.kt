/*
 * Writes a fresh LikeCountResponse for one sender id after a like update. It first loads the
 * stored response with performSuspending and TimelineItemLoader. It then passes setLikeCount the
 * update's count and reactions, plus a liked flag and a reaction taken either from the update or
 * from the stored copy.
 */
package app.timeline2

import com.quaranix.messenger.android.io.model.receive.LikeCountResponse
import app.persistence.TimelineItemLoader
import androidx.room.util.performSuspending
import com.quaranix.messenger.android.io.model.receive.SocialReactionCount

class LikeCountUpdater(
    viewModel: TimelineViewModel,
    senderId: String,
    previousSenderId: String?,
    liked: Boolean,
    senderReaction: String?,
    count: Int,
    reactions: List<SocialReactionCount>?
) {
    private val count: Int
    private val liked: Boolean
    private val previousSenderId: String?
    private val reactions: List<SocialReactionCount>?
    private val senderId: String
    private val senderReaction: String?
    private val viewModel: TimelineViewModel

    init {
        this.viewModel = viewModel
        this.senderId = senderId
        this.previousSenderId = previousSenderId
        this.liked = liked
        this.senderReaction = senderReaction
        this.reactions = reactions
        this.count = count
    }

    suspend operator fun invoke() {
        val sharedPrefsStorage = viewModel.sharedPrefsStorage
        val timelineRepository = viewModel.timelineRepository
        val relationDao = timelineRepository.relationDao
        // Stored response for senderId, or null if none; it is only consulted when the update's
        // previousSenderId is not the current user.
        val response = performSuspending(
            relationDao.database,
            true,
            false,
            TimelineItemLoader(senderId, relationDao, 1)
        ) as LikeCountResponse?

        // the current user's own like state and reaction come from the update itself
        timelineRepository.setLikeCount(
            this.senderId,
            LikeCountResponse(
                this.count,
                if (sharedPrefsStorage.getUserId() == this.previousSenderId) {
                    this.liked
                } else if (response != null) {
                    // Updates from other users keep the stored liked flag, so they never change
                    // the current user's own like state; with nothing stored the flag is false.
                    response.likedBySender
                } else {
                    false
                },
                if (sharedPrefsStorage.getUserId() == this.previousSenderId) {
                    this.senderReaction
                } else {
                    // Likewise the stored reaction is kept, and it is null when nothing is stored.
                    response?.senderReaction
                },
                this.reactions
            )
        )
    }
}
