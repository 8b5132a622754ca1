/*
 * Converts WebSocketTimelineItemUpdatedResponse to and from kotlinx.serialization formats as a
 * five-element structure. id, author, target and data are required, and modified is an optional
 * Long that defaults to 0. The author, target and data elements are handed to
 * SenderItemResponseSerializer, TargetSerializer and TimelineDataSerializer in both directions.
 * deserialize marks each element it reads in seen, checks the four required bits, and then casts
 * the locals into the model. serialize delegates to writeSelf, which writes every element in index
 * order but drops modified when it is 0, unless the format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.serializers

import app.model2.TimelineData
import app.model2.TimelineDataSerializer
import com.quaranix.messenger.android.io.model.receive.SenderItemResponse
import com.quaranix.messenger.android.io.model.receive.Target
import com.quaranix.messenger.android.io.model.receive.WebSocketTimelineItemUpdatedResponse
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.SerializationStrategy

@OptIn(InternalSerializationApi::class)
object WebSocketTimelineItemUpdatedResponseSerializer : GeneratedSerializer<WebSocketTimelineItemUpdatedResponse> {
    /**
     * Each entry must stay at the element index used by descriptor, deserialize and writeSelf.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer(),
            SenderItemResponseSerializer,
            TargetSerializer,
            TimelineDataSerializer,
            Long.serializer()
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): WebSocketTimelineItemUpdatedResponse {
        @Suppress("NAME_SHADOWING") val decoder = decoder.beginStructure(descriptor)
        var id: String? = null
        var author: SenderItemResponse? = null
        var target: Target? = null
        var timelineData: TimelineData? = null
        var modified = 0L
        // Bit mask of the decoded elements, checked by the generated constructor.
        var seen = 0
        if (decoder.decodeSequentially()) {
            id = decoder.decodeStringElement(descriptor, 0)
            // In sequential mode there is no earlier value, so null is passed. The index loop
            // below instead passes what has been read so far when a key repeats.
            author = decoder.decodeSerializableElement(descriptor, 1, SenderItemResponseSerializer, null)
            target = decoder.decodeSerializableElement(descriptor, 2, TargetSerializer, null)
            timelineData = decoder.decodeSerializableElement(descriptor, 3, TimelineDataSerializer, null)
            modified = decoder.decodeLongElement(descriptor, 4)
            // 31 sets bits 0 through 4, one per element.
            seen = 31
        } else {
            while (true) when (val index = decoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> {
                    id = decoder.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }

                1 -> {
                    author = decoder.decodeSerializableElement(descriptor, 1, SenderItemResponseSerializer, author)
                    seen = seen or 2
                }

                2 -> {
                    target = decoder.decodeSerializableElement(descriptor, 2, TargetSerializer, target)
                    seen = seen or 4
                }

                3 -> {
                    // The serial element is named data while the local is timelineData. The
                    // constructor call maps it back to the data parameter.
                    timelineData = decoder.decodeSerializableElement(descriptor, 3, TimelineDataSerializer, timelineData)
                    seen = seen or 8
                }

                4 -> {
                    modified = decoder.decodeLongElement(descriptor, 4)
                    seen = seen or 0x10
                }

                else -> throw UnknownFieldException(index)
            }
        }
        decoder.endStructure(descriptor)
        // 15 covers bits 0 to 3, the four object elements, so modified (bit 4, value 16) is the
        // only element allowed to be missing. For example, seen = 23 (id, author, target and
        // modified) lacks bit 3, so an exception is thrown for data.
        throwMissingFieldException(seen, 15, descriptor)
        // A missing modified becomes 0, the same value that writeSelf treats as a default.
        return WebSocketTimelineItemUpdatedResponse(
            id = id as String,
            author = author as SenderItemResponse,
            target = target as Target,
            data = timelineData as TimelineData,
            modified = if (seen and 16 != 0) modified else 0,
        )
    }

    override fun serialize(encoder: Encoder, value: WebSocketTimelineItemUpdatedResponse) {
        @Suppress("NAME_SHADOWING") val encoder = encoder.beginStructure(descriptor)
        writeSelf(value, encoder, descriptor)
        encoder.endStructure(descriptor)
    }

    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.WebSocketTimelineItemUpdatedResponse") {
                element("id", childSerializers()[0].descriptor, isOptional = false)
                element("author", childSerializers()[1].descriptor, isOptional = false)
                element("target", childSerializers()[2].descriptor, isOptional = false)
                element("data", childSerializers()[3].descriptor, isOptional = false)
                element("modified", childSerializers()[4].descriptor, isOptional = true)
            } }

    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: WebSocketTimelineItemUpdatedResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        output.encodeStringElement(serialDesc, 0, value.id)
        output.encodeSerializableElement(serialDesc, 1, serializers[1] as SerializationStrategy<SenderItemResponse>, value.author)
        output.encodeSerializableElement(serialDesc, 2, serializers[2] as SerializationStrategy<Target>, value.target)
        output.encodeSerializableElement(serialDesc, 3, serializers[3] as SerializationStrategy<TimelineData>, value.data)
        // Under default settings a modified of 0 is skipped. It therefore round-trips as an absent
        // key and decodes back to 0.
        if (output.shouldEncodeElementDefault(serialDesc, 4) || value.modified != 0L) {
            output.encodeLongElement(serialDesc, 4, value.modified)
        }
    }
}
