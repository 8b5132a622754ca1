package com.quaranix.messenger.android.io.persistence.data

import androidx.annotation.Keep
import app.news.SocialTargetInfo
import app.sync.Destination
import app.sync.TopicDestination
import com.quaranix.messenger.android.io.model.receive.LikeCountResponse
import com.quaranix.messenger.android.io.model.receive.PermissionsResponse
import com.quaranix.messenger.android.io.model.receive.SenderItemResponse
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum
import com.quaranix.messenger.android.io.model.receive.WikiArticleTranslationResponse
import kotlinx.serialization.Serializable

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
    val showTeaserWithText: Boolean? = null
) : java.io.Serializable, SocialTargetInfo {

    companion object {
        /**
         * Table name for stored wiki articles.
         */
        const val TABLE_NAME = "wiki_articles"
    }

    /**
     * Comment notifications reuse the article's own subscription token, so both are null together
     * when the server sends none.
     */
    override val commentSubscriptionToken: String? get() = subscriptionToken

    override val targetType: TargetTypeEnum get() = TargetTypeEnum.WIKI_ARTICLE

    /**
     * The social target is the article itself, so its id is returned unchanged.
     */
    override val realTargetId: String get() = id

    /**
     * The choice of topic depends only on the flag: with social reactions available the reaction
     * topic is used, otherwise the older like topic.
     */
    override fun subscriptionDestination(socialReactionsAvailable: Boolean): Destination =
        if (socialReactionsAvailable) TopicDestination.REACTION_WIKI_ARTICLE else TopicDestination.LIKE_WIKI_ARTICLE
}
