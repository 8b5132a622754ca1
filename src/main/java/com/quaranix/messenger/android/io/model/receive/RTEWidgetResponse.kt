/*
 * Describes one RTE widget as a WidgetResponse, typing its settings as RTEWidgetSettingsResponse;
 * no field has a default, so all five must be present when decoded.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep

import kotlinx.serialization.Serializable

@Keep
@Serializable
data class RTEWidgetResponse(
    override val id: String,

    override val key: String,

    override val slot: String,

    override val priority: Int,

    override val settings: RTEWidgetSettingsResponse,
) : WidgetResponse()
