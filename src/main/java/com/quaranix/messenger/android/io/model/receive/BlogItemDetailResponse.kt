/*
 * Holds one blog item's detail as decoded from JSON and maps it into the app's News model.
 * Decoding fills the constructor, and the var properties can be reassigned afterwards. Such
 * changes reach the result only if toNewsItem runs after them. The mapping resolves nullable flags
 * and file references and builds one News with a fixed sender type.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import app.model2.News
import com.quaranix.messenger.android.io.persistence.data.NewsOriginalAuthor
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * Fields with defaults may be absent from the JSON; fields without one, such as id, appId, title
 * and created, must be present or decoding fails.
 */
@Serializable
@Keep
data class BlogItemDetailResponse(
    val id: String,
    val isPublic: Boolean,
    val isPublished: Boolean? = null,
    val subscriptionInfo: SubscriptionInfoResponse? = null,
    var permissionsResponse: PermissionsResponse? = null,
    val appId: String,
    val senderId: String,
    val created: Long,
    val modified: Long,
    val title: String,
    val typeName: String? = null,
    val teaserText: String? = null,
    val teaserImage: FileResponse? = null,
    val teaserImageWide: FileResponse? = null,
    val publishDate: Long? = null,
    val showTeaserWithText: Boolean? = null,
    val author: SenderItemResponse? = null,
    val originalAuthor: NewsOriginalAuthor? = null,
    val publishAsAuthor: Boolean? = false,
    val defaultLanguage: String? = null,
    var podcastLanguages: List<PodcastLanguagesResponse>? = null,
    var usedLanguage: String? = null,
    val commentsEnabled: Boolean? = true,
    val commentsFrozen: Boolean? = false,

    val translations: Map<String, JsonElement>? = null,
    var likeCountResponse: LikeCountResponse? = null,
    var commentCount: Int = 0,

    var isContentTranslatable: Boolean = false,
    var isTitleTranslatable: Boolean = false,
    var isTeaserTranslatable: Boolean = false
) {
    /**
     * personalFeedItem is copied straight into News; nothing else in the mapping depends on it.
     */
    fun toNewsItem(
        personalFeedItem: Boolean
    ): News {
        // These locals shadow the properties of the same name, so below they mean download URLs,
        // and the file objects are reached through this, as for the wide image's fileId and
        // senderId.
        val teaserImage = teaserImage?.toDownloadUrl()
        val teaserImageWide = teaserImageWide?.toDownloadUrl()
        val authorName = author?.displayName
        val authorImage = author?.imageUrls?.avatar
        // A null publishAsAuthor counts as false, as isPublished does below.
        val publishAs = publishAsAuthor == true

        // Only the language keys survive; each JsonElement value is dropped. A null map gives
        // null, an empty map an empty list.
        val translationsFinal = translations?.entries?.map {
            BlogArticleTranslationResponse(it.key)
        }?.toList()

        // senderType is always pages here; commentsEnabled and commentsFrozen stay nullable,
        // unlike published.
        return News(
            id = id,
            appId = appId,
            senderId = senderId,
            title = title,
            teaserText = teaserText,
            teaserImageUrl = teaserImage,
            teaserImageWideUrl = teaserImageWide,
            showTeaserWithText = showTeaserWithText,
            senderName = authorName,
            senderType = "pages",
            typeName = typeName,
            publishDate = publishDate,
            author = author,
            originalAuthor = originalAuthor,
            senderAvatarImageUrl = authorImage,
            publishAsAuthor = publishAs,
            translations = translationsFinal,
            defaultLanguage = defaultLanguage,
            published = isPublished == true,
            commentsEnabled = commentsEnabled,
            commentsFrozen = commentsFrozen,
            permissions = permissionsResponse,
            likeCountResponse = likeCountResponse,
            commentCount = commentCount,
            subscriptionToken = subscriptionInfo?.token,
            personalFeedItem = personalFeedItem,
            usedLanguage = usedLanguage,
            isContentTranslatable = isContentTranslatable,
            isTitleTranslatable = isTitleTranslatable,
            isTeaserTranslatable = isTeaserTranslatable,
            teaserImageWideFileId = this.teaserImageWide?.fileId,
            teaserImageWideSenderId = this.teaserImageWide?.senderId,
            podcastLanguages = podcastLanguages
        )
    }
}
