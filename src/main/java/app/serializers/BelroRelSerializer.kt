/*
 * Converts BelroRel to and from any kotlinx.serialization format as a structure with two optional,
 * nullable elements: name, a string, and params, handled by BelroRelParamsSerializer. The
 * descriptor is built once in init from childSerializers, so element indices 0 and 1 there match
 * the indices that deserialize and writeSelf use. deserialize records in a bitmask which elements
 * arrived and turns the absent ones into null. serialize opens a structure, hands the value to
 * writeSelf, then closes the structure, and writeSelf drops null elements unless the format asks
 * for defaults.
 */
@file:OptIn(InternalSerializationApi::class)

package app.serializers

import com.quaranix.messenger.android.io.model.receive.BelroRel
import com.quaranix.messenger.android.io.model.receive.BelroRelParams
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.SerializationStrategy

/**
 * Serializer for BelroRel; both elements are optional and nullable.
 */
object BelroRelSerializer : GeneratedSerializer<BelroRel> {
    override val descriptor: SerialDescriptor

    init {
        val descriptor =
            buildClassSerialDescriptor(BelroRel::class.qualifiedName!!) {
                // Both elements are optional, so input that lacks either one still decodes. Their
                // descriptors come from the nullable serializers at the same index in
                // childSerializers.
                element("name", childSerializers()[0].descriptor, isOptional = true)
                element("params", childSerializers()[1].descriptor, isOptional = true)
            }
        this.descriptor = descriptor
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Array order fixes the element indices: 0 is name and 1 is params. Both are wrapped
        // nullable, so explicit null values are accepted.
        return arrayOf(String.serializer().nullable, BelroRelParamsSerializer.nullable)
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): BelroRel {
        val dec = decoder.beginStructure(descriptor)
        // bitmask of the elements that were decoded
        var seen: Int
        var name: String?
        var params: BelroRelParams?
        name = null
        params = null
        // The decoder chooses sequential mode only when it delivers every element in declaration
        // order, so both are read directly and seen is set to 3, which has both bits on.
        if (dec.decodeSequentially()) {
            name =
                dec.decodeNullableSerializableElement(descriptor, 0, String.serializer(), null)
            params = dec.decodeNullableSerializableElement(
                descriptor,
                1,
                BelroRelParamsSerializer,
                null
            )
            seen = 3
        } else {
            seen = 0
            // Otherwise elements may arrive in any order or not at all. The loop reads indices
            // until DECODE_DONE, passes the current value back for a repeated key, and throws
            // UnknownFieldException for any index outside 0..1.
            loop@ while (true) {
                val index = dec.decodeElementIndex(descriptor)
                when (index) {
                    CompositeDecoder.DECODE_DONE -> {
                        break@loop
                    }
                    0 -> {
                        name = dec.decodeNullableSerializableElement(
                            descriptor,
                            0,
                            String.serializer(),
                            name
                        )
                        seen = seen or 1
                    }
                    1 -> {
                        params = dec.decodeNullableSerializableElement(
                            descriptor,
                            1,
                            BelroRelParamsSerializer,
                            params
                        )
                        seen = seen or 2
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // Closes the structure opened above before the object is built.
        dec.endStructure(descriptor)
        // Bit 1 stands for name and bit 2 for params. For example, input with only params gives
        // seen 2, so name stays null.
        return BelroRel(
            name = if (seen and 1 != 0) name else null,
            params = if (seen and 2 != 0) params else null,
        )
    }

    override fun serialize(encoder: Encoder, value: BelroRel) {
        val enc = encoder.beginStructure(descriptor)
        writeSelf(value, enc, descriptor)
        enc.endStructure(descriptor)
    }

    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: BelroRel, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        // A null element is left out unless the encoder asks for default values; a non-null
        // element is always written.
        if (output.shouldEncodeElementDefault(serialDesc, 0) || value.name != null) {
            output.encodeNullableSerializableElement(serialDesc, 0, serializers[0] as SerializationStrategy<String>, value.name)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 1) || value.params != null) {
            output.encodeNullableSerializableElement(serialDesc, 1, serializers[1] as SerializationStrategy<BelroRelParams>, value.params)
        }
    }
}
