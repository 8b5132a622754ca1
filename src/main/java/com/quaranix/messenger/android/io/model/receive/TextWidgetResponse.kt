/*
 * Describes a text widget decoded by kotlinx.serialization, narrowing the inherited settings to
 * the text-specific settings type.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class TextWidgetResponse(
    override val id: String,
    override val key: String,
    override val slot: String,
    override val priority: Int,
    override val settings: TextWidgetSettingsResponse
) : WidgetResponse()
