/*
 * Payload announcing a created timeline item, with its id, author id and token.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import app.serializers.LazyEntityType
import kotlinx.serialization.Serializable

/**
 * itemType defaults to null, so input without that field still decodes.
 */
@Keep
@Serializable
data class WebSocketTimelineItemCreatedResponse(
    val id: String,
    val authorId: String,
    val token: String,
    val itemType: LazyEntityType? = null
)
