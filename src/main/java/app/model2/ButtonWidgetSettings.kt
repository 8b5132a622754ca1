package app.model2

import com.quaranix.messenger.android.io.persistence.data.ButtonType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A button that opens url; hideMobile and buttonType are required, the rest optional.
 */
@Serializable
@SerialName("com.quaranix.messenger.android.io.persistence.data.WidgetSettings.ButtonWidgetSettings")
data class ButtonWidgetSettings(
    override val hideMobile: Boolean,
    override val key: String = "",
    val text: String? = null,
    val url: String? = null,
    val buttonType: ButtonType
) : WidgetSettings()
