/*
 * Describes a code widget decoded from a response, filling the WidgetResponse members with
 * settings typed as CodeWidgetSettingsResponse.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class CodeWidgetResponse(
    override val id: String,
    override val key: String,
    override val slot: String,
    override val priority: Int,
    override val settings: CodeWidgetSettingsResponse,
) : WidgetResponse()
