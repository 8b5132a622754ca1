/*
 * Converts TypeResponse to and from kotlinx.serialization formats as a structure with a required
 * string key at index 0 and a required Int count at index 1. Decoding reads them with
 * decodeStringElement and decodeIntElement and sets a bit in seen for each. It rejects input that
 * lacks either one before it builds the model. Encoding writes the same two primitives in the same
 * order.
 */
package app.serializers

import com.quaranix.messenger.android.io.model.receive.TypeResponse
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
object TypeResponseSerializer : GeneratedSerializer<TypeResponse> {
    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.TypeResponse") {
            element("key", childSerializers()[0].descriptor, isOptional = false)
            element("count", childSerializers()[1].descriptor, isOptional = false)
        } }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer(),
            Int.serializer()
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): TypeResponse {
        val dec = decoder.beginStructure(descriptor)
        var key: String? = null
        // This is a primitive that starts at 0 rather than null; when count is absent, the
        // missing-field check below decides what happens, not this value.
        var count: Int = 0
        // bit mask of the elements that were read, checked by the model's constructor
        var seen = 0
        if (dec.decodeSequentially()) { // sequential decoding protocol
            key = dec.decodeStringElement(descriptor, 0)
            count = dec.decodeIntElement(descriptor, 1)
            // Both elements arrive in order in sequential mode, so both bits are set: 1+2 = 3.
            seen = 3
        } else {
            var canStop = false
            while (!canStop) {
                when (val i = dec.decodeElementIndex(descriptor)) {
                    // An index outside 0..1 raises UnknownFieldException.
                    CompositeDecoder.DECODE_DONE -> canStop = true
                    0 -> {
                        key = dec.decodeStringElement(descriptor, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        count = dec.decodeIntElement(descriptor, 1)
                        seen = seen or 2
                    }
                    else -> throw UnknownFieldException(i)
                }
            }
        }
        dec.endStructure(descriptor)
        // The mask is 3. With key present and count absent, seen is 1 and this throws, so the
        // starting 0 never reaches TypeResponse.
        throwMissingFieldException(seen, 3, descriptor)
        return TypeResponse(
            key = key as String,
            count = count,
        )
    }

    override fun serialize(encoder: Encoder, obj: TypeResponse) {
        val comp = encoder.beginStructure(descriptor)
        writeSelf(obj, comp, descriptor)
        comp.endStructure(descriptor)
    }

    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: TypeResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        output.encodeStringElement(serialDesc, 0, value.key)
        // Written as an Int primitive, which matches decodeIntElement on the read side.
        output.encodeIntElement(serialDesc, 1, value.count)
    }
}
