/*
 * Represents a wiki article in two forms: as decoded from the server's JSON with kotlinx
 * serialization, and as a row of the wiki_articles table. It also exposes the article as a social
 * target for comments, likes and reactions. The JSON decoder skips the @Transient properties, so
 * they take their defaults: content is empty, there are no images, the dates are zero and the
 * sender is built from senderId. The secondary constructor fills those properties from stored
 * columns instead, sets appId to "" and leaves the server-only fields at their defaults. The
 * SocialTargetInfo overrides at the end derive everything from id and subscriptionToken.
 */
package com.quaranix.messenger.android.io.persistence.data

import androidx.annotation.Keep
import app.model2.Attachment
import app.news.SocialTargetInfo
import app.persistence.Users
import app.sync.Destination
import app.sync.TopicDestination
import com.quaranix.messenger.android.io.model.receive.LikeCountResponse
import com.quaranix.messenger.android.io.model.receive.PermissionsResponse
import com.quaranix.messenger.android.io.model.receive.SenderItemResponse
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum
import com.quaranix.messenger.android.io.model.receive.WikiArticleTranslationResponse
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Keep
@Serializable
data class WikiArticle(
    override val id: String,
    val appId: String,
    override val senderId: String? = null,
    val author: SenderItemResponse? = null,
    val title: String? = null,
    var created: Long? = null,
    var modified: Long? = null,
    val displayName: String? = null,
    val typeName: String? = null,
    val itemType: String? = null,
    val parentPublic: Boolean = false,
    val sortOrder: Int? = 0,
    val wikiArticles: Int? = 0,
    val parentId: String? = null,
    val shareCount: Int = 0,
    val revisionNumber: Int = 0,
    val translations: List<WikiArticleTranslationResponse> = listOf(),
    val defaultLanguage: String? = null,
    val subscriptionToken: String? = null,
    var commentCount: Int = 0,
    var likeCount: LikeCountResponse? = null,
    override var permissions: PermissionsResponse? = null,
    override var subscribedForNotifications: Boolean = false,
    val teaserImageWideUrl: String? = null,
    val showTeaserWithText: Boolean? = null,
    // Columns of wiki_articles that only WikiArticleDao writes; the server's JSON does not carry them.
    @Transient val sender: Users = Users(senderId ?: ""),
    @Transient val content: String = "",
    @Transient val coverImageId: String? = null,
    @Transient val images: List<Attachment> = emptyList(),
    @Transient val creationDate: Long = 0,
    @Transient val updateDate: Long = 0,
    @Transient val autoTranslated: Boolean = false,
    @Transient val liked: Boolean = false,
    @Transient val viewCount: Int = 0,
    @Transient val ttlUntil: Long = 0,
    @Transient val ttl: Int = 0,
    @Transient val ttlForever: Boolean = false
) : java.io.Serializable, SocialTargetInfo {

    /** The row that WikiArticleDao stores and reads back; the sender's id fills senderId. */
    constructor(
        id: String, sender: Users, title: String?, content: String, coverImageId: String?, images: List<Attachment>,
        likeCount: LikeCountResponse?, creationDate: Long, updateDate: Long, autoTranslated: Boolean,
        commentCount: Int, liked: Boolean, viewCount: Int, ttlUntil: Long, ttl: Int, ttlForever: Boolean
    ) : this(
        id = id, appId = "", senderId = sender.id, title = title, commentCount = commentCount, likeCount = likeCount,
        sender = sender, content = content, coverImageId = coverImageId, images = images, creationDate = creationDate,
        updateDate = updateDate, autoTranslated = autoTranslated, liked = liked, viewCount = viewCount,
        ttlUntil = ttlUntil, ttl = ttl, ttlForever = ttlForever
    )

    companion object {
        // Table name matching the columns noted above the @Transient block.
        const val TABLE_NAME = "wiki_articles"
    }

    // Comment subscriptions reuse the server-sent subscriptionToken. It is null for articles built
    // by the row constructor, because that constructor never passes the token.
    override val commentSubscriptionToken: String? get() = subscriptionToken

    // Always WIKI_ARTICLE, whatever typeName or itemType hold.
    override val targetType: TargetTypeEnum get() = TargetTypeEnum.WIKI_ARTICLE

    // The target id is the article id itself, with no lookup through parentId.
    override val realTargetId: String get() = id

    // For example, true selects REACTION_WIKI_ARTICLE and false selects LIKE_WIKI_ARTICLE.
    override fun subscriptionDestination(socialReactionsAvailable: Boolean): Destination =
        if (socialReactionsAvailable) TopicDestination.REACTION_WIKI_ARTICLE else TopicDestination.LIKE_WIKI_ARTICLE
}
