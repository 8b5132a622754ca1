/*
 * Deserializable teaser widget model that fills in the id, key, slot, priority and settings
 * members declared by WidgetResponse.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class TeaserWidgetResponse constructor(
    override val id: String,
    override val key: String,
    override val slot: String,
    override val priority: Int,
    override val settings: TeaserWidgetSettingsResponse
) : WidgetResponse()
