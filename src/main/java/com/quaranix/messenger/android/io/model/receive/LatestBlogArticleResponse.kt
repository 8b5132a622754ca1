package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import app.model2.ArticleTarget
import app.model2.LatestBlogArticle
import app.model2.TeaserImage

/**
 * Serializable for JSON decoding and also java.io.Serializable, so an instance can be passed where
 * a Java-serializable value is needed. Title, senderName and the two targets are required; every
 * other field defaults to null when absent.
 */
@Keep
@Serializable
data class LatestBlogArticleResponse(
    val title: String,
    val senderName: String,
    val publishDate: Long? = null,
    val published: Long? = null,
    val created: Long? = null,
    val modified: Long? = null,
    val teaserImageWideFileId: String? = null,
    val teaserImageWideSenderId: String? = null,
    val teaserImageWide: TeaserImage? = null,
    val appDisplayName: String? = null,
    val articleTarget: ArticleTarget,
    val appTarget: ArticleTarget,
    val belroRel: ArticleTarget? = null,
    val teaserText: String? = null,
) : java.io.Serializable {

    /**
     * Empty senderName gives an empty string.
     */
    fun senderNameInitials(): String = senderName.take(1)

    // The ids inside teaserImageWide take precedence over the flat teaser image fields.
    val teaserImageUrl: String
        get() = "/web/senders/${teaserImageWide?.senderId ?: teaserImageWideSenderId}/documents/${teaserImageWide?.fileId ?: teaserImageWideFileId}?type=L"

    /**
     * Throws if articleTarget has no params or no id, so only map responses whose target carries
     * an id. The given id becomes entityId, and a missing belroRel becomes
     * ArticleTarget.EMPTY.
     */
    fun toLatestBlogArticle(id: String): LatestBlogArticle = LatestBlogArticle(
        id = articleTarget.params?.id!!, entityId = id, title = title, senderName = senderName,
        publishDate = publishDate, publishedOn = published, createdOn = created, modifiedOn = modified,
        teaserImageWideFileId = teaserImageWide?.fileId ?: teaserImageWideFileId,
        teaserImageWideSenderId = teaserImageWide?.senderId ?: teaserImageWideSenderId,
        appDisplayName = appDisplayName, articleTarget = articleTarget, appTarget = appTarget,
        belroRel = belroRel ?: ArticleTarget.EMPTY,
        teaserText = teaserText,
    )
}
