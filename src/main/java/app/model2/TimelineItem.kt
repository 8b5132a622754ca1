/*
 * Holds one timeline entry as a mutable, Serializable data class that also serves as a
 * SocialTargetInfo for likes, comments and subscriptions. For BLOG and WIKI items, the target id,
 * sender id and comment token come from the article inside data, and the target type is the
 * article type. Other item types use the item's own fields. The remaining properties either derive
 * view-ready values from permissions and lists, or alias existing fields under other names.
 */
package app.model2

import app.news.SocialTargetInfo
import app.sync.Destination
import app.sync.TopicDestination
import com.quaranix.messenger.android.io.model.receive.ImageUrls
import com.quaranix.messenger.android.io.model.receive.LikeCountResponse
import com.quaranix.messenger.android.io.model.receive.PermissionsResponse
import com.quaranix.messenger.android.io.model.receive.RelevantShareResponse
import com.quaranix.messenger.android.io.model.receive.SenderItemResponse
import com.quaranix.messenger.android.io.model.receive.ShareableTypeEnum
import com.quaranix.messenger.android.io.model.receive.StoryTargetItemResponse
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum
import com.quaranix.messenger.android.io.model.receive.TimelineItemType
import java.io.Serializable

data class TimelineItem(
        var internalId: Int? = null,
        override var id: String = "",
        var data: TimelineData? = null,
        var timelineSenderId: String = "",
        var author: SenderItemResponse = SenderItemResponse("", "", 0, 0, "", "",
                "", true, ImageUrls("", ""), "", false),
        var recipient: SenderItemResponse? = null,
        var itemType: TimelineItemType = TimelineItemType.OTHER,
        var created: Long = 0,
        var stickyExpiry: Long? = 0,
        var restricted: Boolean? = null,
        var unread: Boolean? = null,
        var parentPublic: Boolean? = null,
        var remoteReference: String? = "",
        var reportThresholdExceeded: Boolean? = false,
        var likeCountResponse: LikeCountResponse? = null,
        var relevantShareResponse: RelevantShareResponse? = null,
        @Transient var attachment: List<Any>? = null,
        var commentCount: Int? = 0,
        var linkPreviews: List<com.quaranix.messenger.android.io.model.LinkPreviewResponse>? = emptyList(),
        var videoPreviews: List<com.quaranix.messenger.android.io.model.receive.VideoPreviewResponse>? = emptyList(),
        override var permissions: PermissionsResponse? = null,
        var subscriptionToken: String? = null,
        var articleId: String? = null,
        var savedBookmark: Boolean = false,
        var bookMarkId: String? = "",
        var isPostConfirmed: Boolean = false,
        var storyTarget: StoryTargetItemResponse? = null,
        override var subscribedForNotifications: Boolean = false,
        var isTranslatable: Boolean = false,
        var praisedSenders: List<Any>? = null
) : Serializable, SocialTargetInfo {

    /** Whether the user may comment on the item (its permissions allow it). */
    val commentsEnabled: Boolean get() = permissions?.comment == true

    /** The people a praise item praises ([praisedSenders]), under the name the praise views read. */
    val senders: List<SenderItemResponse>? get() = praisedSenders?.filterIsInstance<SenderItemResponse>()

    /** A poll item's answers (its data's options). */
    val options: List<com.quaranix.messenger.android.io.model.receive.PollWidgetOptionResponse>?
        get() = data?.options?.filterNotNull()

    /** Whom the item is posted to. */
    val recipients: List<SenderItemResponse>? get() = recipient?.let { listOf(it) }

    // Only BLOG, WIKI and EVENT get their own value. POST and every other type, including OTHER,
    // get TIMELINE_ITEM.
    fun getShareableTypeValue(): String {
        return when (itemType) {
            TimelineItemType.BLOG -> ShareableTypeEnum.BLOG_ARTICLE.value
            TimelineItemType.WIKI -> ShareableTypeEnum.WIKI_ARTICLE.value
            TimelineItemType.EVENT -> ShareableTypeEnum.EVENT.value
            TimelineItemType.POST -> ShareableTypeEnum.TIMELINE_ITEM.value
            else -> ShareableTypeEnum.TIMELINE_ITEM.value
        }
    }

    // Like and share are taken from permissions.like and permissions.share,
    // and both are false when permissions is null.
    fun getPermissionFlags(): Permissions2 = Permissions2(
            id = id, edit = permissions?.edit ?: false,
            like = permissions?.like ?: false, share = permissions?.share ?: false,
            comment = permissions?.comment ?: false, delete = permissions?.delete,
            actAsSender = permissions?.actAsSender, accessOriginalAuthor = permissions?.accessOriginalAuthor,
            sticky = permissions?.sticky
    )

    // For an article item the item's own id is never used. A BLOG item whose data or article is
    // null yields "" rather than id.
    override val realTargetId: String
        get() = when (itemType) {
            TimelineItemType.BLOG,
            TimelineItemType.WIKI -> data?.article?.id ?: ""
            else -> id
        }

    // Article items report the article's sender, not the timeline author. A missing data, article
    // or sender gives "".
    override val senderId: String
        get() = when (itemType) {
            TimelineItemType.BLOG,
            TimelineItemType.WIKI -> data?.article?.sender?.id ?: ""
            else -> author.id
        }
    // A WIKI item maps to WIKI_ARTICLE, and an EVENT item falls through to TIMELINE_ITEM, even
    // though getShareableTypeValue gives it EVENT.
    override val targetType: TargetTypeEnum
        get() = when (itemType) {
            TimelineItemType.BLOG -> TargetTypeEnum.BLOG_ARTICLE
            TimelineItemType.WIKI -> TargetTypeEnum.WIKI_ARTICLE
            else -> TargetTypeEnum.TIMELINE_ITEM
        }
    // Article items read the token from the article's subscriptionInfo and do not fall back to
    // subscriptionToken, so they can return null even when subscriptionToken is set.
    override val commentSubscriptionToken: String?
        get() {
            return when (itemType) {
                TimelineItemType.BLOG,
                TimelineItemType.WIKI -> data?.article?.subscriptionInfo?.token
                else -> this.subscriptionToken
            }
        }

    // The item type picks the topic family and the flag picks the variant: true yields REACTION_*,
    // false yields LIKE_*. For example, a WIKI item with false gives LIKE_WIKI_ARTICLE.
    override fun subscriptionDestination(isLikeEvent: Boolean): Destination {
        return when (itemType) {
            TimelineItemType.BLOG -> if (isLikeEvent) TopicDestination.REACTION_BLOG_ARTICLE else TopicDestination.LIKE_BLOG_ARTICLE
            TimelineItemType.WIKI -> if (isLikeEvent) TopicDestination.REACTION_WIKI_ARTICLE else TopicDestination.LIKE_WIKI_ARTICLE
            else -> if (isLikeEvent) TopicDestination.REACTION_TIMELINE_ITEM else TopicDestination.LIKE_TIMELINE_ITEM
        }
    }


    /** The type under which the item is shared (timeline-item, blog-article, wiki-article). */
    fun contentType(): String = targetType.value

    // Names the row adapter and the timeline code read these columns under.
    var itemId: String
        get() = id
        set(value) { id = value }
    // Like itemId, this has no backing field of its own, so a write here replaces data directly.
    var payload: TimelineData?
        get() = data
        set(value) { data = value }
    // Reads and writes go to bookMarkId, so both names always show the same value.
    var bookmarkId: String?
        get() = bookMarkId
        set(value) { bookMarkId = value }
    // The JvmName overrides keep these accessors from clashing with isPostConfirmed's, whose
    // setter already compiles to setPostConfirmed.
    var postConfirmed: Boolean
        @JvmName("getPostConfirmedColumn") get() = isPostConfirmed
        @JvmName("setPostConfirmedColumn") set(value) { isPostConfirmed = value }
    // Renamed for the same reason as postConfirmed, because isTranslatable's setter already
    // compiles to setTranslatable.
    var translatable: Boolean
        @JvmName("getTranslatableColumn") get() = isTranslatable
        @JvmName("setTranslatableColumn") set(value) { isTranslatable = value }
}
