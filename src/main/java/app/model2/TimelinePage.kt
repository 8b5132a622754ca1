package app.model2

import com.quaranix.messenger.android.io.model.receive.ImageUrls
import kotlinx.serialization.Serializable

/**
 * Fields without defaults must be present in the payload; absent optional fields decode as null or
 * false.
 */
@Serializable
data class TimelinePage(
        val id: String,
        val slug: String,
        val name: String,
        val typeName: String,
        val title: String,
        val description: String? = null,
        val displayNameInitials: String,
        val target: ArticleTarget? = null,
        val subscriptions: Int? = null,
        val imageUrls: ImageUrls? = null,
        val `public`: Boolean = false,
        val active: Boolean = false,
        val authorId: String? = null,
        val color: String? = null,
) {
    /** Whether the page or community is public (the timeline rows show its icon). */
    val isPublic: Boolean get() = `public`

    /** The page's subscriber count (0 when absent), as the bookmark card shows it for a page or workspace. */
    val memberCount: Int get() = subscriptions ?: 0
}
