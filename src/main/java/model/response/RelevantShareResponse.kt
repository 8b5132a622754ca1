package model.response

import app.model3.TimelineData
import kotlinx.serialization.Serializable

/**
 * Only id has a default. Every other key must be present, even where the type is nullable.
 */
@Serializable
data class RelevantShareResponse(
    val id: String? = null,
    val author: SenderItemResponse2,
    val recipient: SenderItemResponse2?,
    val data: TimelineData,
    val unread: Boolean?,
    val stickyExpiry: Long?,
    val created: Long?,
)
