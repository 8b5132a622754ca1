package model.response

import app.model3.TimelineData
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor

/**
 * A timeline item as the shared (Ktor) layer receives it: what POST /timeline-items answers with
 * the created post, poll or kudos. Elements 0 to 4 and 6 are required; the rest keep their
 * defaults when absent (see [TimelineItemResponseSerializer]).
 */
@Serializable(with = TimelineItemResponseSerializer::class)
data class TimelineItemResponse(
    val id: String,
    val author: SenderItemResponse,
    val recipients: List<SenderItemResponse>?,
    val typeName: String,
    val itemType: ItemType,
    val created: Long = 0,
    val modified: Long,
    val data: TimelineData? = null,
    val stickyExpiry: Long? = null,
    val restricted: Boolean? = null,
    val unread: Boolean? = null,
    val parentPublic: Boolean? = null,
    val remoteReference: String? = "",
    val reportThresholdExceeded: Boolean? = false,
    val relevantShare: RelevantShareResponse? = null,
    val attachments: List<AttachmentResponse2>? = null,
    val permissions: PermissionsResponse? = null,
    val subscriptionInfo: SubscriptionInfoResponse? = null,
    val linkPreviews: List<LinkPreviewResponse2>? = null,
    val videoPreviews: List<VideoPreviewResponse2>? = null,
    val praisedSenders: List<SenderItemResponse>? = null,
) {
    /**
     * Decoding constructor: bit n of [seen] is set when element n was read. A required element
     * (0 to 4, 6) that was not read fails; an optional one that was not read keeps its default.
     */
    @OptIn(kotlinx.serialization.InternalSerializationApi::class)
    constructor(
        seen: Int, id: String?, author: SenderItemResponse?, recipients: List<SenderItemResponse>?, typeName: String?,
        itemType: ItemType?, created: Long, modified: Long, data: TimelineData?, stickyExpiry: Long?,
        restricted: Boolean?, unread: Boolean?, parentPublic: Boolean?, remoteReference: String?,
        reportThresholdExceeded: Boolean?, relevantShare: RelevantShareResponse?, attachments: List<AttachmentResponse2>?,
        permissions: PermissionsResponse?, subscriptionInfo: SubscriptionInfoResponse?, linkPreviews: List<LinkPreviewResponse2>?,
        videoPreviews: List<VideoPreviewResponse2>?, praisedSenders: List<SenderItemResponse>?,
    ) : this(
        checkRequired(seen, id), author!!, recipients, typeName!!, itemType!!,
        if (seen and 0x20 != 0) created else 0, modified,
        if (seen and 0x80 != 0) data else null,
        if (seen and 0x100 != 0) stickyExpiry else null,
        if (seen and 0x200 != 0) restricted else null,
        if (seen and 0x400 != 0) unread else null,
        if (seen and 0x800 != 0) parentPublic else null,
        if (seen and 0x1000 != 0) remoteReference else "",
        if (seen and 0x2000 != 0) reportThresholdExceeded else false,
        if (seen and 0x4000 != 0) relevantShare else null,
        if (seen and 0x8000 != 0) attachments else null,
        if (seen and 0x10000 != 0) permissions else null,
        if (seen and 0x20000 != 0) subscriptionInfo else null,
        if (seen and 0x40000 != 0) linkPreviews else null,
        if (seen and 0x80000 != 0) videoPreviews else null,
        if (seen and 0x100000 != 0) praisedSenders else null,
    )

    /**
     * Fills the required fields with placeholders: an empty id and typeName, OTHER type, and zero
     * times.
     */
    constructor(
        author: SenderItemResponse,
        recipientList: List<SenderItemResponse>?,
        data: TimelineData?
    ) : this(
        id = "",
        author = author,
        recipients = recipientList,
        typeName = "",
        itemType = ItemType.OTHER,
        modified = 0,
        data = data,
        stickyExpiry = 0,
        restricted = false,
        unread = false,
        parentPublic = false
    )

    companion object {
        /** The required elements: id, author, recipients, typeName, itemType and modified. */
        private const val REQUIRED = 0x5F

        @OptIn(kotlinx.serialization.InternalSerializationApi::class)
        private fun checkRequired(seen: Int, id: String?): String {
            if (seen and REQUIRED != REQUIRED) {
                kotlinx.serialization.internal.throwMissingFieldException(seen, REQUIRED, TimelineItemResponseSerializer.descriptor)
            }
            return id!!
        }

        /** The element serializers that [TimelineItemResponseSerializer] reads by index (2, 4, 15, 18, 19, 20). */
        val lazyChildSerializers: ChildSerializers = ChildSerializers(
            arrayOf(
                null, null, lazy { ListSerializer(SenderItemResponseSerializer) }, null, lazy { ItemType.serializer() },
                null, null, null, null, null, null, null, null, null, null,
                lazy { ListSerializer(AttachmentResponse2.serializer()) }, null, null,
                lazy { ListSerializer(LinkPreviewResponse2.serializer()) }, lazy { ListSerializer(VideoPreviewResponse2.serializer()) },
                lazy { ListSerializer(SenderItemResponseSerializer) },
            )
        )
    }

    /**
     * The lazily made element serializers. Each reads as a serializer of any element type (its
     * element's own); writing goes through the encoder functions below.
     */
    class ChildSerializers(private val entries: Array<Lazy<KSerializer<*>>?>) {
        @Suppress("UNCHECKED_CAST")
        operator fun get(index: Int): Lazy<KSerializer<Nothing>> = entries[index] as Lazy<KSerializer<Nothing>>
    }
}

/** Writes [value] with an element serializer of [TimelineItemResponse.ChildSerializers]. */
@Suppress("UNCHECKED_CAST")
internal fun <T : Any> CompositeEncoder.encodeNullableSerializableElement(
    descriptor: SerialDescriptor, index: Int, serializer: KSerializer<Nothing>, value: T?,
) = encodeNullableSerializableElement(descriptor, index, serializer as SerializationStrategy<T>, value)

/** Writes [value] with an element serializer of [TimelineItemResponse.ChildSerializers]. */
@Suppress("UNCHECKED_CAST")
internal fun <T> CompositeEncoder.encodeSerializableElement(
    descriptor: SerialDescriptor, index: Int, serializer: KSerializer<Nothing>, value: T,
) = encodeSerializableElement(descriptor, index, serializer as SerializationStrategy<T>, value)
