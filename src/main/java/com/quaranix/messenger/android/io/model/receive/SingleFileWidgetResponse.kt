/*
 * Serializable single-file widget supplying the id, key, slot, priority and settings members that
 * WidgetResponse declares; none has a default, so each must be present.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class SingleFileWidgetResponse(
    override val id: String,
    override val key: String,
    override val slot: String,
    override val priority: Int,
    override val settings: SingleFileWidgetSettingsResponse,
) : WidgetResponse() {
    companion object
}
