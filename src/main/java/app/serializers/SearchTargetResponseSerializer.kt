/*
 * Converts SearchTargetResponse values to and from kotlinx.serialization formats as a structure
 * with one optional, nullable element, params, which SearchTargetParamsResponseSerializer handles.
 * serialize wraps writeSelf in beginStructure and endStructure. deserialize fills a single local
 * and a one-bit mask. When params is absent from the input, the object is built with null, and
 * writeSelf may likewise skip a null params, so both directions agree.
 */
package app.serializers

import com.quaranix.messenger.android.io.model.receive.SearchTargetParamsResponse
import com.quaranix.messenger.android.io.model.receive.SearchTargetResponse
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.SerializationStrategy

@OptIn(InternalSerializationApi::class)
object SearchTargetResponseSerializer : GeneratedSerializer<SearchTargetResponse> {

    /**
     * The element is optional and its descriptor comes from the nullable serializer in
     * childSerializers(), so input may both omit params and give it as null.
     */
    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.SearchTargetResponse") {
        element("params", childSerializers()[0].descriptor, isOptional = true)
    } }

    override fun serialize(encoder: Encoder, value: SearchTargetResponse) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        writeSelf(value, compositeEncoder, descriptor)
        compositeEncoder.endStructure(descriptor)
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): SearchTargetResponse {
        var local0: SearchTargetParamsResponse? = null
        var bitField0 = 0

        val compositeDecoder = decoder.beginStructure(descriptor)
        // Sequential decoding reads the single element directly and sets the mask to 1.
        if (compositeDecoder.decodeSequentially()) {
            local0 = compositeDecoder.decodeNullableSerializableElement(
                    descriptor, 0, SearchTargetParamsResponseSerializer, null)
            bitField0 = 1
        } else {
            // Otherwise index 0 may arrive zero or more times before DECODE_DONE; each later read
            // gets the earlier value as previousValue, and any other index raises
            // UnknownFieldException.
            loop@ while (true) {
                val elementIndex = compositeDecoder.decodeElementIndex(descriptor)
                when (elementIndex) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        local0 = compositeDecoder.decodeNullableSerializableElement(
                                descriptor, 0, SearchTargetParamsResponseSerializer, local0)
                        bitField0 = bitField0 or 0x01
                    }
                    else -> throw UnknownFieldException(elementIndex)
                }
            }
        }

        compositeDecoder.endStructure(descriptor)

        // serialization constructor: bitField0 marks which elements were decoded
        return SearchTargetResponse(
            params = if (bitField0 and 1 != 0) local0 else null,
        )
    }

    /**
     * A single nullable wrapper at index 0, used both for the descriptor and for writing.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(SearchTargetParamsResponseSerializer.nullable)
    }

    /**
     * Skips params when it is null unless the format asks to encode defaults; decoding turns the
     * missing element back into null, so the value survives a round trip.
     */
    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: SearchTargetResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        if (output.shouldEncodeElementDefault(serialDesc, 0) || value.params != null) {
            output.encodeNullableSerializableElement(serialDesc, 0, serializers[0] as SerializationStrategy<SearchTargetParamsResponse>, value.params)
        }
    }
}
