/*
 * Converts CreateTimelinePostRequest to and from any kotlinx.serialization format as a structure
 * of nine indexed elements. The lazy descriptor names the elements in index order,
 * childSerializers supplies the serializer for each index, and deserialize and writeSelf address
 * elements by those same indices, so all three must stay aligned. Decoding records each element it
 * reads as a bit in seen1, checks the required bits, then fills any absent optional field with its
 * default. Encoding always writes the required fields, and writes optional ones only when they
 * differ from those defaults or the format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.messenger.serializers

import com.quaranix.messenger.android.io.model.send.CreateTimelinePostRequest
import com.quaranix.messenger.android.io.model.send.TimelineMessageData
import com.quaranix.messenger.android.io.model.send.WebPreviewsRequest
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import app.serializers.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.serializer
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.SerializationStrategy
import app.serializers.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
internal object CreateTimelinePostRequestSerializer: GeneratedSerializer<CreateTimelinePostRequest> {
    /**
     * Each entry's serializer is looked up by type on its first access. childSerializers and
     * deserialize read entries 2, 6 and 7 from here, so an entry's position must match the element
     * index it serves.
     */
    private val modelChildSerializers: Array<Lazy<KSerializer<*>>> = arrayOf(
        lazy { serializer<String>() },
        lazy { serializer<TimelineMessageData>() },
        lazy { serializer<List<String>>() },
        lazy { serializer<Boolean>() },
        lazy { serializer<Long>() },
        lazy { serializer<String>() },
        lazy { serializer<List<CommentTagItem>>() },
        lazy { serializer<List<String>>() },
        lazy { serializer<WebPreviewsRequest>() },
    )


    /**
     * Built once, on first read, from childSerializers(); the order of the element calls fixes
     * each name's index. Elements 0, 1, 2 and 5 are required, and the optional ones are exactly
     * those that deserialize defaults and writeSelf may skip.
     */
    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.send.CreateTimelinePostRequest") {
                element("authorId", childSerializers()[0].descriptor, isOptional = false)
                element("data", childSerializers()[1].descriptor, isOptional = false)
                element("recipientIds", childSerializers()[2].descriptor, isOptional = false)
                element("restricted", childSerializers()[3].descriptor, isOptional = true)
                element("stickyExpiry", childSerializers()[4].descriptor, isOptional = true)
                element("type", childSerializers()[5].descriptor, isOptional = false)
                element("attachments", childSerializers()[6].descriptor, isOptional = true)
                element("fileLibraryAttachments", childSerializers()[7].descriptor, isOptional = true)
                element("webPreviews", childSerializers()[8].descriptor, isOptional = true)
            } }

    /**
     * Index i must hold the serializer for descriptor element i. Elements 4 and 8 are wrapped as
     * nullable so they can carry null, and a new array is built on every call.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.Companion.serializer(),
        TimelineMessageDataSerializer,
        modelChildSerializers[2].value,
        Boolean.Companion.serializer(),
        Long.Companion.serializer().nullable,
        String.Companion.serializer(),
        modelChildSerializers[6].value,
        modelChildSerializers[7].value,
        WebPreviewsRequestSerializer.nullable
    )

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): CreateTimelinePostRequest {
        var authorId: String? = null
        var data: TimelineMessageData? = null
        var recipientIds: List<String>? = null
        // Starts at false, the same value used as the default when the element is absent.
        var restricted = false
        var stickyExpiry: Long? = null
        var type: String? = null
        var attachments: List<String>? = null
        var fileLibraryAttachments: List<String>? = null
        var webPreviews: WebPreviewsRequest? = null
        // Bit i is set once element i has been decoded; reading only authorId and type, for
        // example, gives 0b100001.
        var seen1 = 0

        val descriptor = descriptor
        val clazzSerializer = modelChildSerializers
        val composite = decoder.beginStructure(descriptor)
        // A format that decodes sequentially delivers every element in index order, so each is
        // read directly and all nine bits are marked present at once.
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
            seen1 = 0b111111111
        } else {
            // Otherwise the decoder reports element indices in whatever order the input holds
            // them, until DECODE_DONE; any index outside 0..8 reaches the UnknownFieldException
            // branch.
            while (true) {
                when (val index = composite.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> authorId = composite.decodeStringElement(descriptor, 0).also { seen1 = seen1 or 0b1 }
                    // The value held so far is passed back in, so a repeated key reaches the
                    // decoder together with its earlier value.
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
        composite.endStructure(descriptor)
        // 39 is 0b100111, the bits for indices 0, 1, 2 and 5 (authorId, data, recipientIds, type),
        // which are the non-optional elements. This mask goes with seen1 and the descriptor to the
        // missing-field check, which runs before the non-null casts below.
        throwMissingFieldException(seen1, 39, descriptor)
        // Each optional field takes its decoded value only if its bit is set; seen1 and 64, for
        // example, tests index 6. Otherwise the field gets false, null or an empty list, matching
        // the values writeSelf leaves out.
        return CreateTimelinePostRequest(
            authorId = authorId as String,
            data = data as TimelineMessageData,
            recipientIds = recipientIds as List<String>,
            restricted = if (seen1 and 8 != 0) restricted else false,
            stickyExpiry = if (seen1 and 16 != 0) stickyExpiry else null,
            type = type as String,
            attachments = if (seen1 and 64 != 0) attachments as List<CommentTagItem> else emptyList(),
            fileLibraryAttachments = if (seen1 and 128 != 0) fileLibraryAttachments as List<String> else emptyList(),
            webPreviews = if (seen1 and 256 != 0) webPreviews else null,
        )
    }

    /**
     * beginStructure and endStructure bracket writeSelf, so the format sees one object holding
     * every element written.
     */
    override fun serialize(encoder: Encoder, value: CreateTimelinePostRequest) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        writeSelf(value, composite, descriptor)
        composite.endStructure(descriptor)
    }

    /**
     * Required elements 0, 1, 2 and 5 are always written. Each optional element is written only if
     * the format wants defaults or the value differs from its default, so restricted = false with
     * no stickyExpiry produces neither key.
     */
    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: CreateTimelinePostRequest, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        output.encodeStringElement(serialDesc, 0, value.authorId)
        output.encodeSerializableElement(serialDesc, 1, serializers[1] as SerializationStrategy<TimelineMessageData>, value.data)
        output.encodeSerializableElement(serialDesc, 2, serializers[2] as SerializationStrategy<List<String>>, value.recipientIds)
        if (output.shouldEncodeElementDefault(serialDesc, 3) || value.restricted != false) {
            output.encodeBooleanElement(serialDesc, 3, value.restricted)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 4) || value.stickyExpiry != null) {
            output.encodeNullableSerializableElement(serialDesc, 4, serializers[4] as SerializationStrategy<Long>, value.stickyExpiry)
        }
        output.encodeStringElement(serialDesc, 5, value.type)
        // This is list equality, so any empty list counts as the default and is skipped.
        if (output.shouldEncodeElementDefault(serialDesc, 6) || value.attachments != emptyList<Nothing>()) {
            output.encodeSerializableElement(serialDesc, 6, serializers[6] as SerializationStrategy<List<CommentTagItem>>, value.attachments)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 7) || value.fileLibraryAttachments != emptyList<Nothing>()) {
            output.encodeSerializableElement(serialDesc, 7, serializers[7] as SerializationStrategy<List<String>>, value.fileLibraryAttachments)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 8) || value.webPreviews != null) {
            output.encodeNullableSerializableElement(serialDesc, 8, serializers[8] as SerializationStrategy<WebPreviewsRequest>, value.webPreviews)
        }
    }
}
