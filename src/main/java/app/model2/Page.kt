/*
 * Holds one page as the app stores and shows it, decodable by kotlinx.serialization and passable
 * as a java.io.Serializable. Nearly every constructor parameter has a default, so input that lacks
 * a field still builds a Page, with empty strings, zeros, false or empty lists in its place.
 * Read-only properties give the same data under other names, and the companion builds a Page from
 * a TimelinePage and tags it as a subscribed page.
 */
package app.model2

import com.quaranix.messenger.android.io.model.receive.ImageUrls
import com.quaranix.messenger.android.io.model.receive.PermissionsResponse
import app.model2.Page.Companion.PageLocalType
import kotlinx.serialization.Serializable
import search.Identifiable

@Serializable
data class Page(
        override val id: String,
        val slug: String? = "",
        val typeName: String = "",
        val created: Long? = 0,
        val displayNameInitials: String = "",
        val displayName: String? = "",
        val color: String = "",
        val modified: Long? = 0,
        val publishDate: Long?= 0,
        val name: String? = "",
        val description: String? = "",
        val usedLanguage: String? = "",
        val defaultLanguage: String? = "",
        val published: Boolean? = false,
        val categories: List<com.quaranix.messenger.android.io.model.receive.Category?>? = listOf(),
        val imageUrls: ImageUrls? = ImageUrls.EMPTY,
        val visibility: String = "",
        val autoSubscribeType: String? = "",
        val userSubscriptionsCount: Long? = 0L,
        val pageIsPublic: Boolean = false,
        val appNavigation: List<com.quaranix.messenger.android.io.model.receive.AppNavigation?>? = listOf(),
        val topApps: List<com.quaranix.messenger.android.io.model.receive.AppResponse?>? = listOf(),
        val subscribed: Boolean = false,
        val autoSubscribe: Boolean = false,
        val adminIds: List<String?>? = null,
        val permissions: PermissionsResponse? = null,
        val localType: PageLocalType = PageLocalType.ALL
) : java.io.Serializable, Identifiable {
    /** The page under the names that the page screen's header reads. */
    val title: String? get() = displayName
    /**
     * Reads displayName, as title does, so it is null whenever displayName is null; avatarName and
     * avatarColor below are non-null strings instead.
     */
    val senderName: String? get() = displayName
    val avatarName: String get() = displayNameInitials
    val avatarColor: String get() = color
    val isSubscribed: Boolean get() = subscribed
    /**
     * Passes a null count through unchanged, unlike TimelinePage.memberCount, which turns null
     * into 0.
     */
    val subscriberCount: Long? get() = userSubscriptionsCount
    /** Whether users subscribe to the page themselves (it is not auto-subscribed). */
    val hasSubscription: Boolean get() = !autoSubscribe

    companion object {
        /** An empty page, for a screen whose page hasn't loaded yet. */
        val DEFAULT = Page(id = "")

        /** Which list a stored page belongs to: all pages, or the ones the user subscribed to. */
        enum class PageLocalType { ALL, SUBSCRIBED }

        /**
         * The id comes from target.params.id, not from TimelinePage.id, and the !! throws a
         * NullPointerException when any link in that chain is null. The timeline name becomes
         * displayName, a subscriptions count of 12 becomes 12L, and a null color becomes an empty
         * string. Every field not set here, such as autoSubscribe, keeps its default.
         */
        fun fromTimelinePage(timelinePage: TimelinePage): Page {
            return Page(
                    id = timelinePage.target?.params?.id!!,
                    slug = timelinePage.slug,
                    typeName = timelinePage.typeName,
                    displayName = timelinePage.name,
                    description = timelinePage.description,
                    displayNameInitials = timelinePage.displayNameInitials,
                    imageUrls = timelinePage.imageUrls,
                    userSubscriptionsCount = timelinePage.subscriptions?.toLong(),
                    subscribed = timelinePage.active,
                    color = timelinePage.color ?: "",
                    localType = PageLocalType.SUBSCRIBED,
            )
        }
    }
}
