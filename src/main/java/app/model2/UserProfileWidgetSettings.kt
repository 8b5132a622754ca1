package app.model2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Shows the profile of selectedUser (a user id); showInfo adds the contact details.
 */
@Serializable
@SerialName("com.quaranix.messenger.android.io.persistence.data.WidgetSettings.UserProfileWidgetSettings")
data class UserProfileWidgetSettings(
    override val hideMobile: Boolean,
    override val key: String = "",
    val selectedUser: String,
    val showInfo: Boolean
) : WidgetSettings()
