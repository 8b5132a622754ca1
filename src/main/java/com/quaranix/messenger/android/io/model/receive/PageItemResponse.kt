/*
 * Holds one page item decoded from a received payload through kotlinx.serialization. Every
 * property has a default, so a payload that omits a field decodes to that default instead of
 * failing; several also accept null, with defaults chosen per field.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class PageItemResponse(
    val id: String = "",
    val slug: String? = null,
    val typeName: String = "",
    val created: Long? = 0L,
    val displayNameInitials: String = "",
    val displayName: String? = "",
    val color: String = "",
    val modified: Long? = 0L,
    val publishDate: Long? = 0L,
    val name: String? = "",
    val description: String? = null,
    val usedLanguage: String? = null,
    val defaultLanguage: String? = null,
    val published: Boolean? = false,
    val categories: List<Category> = emptyList(),
    val imageUrls: ImageUrls = ImageUrls.EMPTY,
    val visibility: String = "",
    val autoSubscribeType: String? = null,
    val adminIds: List<String>? = emptyList(),
    val appNavigation: List<AppNavigation> = emptyList(),
    val topApps: List<AppResponse> = emptyList(),
    val userSubscriptionsCount: Long? = 0L,
    val `public`: Boolean = false,
    val permissions: PermissionsResponse? = null,
) {
    companion object {
        private val EMPTY = PageItemResponse()
    }
}
