/*
 * Serializable request body for creating a timeline post, with data encoded by
 * TimelineDataSerializer and attachments resolved through contextual serializers at runtime.
 */
package app.model.request

import app.model3.TimelineData
import app.model3.TimelineDataSerializer
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The fixed serial name keeps the encoded type name apart from this class's package, and omitted
 * optional fields decode to their defaults.
 */
@Serializable
@SerialName("com.haiilo.mobile.shared.data.model.request.CreateTimelinePostRequest")
data class CreateTimelinePostRequest(
    val authorId: String,
    @Serializable(with = TimelineDataSerializer::class)
    val data: TimelineData,
    val recipientIds: List<String>,
    val restricted: Boolean = false,
    val stickyExpiry: Long? = null,
    val type: String,
    val attachments: List<@Contextual Any> = emptyList(),
    val fileLibraryAttachments: List<@Contextual Any> = emptyList(),
    val webPreviews: WebPreviewsRequest? = null
)
