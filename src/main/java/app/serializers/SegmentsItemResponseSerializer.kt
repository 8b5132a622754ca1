/*
 * Converts SegmentsItemResponse to and from kotlinx.serialization formats as a flat structure of
 * three required strings, id, type and name, at indices 0, 1 and 2. Decoding reads them either in
 * order or by whatever index the decoder reports, and it records each one as a bit in seen. It
 * fails with a missing-field error unless all three were found. Encoding writes the three strings
 * directly with encodeStringElement, in descriptor order.
 */
package app.serializers

import com.quaranix.messenger.android.io.model.receive.SegmentsItemResponse
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.SerializationStrategy

@OptIn(InternalSerializationApi::class)
object SegmentsItemResponseSerializer : GeneratedSerializer<SegmentsItemResponse> {
    /**
     * The order of these element calls sets the indices that deserialize and writeSelf rely on;
     * the string passed here is the serial name the descriptor reports.
     */
    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.SegmentsItemResponse") {
            element("id", childSerializers()[0].descriptor, isOptional = false)
            element("type", childSerializers()[1].descriptor, isOptional = false)
            element("name", childSerializers()[2].descriptor, isOptional = false)
        } }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer(),
            String.serializer(),
            String.serializer()
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): SegmentsItemResponse {
        val dec = decoder.beginStructure(descriptor)
        var id: String? = null
        var type: String? = null
        var name: String? = null
        // bit mask of the elements that were read, checked by the model's constructor
        var seen = 0
        // Here the decoder supplies every element in order, so all three bits are set together:
        // 1+2+4 = 7.
        if (dec.decodeSequentially()) { // sequential decoding protocol
            id = dec.decodeStringElement(descriptor, 0)
            type = dec.decodeStringElement(descriptor, 1)
            name = dec.decodeStringElement(descriptor, 2)
            seen = 7
        } else {
            var canStop = false
            while (!canStop) {
                when (val i = dec.decodeElementIndex(descriptor)) {
                    // DECODE_DONE ends the loop; keys may arrive in any order, and an index
                    // outside 0..2 raises UnknownFieldException.
                    CompositeDecoder.DECODE_DONE -> canStop = true
                    0 -> {
                        id = dec.decodeStringElement(descriptor, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        type = dec.decodeStringElement(descriptor, 1)
                        seen = seen or 2
                    }
                    2 -> {
                        name = dec.decodeStringElement(descriptor, 2)
                        seen = seen or 4
                    }
                    else -> throw UnknownFieldException(i)
                }
            }
        }
        dec.endStructure(descriptor)
        // The mask 7 requires all three fields. Example: input with only id and name gives seen 5;
        // 5 and 7 is 5, not 7, so this throws and the unchecked casts below never see a null.
        throwMissingFieldException(seen, 7, descriptor)
        return SegmentsItemResponse(
            id = id as String,
            type = type as String,
            name = name as String,
        )
    }

    override fun serialize(encoder: Encoder, obj: SegmentsItemResponse) {
        val comp = encoder.beginStructure(descriptor)
        writeSelf(obj, comp, descriptor)
        comp.endStructure(descriptor)
    }

    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: SegmentsItemResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        output.encodeStringElement(serialDesc, 0, value.id)
        output.encodeStringElement(serialDesc, 1, value.type)
        output.encodeStringElement(serialDesc, 2, value.name)
    }
}
