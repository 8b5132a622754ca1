package app.messenger.serializers

import com.quaranix.messenger.android.io.model.send.CreateTimelinePostRequest
import com.quaranix.messenger.android.io.model.send.TimelineMessageData
import com.quaranix.messenger.android.io.model.send.WebPreviewsRequest
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializer for CreateTimelinePostRequest with nine elements. Index order must match across the
 * descriptor, childSerializers, the decode paths and the seen1 bits.
 */
object CreateTimelinePostRequestSerializer: GeneratedSerializer<CreateTimelinePostRequest> {

    /**
     * Required keys are authorId, data, recipientIds and type. The rest are optional, so seen1 is
     * what distinguishes an absent field from a default one.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.quaranix.messenger.android.io.model.send.CreateTimelinePostRequest", this, 9)
            .also {
                it.addElement("authorId", isOptional = false)
                it.addElement("data", isOptional = false)
                it.addElement("recipientIds", isOptional = false)
                it.addElement("restricted", isOptional = true)
                it.addElement("stickyExpiry", isOptional = true)
                it.addElement("type", isOptional = false)
                it.addElement("attachments", isOptional = true)
                it.addElement("fileLibraryAttachments", isOptional = true)
                it.addElement("webPreviews", isOptional = true)
            }

    /**
     * Slot order follows element indices. restricted is a non-null Boolean, while stickyExpiry and
     * webPreviews accept null.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.Companion.serializer(),
        TimelineMessageDataSerializer,
        CreateTimelinePostRequest.`$childSerializers`[2].value,
        Boolean.Companion.serializer(),
        Long.Companion.serializer().nullable,
        String.Companion.serializer(),
        CreateTimelinePostRequest.`$childSerializers`[6].value,
        CreateTimelinePostRequest.`$childSerializers`[7].value,
        WebPreviewsRequestSerializer.nullable
    )

    override fun deserialize(decoder: Decoder): CreateTimelinePostRequest {
        var authorId: String? = null
        var data: TimelineMessageData? = null
        var recipientIds: List<String>? = null
        // restricted starts as false rather than null because it is a primitive Boolean; its seen
        // bit, not its value, shows whether it arrived.
        var restricted = false
        var stickyExpiry: Long? = null
        var type: String? = null
        var attachments: List<String>? = null
        var fileLibraryAttachments: List<String>? = null
        var webPreviews: WebPreviewsRequest? = null
        var seen1 = 0

        val descriptor = descriptor
        val clazzSerializer = CreateTimelinePostRequest.`$childSerializers`
        val composite = decoder.beginStructure(descriptor)
        // In-order input supplies all nine elements, so the mask is set in full.
        if (composite.decodeSequentially()) {
            authorId = composite.decodeStringElement(descriptor, 0)
            data = composite.decodeSerializableElement(descriptor, 1, TimelineMessageDataSerializer, null)
            recipientIds = composite.decodeSerializableElement(descriptor, 2, clazzSerializer[2].value as DeserializationStrategy<List<String>>, null)
            restricted = composite.decodeBooleanElement(descriptor, 3)
            stickyExpiry = composite.decodeNullableSerializableElement(descriptor, 4, Long.Companion.serializer())
            type = composite.decodeStringElement(descriptor, 5)
            attachments = composite.decodeSerializableElement(descriptor, 6, clazzSerializer[6].value as DeserializationStrategy<List<String>>)
            fileLibraryAttachments = composite.decodeSerializableElement(descriptor, 7, clazzSerializer[7].value as DeserializationStrategy<List<String>>)
            webPreviews = composite.decodeNullableSerializableElement(descriptor, 8, WebPreviewsRequestSerializer)
            // 0b111111111 = 511, bits 0..8, one per element.
            seen1 = 0b111111111
        } else {
            while (true) {
                // Each branch sets bit 1 shl index. For example, webPreviews at index 8 sets
                // 0b100000000 = 256. A repeated key is decoded against its earlier value.
                when (val index = composite.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    // The assignment runs after also, so the bit is recorded only when decoding
                    // succeeded.
                    0 -> authorId = composite.decodeStringElement(descriptor, 0).also { seen1 = seen1 or 0b1 }
                    1 -> data = composite.decodeSerializableElement(descriptor, 1, TimelineMessageDataSerializer, data)
                        .also { seen1 = seen1 or 0b10 }
                    2 -> recipientIds = composite.decodeSerializableElement(descriptor, 2, clazzSerializer[2].value as DeserializationStrategy<List<String>>, recipientIds)
                        .also { seen1 = seen1 or 0b100 }
                    3 -> restricted = composite.decodeBooleanElement(descriptor, 3)
                        .also { seen1 = seen1 or 0b1000 }
                    4 -> stickyExpiry = composite.decodeNullableSerializableElement(descriptor, 4, Long.Companion.serializer(), stickyExpiry)
                        .also { seen1 = seen1 or 0b10000 }
                    5 -> type = composite.decodeStringElement(descriptor, 5).also { seen1 = seen1 or 0b100000 }
                    6 -> attachments = composite.decodeSerializableElement(descriptor, 6, clazzSerializer[6].value as DeserializationStrategy<List<String>>, attachments)
                        .also { seen1 = seen1 or 0b1000000 }
                    7 -> fileLibraryAttachments = composite.decodeSerializableElement(descriptor, 7, clazzSerializer[7].value as DeserializationStrategy<List<String>>, fileLibraryAttachments)
                        .also { seen1 = seen1 or 0b10000000 }
                    8 -> webPreviews = composite.decodeNullableSerializableElement(descriptor, 8, WebPreviewsRequestSerializer, webPreviews)
                        .also { seen1 = seen1 or 0b100000000 }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // The structure is closed before construction so the decoder's position is consistent even
        // if the constructor rejects the mask.
        composite.endStructure(descriptor)
        // Argument order matches element indices. seen1 comes first and null comes last.
        return CreateTimelinePostRequest(
            seen1, authorId, data, recipientIds, restricted, stickyExpiry, type, attachments, fileLibraryAttachments,
            webPreviews, null
        )
    }

    /**
     * write$Self emits the fields within this structure.
     */
    override fun serialize(encoder: Encoder, value: CreateTimelinePostRequest) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        CreateTimelinePostRequest.`write$Self`(value, composite, descriptor)
        composite.endStructure(descriptor)
    }

}
