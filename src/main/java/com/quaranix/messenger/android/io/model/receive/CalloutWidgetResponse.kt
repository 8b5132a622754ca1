/*
 * Models a received callout widget, overriding the shared WidgetResponse fields and narrowing
 * settings to the callout settings type.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class CalloutWidgetResponse(
    override val id: String,
    override val key: String,
    override val slot: String,
    override val priority: Int,
    override val settings: CalloutWidgetSettingsResponse
) : WidgetResponse()
