/*
 * Describes one received field entry, deserialized with kotlinx.serialization.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Omitted optional keys take their defaults (false, 0 or empty map), but an explicit JSON null
 * stays null, so readers must still handle null.
 */
@Keep
@Serializable
data class FieldResponse(
    val name: String,
    val type: String,
    val order: Int,
    val immutable: Boolean? = false,
    val userChooser: Boolean? = false,
    val searchAggregation: Boolean? = false,
    val searchAggregationOrder: Int? = 0,
    val overView: Boolean? = false,
    val important: Boolean? = false,
    val options: Map<String, String>? = emptyMap()
)
