/*
 * Decodes a poll widget's id, key, slot, priority and poll settings into the members that
 * WidgetResponse declares, so code typed to WidgetResponse can handle it.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep

import kotlinx.serialization.Serializable

@Keep
@Serializable
data class PollWidgetResponse(
    override val id: String,
    override val key: String,
    override val slot: String,
    override val priority: Int,
    override val settings: PollWidgetSettingsResponse
) : WidgetResponse()
