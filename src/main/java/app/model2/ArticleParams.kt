/*
 * Serializable set of nullable ids, slugs, a key and a sender type, each defaulting to null so any
 * field may be absent.
 */
package app.model2

import kotlinx.serialization.Serializable

@Serializable
data class ArticleParams(
		val appSlug: String? = null,
		val senderId: String? = null,
		val senderSlug: String? = null,
		val appId: String? = null,
		val senderType: String? = null,
		val appKey: String? = null,
		val id: String? = null,
		val slug: String? = null
)
