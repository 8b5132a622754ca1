package app.model2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The settings of a video widget: a link to the video with an optional title and description.
 */
@Serializable
@SerialName("com.quaranix.messenger.android.io.persistence.data.WidgetSettings.VideoWidgetSettings")
data class VideoWidget(
    override val hideMobile: Boolean = false,
    override val key: String = "",
    val url: String? = null,
    override val title: String? = null,
    val description: String? = null
) : WidgetSettings()
