/*
 * Holds one blog item as decoded from the server and turns it into a News model through
 * toNewsItem. Nullable fields with defaults may be absent from the input, and missing image URLs,
 * sender name and avatar are filled from fallbacks during that mapping.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import com.quaranix.messenger.android.io.persistence.data.NewsOriginalAuthor
import images.toImageUrl
import kotlinx.serialization.Serializable
import app.model2.News
import app.model2.TeaserImage
import app.sync.UpdatedIdProvider

/**
 * likeCountResponse and commentCount are mutable, so they can be set after decoding and before
 * toNewsItem copies them.
 */
@Serializable
@Keep
data class BlogItemResponse(
	val id: String,
	val appId: String,
	val senderId: String,
	val created: Long,
	val title: String,
	val teaserText: String,
	val modified: Long,
	val publishDate: Long? = null,
	val showTeaserWithText: Boolean,
	val senderName: String? = null,
	val typeName: String? = null,
	val published: Boolean,
	val teaserImageUrl: String? = null,
	val teaserImage: TeaserImage? = null,
	val teaserImageWide: TeaserImage? = null,
	val teaserImageWideUrl: String? = null,
	val author: SenderItemResponse? = null,
	val originalAuthor: NewsOriginalAuthor? = null,
	val senderAvatarImageUrl: String? = null,
	val publishAsAuthor: Boolean = false,
	val commentsEnabled: Boolean? = true,
	val commentsFrozen: Boolean? = false,
	val permissions: PermissionsResponse? = null,
	var likeCountResponse: LikeCountResponse? = null,
	// JVM-transient only; still part of the serialized model
	@Transient
	var commentCount: Int = 0,
	val displayName: String? = null,
	val defaultLanguage: String? = null,
	val usedLanguage: String? = null
) : UpdatedIdProvider {
	/**
	 * Every instance returns Long.MIN_VALUE here, whatever its modified value.
	 */
	override val updatedId: Long
		get() = Long.MIN_VALUE

	/**
	 * Each URL prefers the explicit string and falls back to the image object. For example, a null
	 * teaserImageUrl with a teaserImage set yields teaserImage.toImageUrl(), and both null yields
	 * null. senderType is always "pages", and newsFeedItem becomes personalFeedItem.
	 */
	fun toNewsItem(
		newsFeedItem: Boolean = true,
		appName: String? = null,
		senderAvatar: String? = null
	): News {
		// The wide image's fileId and senderId come from teaserImageWide even when
		// teaserImageWideUrl was given directly.
		return News(
			id = id,
			appId = appId,
			senderId = senderId,
			title = title,
			teaserText = teaserText,
			teaserImageUrl = teaserImageUrl ?: teaserImage?.let { it.toImageUrl() },
			teaserImageWideUrl = teaserImageWideUrl ?: teaserImageWide?.let { it.toImageUrl() },
			showTeaserWithText = showTeaserWithText,
			senderName = senderName ?: appName,
			senderType = "pages",
			typeName = typeName,
			created = created,
			updated = modified,
			publishDate = publishDate,
			originalAuthor = originalAuthor,
			author = author,
			senderAvatarImageUrl = senderAvatarImageUrl ?: senderAvatar,
			publishAsAuthor = publishAsAuthor,
			permissions = permissions,
			published = published,
			commentsEnabled = commentsEnabled,
			commentsFrozen = commentsFrozen,
			likeCountResponse = likeCountResponse,
			commentCount = commentCount,
			teaserImageWideFileId = teaserImageWide?.fileId,
			teaserImageWideSenderId = teaserImageWide?.senderId,
			usedLanguage= usedLanguage,
			defaultLanguage= defaultLanguage,
			personalFeedItem = newsFeedItem
		)
	}
}
