package app.model2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Bookmarks has no default, so input must contain it; only an empty list or nulls fit
 * List<Nothing?>.
 */
@Serializable
@SerialName("com.quaranix.messenger.android.io.persistence.data.BookmarkingWidgetSettings")
data class BookmarkingWidgetSettings(
        override val hideMobile: Boolean = false,
        override val key : String = "",

        override val title: String? = null, val bookmarks: List<Nothing?>) : WidgetSettings()
