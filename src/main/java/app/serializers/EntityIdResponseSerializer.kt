/*
 * Converts EntityIdResponse to and from kotlinx.serialization formats by hand, as a structure of
 * two required strings, id and typeName. deserialize marks each element it reads in a bit mask and
 * rejects input that lacks either one before building the object. serialize writes both elements
 * through writeSelf, between beginStructure and endStructure.
 */
package app.serializers

import com.quaranix.messenger.android.io.model.receive.EntityIdResponse
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.SerializationStrategy

@OptIn(InternalSerializationApi::class)
object EntityIdResponseSerializer : GeneratedSerializer<EntityIdResponse> {
    /**
     * Both elements are required, and their indices 0 and 1 must match the decode branches and
     * writeSelf.
     */
    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.EntityIdResponse") {
            element("id", childSerializers()[0].descriptor, isOptional = false)
            element("typeName", childSerializers()[1].descriptor, isOptional = false)
        } }

    /**
     * The order of this array defines which descriptor each element index in the descriptor
     * receives.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            String.serializer(),
            String.serializer(),
        )

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): EntityIdResponse {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        var shouldDecode = true
        // Bit 0 records id and bit 1 records typeName; the sequential branch reads both and sets 1
        // or 2 = 3.
        var bitMask = 0
        val i0 = 0
        val i1 = 1
        var idDecode: String? = null
        var typeNameDecode: String? = null
        // Sequential formats deliver every element in declaration order
        if (compositeDecoder.decodeSequentially()) {
            idDecode = compositeDecoder.decodeStringElement(descriptor, i0)
            typeNameDecode = compositeDecoder.decodeStringElement(descriptor, i1)
            bitMask = 3
        } else {
            while (shouldDecode) {
                // Elements may come in any order; an index other than 0 or 1 raises
                // UnknownFieldException, and DECODE_DONE ends the loop.
                when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> shouldDecode = false
                    i0 -> {
                        idDecode = compositeDecoder.decodeStringElement(descriptor, index)
                        bitMask = bitMask or (1 shl i0)
                    }
                    i1 -> {
                        typeNameDecode = compositeDecoder.decodeStringElement(descriptor, index)
                        bitMask = bitMask or (1 shl i1)
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        compositeDecoder.endStructure(descriptor)

        // Requires mask 3: if only id arrived, bitMask is 1, bit 1 is missing and a missing-field
        // exception is thrown, so the non-null casts below never meet a null.
        throwMissingFieldException(bitMask, 3, descriptor)
        return EntityIdResponse(
            id = idDecode as String,
            typeName = typeNameDecode as String,
        )
    }

    override fun serialize(encoder: Encoder, value: EntityIdResponse) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        writeSelf(value, compositeEncoder, descriptor)
        compositeEncoder.endStructure(descriptor)
    }

    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: EntityIdResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        // Both elements are written every time with no default check, matching their required
        // status.
        output.encodeStringElement(serialDesc, 0, value.id)
        output.encodeStringElement(serialDesc, 1, value.typeName)
    }
}
