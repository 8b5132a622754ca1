/*
 * Payload describing an updated timeline item, with its author, target and new data.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import app.model2.TimelineData
import kotlinx.serialization.Serializable

/**
 * If the modified field is absent, it decodes as 0.
 */
@Keep
@Serializable
data class WebSocketTimelineItemUpdatedResponse(
    val id: String,
    val author: SenderItemResponse,
    val target: Target,
    val data: TimelineData,
    val modified: Long = 0
)
