package app.model2

import com.quaranix.messenger.android.io.persistence.data.TeaserSlide
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A slide show: format is the aspect ratio ("3:1"), imageHeight a fixed height when set, and
 * autoPlayDelay the seconds between slides.
 */
@Serializable
@SerialName("com.quaranix.messenger.android.io.persistence.data.WidgetSettings.TeaserWidgetSettings")
data class TeaserWidgetSettings(
    override val hideMobile: Boolean = false,
    override val key: String = "",
    val format: String,
    val imageHeight: Int? = null,
    val autoPlayDelay: Double,
    val slides: List<TeaserSlide>
) : WidgetSettings()
