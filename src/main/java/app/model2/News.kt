package app.model2

import app.messenger.serializers.LazyInitializer
import app.news.SocialTargetInfo
import app.sync.Destination
import app.sync.TopicDestination
import com.quaranix.messenger.android.io.model.receive.BlogArticleTranslationResponse
import com.quaranix.messenger.android.io.model.receive.LikeCountResponse
import com.quaranix.messenger.android.io.model.receive.PermissionsResponse
import com.quaranix.messenger.android.io.model.receive.SenderItemResponse
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum
import com.quaranix.messenger.android.io.persistence.data.NewsOriginalAuthor
import java.io.Serializable

/**
 * Новость (BlogArticle)
 */
data class News(
    override val id: String,
    val appId: String?,
    override val senderId: String?,
    val title: String? = null,
    val teaserText: String? = null,
    val teaserImageUrl: String? = null,
    val teaserImageWideUrl: String? = null,
    val showTeaserWithText: Boolean? = null,
    val senderName: String? = null,
    val senderType: String? = null,
    val typeName: String? = null,
    val created: Long? = null,
    val updated: Long? = null,
    val publishDate: Long? = null,
    val author: SenderItemResponse? = null,
    val originalAuthor: NewsOriginalAuthor? = null,
    val senderAvatarImageUrl: String? = null,
    val publishAsAuthor: Boolean = false,
    val translations: List<BlogArticleTranslationResponse?>? = emptyList(),
    val defaultLanguage: String? = null,
    val published: Boolean = false,
    val commentsEnabled: Boolean? = true,
    val commentsFrozen: Boolean? = false,
    override val permissions: PermissionsResponse? = null,
    val likeCountResponse: LikeCountResponse? = null,
    val commentCount: Int = 0,
    val subscriptionToken: String? = null,
    val personalFeedItem: Boolean = true,
    override val subscribedForNotifications: Boolean = false,
    val usedLanguage: String? = null,
    val isContentTranslatable: Boolean = false,
    val isTitleTranslatable: Boolean = false,
    val isTeaserTranslatable: Boolean = false,
    val isTranslationDisplayed: Boolean = false,
    val titleTranslation: String? = null,
    val teaserTranslation: String? = null,
    val teaserImageWideFileId: String? = null,
    val teaserImageWideSenderId: String? = null,
    val podcastLanguages: List<com.quaranix.messenger.android.io.model.receive.PodcastLanguagesResponse>? = emptyList(),
) : Serializable, SocialTargetInfo {

    /** An article known only by the ids of a link to it (the web view's blog navigation); its slug is not kept. */
    constructor(id: String, idOrSlug: String, appIdOrSlug: String) : this(id = id, appId = appIdOrSlug, senderId = null)

    // Every News item is a blog article target, whatever its content.
    override val targetType: TargetTypeEnum
        get() = TargetTypeEnum.BLOG_ARTICLE

    // The comment subscription token is the article's own subscription token.
    override val commentSubscriptionToken: String? get() = subscriptionToken

    // The article id itself is the social target; there is no separate wrapped target.
    override val realTargetId: String get() = id

    /** The article's like count; none known counts as zero. */
    val likeCount: Int get() = likeCountResponse?.count ?: 0

    /** The wide teaser image's file name: the last segment of its address. */
    val teaserImageName: String? get() = teaserImageWideUrl?.substringAfterLast('/')?.substringBefore('?')

    /** Whether the article's details are loaded: a list entry comes without its author. */
    val isComplete: Boolean get() = author != null

    /** A stored copy that can't be opened as it stands: it lacks the author that the details show. */
    val isInvalid: Boolean get() = !isComplete

    override fun subscriptionDestination(isReactionSubscription: Boolean): Destination {
        // Reaction subscriptions and like subscriptions use separate topics for blog articles.
        return if (isReactionSubscription) TopicDestination.REACTION_BLOG_ARTICLE else TopicDestination.LIKE_BLOG_ARTICLE
    }

    companion object {
        /**
         * JvmField exposes the lazy serializer as a static field for Java callers; initialization
         * runs on first access.
         */
        @JvmField
        val lazySerializer: Lazy<Any?> = lazy(LazyInitializer(24))

        // The post a link without an article resolves to.
        fun empty(): News = News(id = "", appId = null, senderId = null)

        /** The empty article under the name that the news rows read. */
        val EMPTY: News get() = empty()

        /** The article known by its ids only (the latest-articles widget's rows); every other field keeps its default. */
        @JvmStatic
        fun ofIds(id: String, appId: String?, senderId: String?): News = News(id = id, appId = appId, senderId = senderId)
    }
}
