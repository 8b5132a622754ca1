package app.model2

import com.quaranix.messenger.android.io.persistence.data.Bookmark
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Bookmarks has no default, so input must contain it.
 */
@Serializable
@SerialName("com.quaranix.messenger.android.io.persistence.data.BookmarkingWidgetSettings")
data class BookmarkingWidgetSettings(
        override val hideMobile: Boolean = false,
        override val key : String = "",

        override val title: String? = null, val bookmarks: List<Bookmark>) : WidgetSettings()
