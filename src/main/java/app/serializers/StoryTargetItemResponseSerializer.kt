/*
 * Converts StoryTargetItemResponse to and from kotlinx.serialization formats as a three-element
 * structure: a required contentId string, an optional nullable list of SegmentsItemResponse and an
 * optional nullable list of strings. The list serializers are looked up once through
 * modelChildSerializers and reused by childSerializers and deserialize. deserialize collects the
 * elements into untyped locals with one bit per element, rejects input without contentId, and then
 * casts the locals to the model's types. serialize routes through writeSelf, which always writes
 * contentId and writes each list only when needed.
 */
package app.serializers

import com.quaranix.messenger.android.io.model.receive.StoryTargetItemResponse
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import com.quaranix.messenger.android.io.model.receive.SegmentsItemResponse
import kotlinx.serialization.serializer
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.SerializationStrategy

@OptIn(InternalSerializationApi::class)
object StoryTargetItemResponseSerializer : GeneratedSerializer<StoryTargetItemResponse> {
    /**
     * Each serializer<T>() lookup runs the first time its entry is used, and the Lazy caches the
     * result afterwards. Entries 1 and 2 line up with element indices 1 and 2.
     */
    private val modelChildSerializers: Array<Lazy<KSerializer<*>>> = arrayOf(
        lazy { serializer<String>() },
        lazy { serializer<List<SegmentsItemResponse>>() },
        lazy { serializer<List<String>>() },
    )

    /**
     * Wraps the cached list serializers as nullable because those elements may hold null. The
     * unchecked cast to KSerializer<Any> is there so that nullable can be applied.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = modelChildSerializers
        return arrayOf(
            String.serializer(),
            (serializers[1].value as KSerializer<Any>).nullable,
            (serializers[2].value as KSerializer<Any>).nullable
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): StoryTargetItemResponse {
        @Suppress("NAME_SHADOWING") val decoder = decoder.beginStructure(descriptor)
        val serializers = modelChildSerializers
        var contentId: String? = null
        var segments: List<*>? = null
        var memberOf: List<*>? = null
        // Bit mask of the decoded elements, checked by the generated constructor.
        var seen = 0
        if (decoder.decodeSequentially()) {
            contentId = decoder.decodeStringElement(descriptor, 0)
            // The non-null list serializer is passed here, and the nullable decode call itself
            // handles a null value in the input.
            segments = decoder.decodeNullableSerializableElement(
                descriptor,
                1,
                serializers[1].value as DeserializationStrategy<List<*>?>,
                null
            )
            memberOf = decoder.decodeNullableSerializableElement(
                descriptor,
                2,
                serializers[2].value as DeserializationStrategy<List<*>?>,
                null
            )
            // 7 sets bits 0, 1 and 2, marking all three elements as read.
            seen = 7
        } else {
            while (true) when (val index = decoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> {
                    contentId = decoder.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }

                1 -> {
                    segments = decoder.decodeNullableSerializableElement(
                        descriptor,
                        1,
                        serializers[1].value as DeserializationStrategy<List<*>?>,
                        segments
                    )
                    seen = seen or 2
                }

                2 -> {
                    memberOf =
                        decoder.decodeNullableSerializableElement(
                            descriptor,
                            2,
                            serializers[2].value as DeserializationStrategy<List<*>?>,
                            memberOf
                        )
                    seen = seen or 4
                }

                else -> throw UnknownFieldException(index)
            }
        }
        decoder.endStructure(descriptor)
        // Required mask 1 means only contentId must be present. Input with just a segments key
        // gives seen = 2, and 2 and 1 is 0, so a missing-field exception is thrown for contentId.
        throwMissingFieldException(seen, 1, descriptor)
        // The cast of contentId relies on the check above. The list casts rely on the element
        // serializers having produced lists of the declared element types.
        return StoryTargetItemResponse(
            contentId = contentId as String,
            segments = if (seen and 2 != 0) segments as List<SegmentsItemResponse>? else null,
            memberOf = if (seen and 4 != 0) memberOf as List<String>? else null,
        )
    }

    override fun serialize(encoder: Encoder, value: StoryTargetItemResponse) {
        @Suppress("NAME_SHADOWING") val encoder = encoder.beginStructure(descriptor)
        writeSelf(value, encoder, descriptor)
        encoder.endStructure(descriptor)
    }

    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.StoryTargetItemResponse") {
                element("contentId", childSerializers()[0].descriptor, isOptional = false)
                element("segments", childSerializers()[1].descriptor, isOptional = true)
                element("memberOf", childSerializers()[2].descriptor, isOptional = true)
            } }

    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: StoryTargetItemResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        output.encodeStringElement(serialDesc, 0, value.contentId)
        // A null list is skipped unless the format asks for default values, so under default
        // settings it does not appear in the output.
        if (output.shouldEncodeElementDefault(serialDesc, 1) || value.segments != null) {
            output.encodeNullableSerializableElement(serialDesc, 1, serializers[1] as SerializationStrategy<List<SegmentsItemResponse>>, value.segments)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 2) || value.memberOf != null) {
            output.encodeNullableSerializableElement(serialDesc, 2, serializers[2] as SerializationStrategy<List<String>>, value.memberOf)
        }
    }
}
