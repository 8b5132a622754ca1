/*
 * Settings for the user profile widget: _selectedUser is required, while _hideMobile and _showInfo
 * default to null when absent.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class UserProfileWidgetSettingsResponse(
    override val _hideMobile: Boolean? = null,
    val _showInfo: Boolean? = null,
    val _selectedUser: String,
) : WidgetSettingsResponse()
