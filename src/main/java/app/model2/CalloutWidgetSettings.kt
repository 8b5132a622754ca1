package app.model2

import com.quaranix.messenger.android.io.persistence.data.CalloutAlertType

import kotlinx.serialization.Serializable

/**
 * hideMobile and alertType have no default, so decoding requires both.
 */
@Serializable
data class CalloutWidgetSettings(
    override val hideMobile: Boolean,
    override val key: String = "",
    val text: String? = null,
    val alertType: CalloutAlertType
) : WidgetSettings()
