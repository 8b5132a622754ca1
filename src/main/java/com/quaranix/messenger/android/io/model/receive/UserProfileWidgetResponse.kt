/*
 * User profile widget that fills WidgetResponse's fields and narrows settings to
 * UserProfileWidgetSettingsResponse; all five are required when decoded.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class UserProfileWidgetResponse(
    override val id: String,
    override val key: String,
    override val slot: String,
    override val priority: Int,
    override val settings: UserProfileWidgetSettingsResponse,
) : WidgetResponse()
