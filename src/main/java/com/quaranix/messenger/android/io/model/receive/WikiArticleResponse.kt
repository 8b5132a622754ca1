/*
 * Describes a wiki article decoded from JSON with kotlinx.serialization; every property has a
 * default, so absent fields decode to empty, null, zero or false.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Keep
@Serializable
data class WikiArticleResponse(
    val id: String = "",
    val appId: String = "",
    val senderId: String? = null,
    val author: SenderItemResponse? = null,
    val title: String? = null,
    val displayName: String? = null,
    val typeName: String? = null,
    var created: Long? = null,
    var modified: Long? = null,
    val itemType: String? = null,
    val parentPublic: Boolean = false,
    val sortOrder: Int? = 0,
    val wikiArticles: Int? = 0,
    val parentId: String? = null,
    val revisionNumber: Int = 0,
    val defaultLanguage: String? = null,
    val translations: Map<String, JsonElement>? = null,
    val shareCount: Int = 0,
    val subscriptionInfo: SubscriptionInfoResponse? = null,
    val permissions: PermissionsResponse? = null,
    var likeCountResponse: LikeCountResponse? = null,
    // JVM-transient field; still part of the serialized form
    @Transient
    var commentCount: Int = 0,
    val teaserImageWideUrl: String? = null,
    val showTeaserWithText: Boolean? = null,
) {
    /**
     * The const value is a compile-time constant, read as WikiArticleResponse.TABLE_NAME without
     * an instance.
     */
    companion object {
        const val TABLE_NAME = "wiki_articles"
    }
}
