/*
 * Carries one iframe widget as a WidgetResponse subtype; id, key, slot, priority and settings have
 * no defaults, so each must be present.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class IFrameWidgetResponse(
    override val id: String,
    override val key: String,
    override val slot: String,
    override val priority: Int,
    override val settings: IFrameWidgetSettingsResponse
) : WidgetResponse() {
    companion object
}
