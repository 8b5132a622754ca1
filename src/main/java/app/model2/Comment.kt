package app.model2

import app.news.SocialTargetInfo
import app.sync.Destination
import app.sync.TopicDestination
import com.quaranix.messenger.android.io.model.receive.LikeCountResponse
import com.quaranix.messenger.android.io.model.receive.PermissionsResponse
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum
import java.io.Serializable

data class Comment(
    override val id: String,
    val targetId: String? = null,
    private val targetTypeName: TargetTypeEnum? = null,
    override val senderId: String? = null,
    val created: Long,
    val modified: Long,
    val message: String? = null,
    val edited: Boolean? = null,
    val removed: Boolean = false,
    val isReported: Boolean? = false,
    override val permissions: PermissionsResponse? = null,
    val subCommentCount: Int? = 0,
    val likeCountResponse: LikeCountResponse? = null,
    val subscriptionToken: String? = null,
    val parentId: String? = null,
    override val subscribedForNotifications: Boolean = false,
    val translatedMessage: String? = null,
    val isTranslationDisplayed: Boolean = false,
    var isTranslatable: Boolean = false
) : Serializable, SocialTargetInfo {

    // Without a target type the comment counts as a comment target
    override val targetType: TargetTypeEnum?
        get() = targetTypeName ?: TargetTypeEnum.COMMENT

    /**
     * The token for subscribing to comments on this target is the comment's own subscription
     * token.
     */
    override val commentSubscriptionToken: String?
        get() = subscriptionToken

    /**
     * A reaction subscribes to the comment reaction topic; anything else subscribes to comment
     * likes.
     */
    override fun subscriptionDestination(isReaction: Boolean): Destination =
        if (isReaction) TopicDestination.REACTION_COMMENT else TopicDestination.LIKE_COMMENT

    /**
     * A comment is its own real target, so this is its id rather than targetId.
     */
    override val realTargetId: String?
        get() = id

    /** The like counts, under the name the comment screens read them. */
    val likeCount: LikeCountResponse?
        get() = likeCountResponse

    /** A copy of this comment with a different [subCommentCount]. */
    fun withSubCommentCount(subCommentCount: Int?) = withSubCommentCount(this, subCommentCount)

    companion object {
        /**
         * A dummy Comment instance
         */
        val EMPTY = Comment(id = "", created = 0, modified = 0)

        /**
         * To create a copy of [this comment][comment] with a different [subCommentCount]
         */
        fun withSubCommentCount(comment: Comment, subCommentCount: Int?) = comment.copy(subCommentCount = subCommentCount)
    }
}
