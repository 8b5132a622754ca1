/*
 * Serializable widget settings that hold one media album and its list of media files, along with
 * the hideMobile flag and key required by WidgetSettings.
 */
package app.model2

import com.quaranix.messenger.android.io.model.receive.WidgetMediaAlbumResponse
import com.quaranix.messenger.android.io.model.receive.WidgetMediaFileResponse
import kotlinx.serialization.Serializable

@Serializable
data class MediaWidgetSettings (
    override val hideMobile: Boolean,
    override val key: String = "",
    val album: WidgetMediaAlbumResponse,
    val media: List<WidgetMediaFileResponse>
) : WidgetSettings()
