/*
 * Converts SocialReactionCount to and from a structure with two optional, nullable elements: an
 * Int "count" and a String "reactionType". Decoding reads them either in order or through an index
 * loop and marks each one in a two-bit mask. An element that is absent comes out as null. Encoding
 * writes each non-null property, or also null ones when the encoder asks for defaults.
 */
package app.serializers

import com.quaranix.messenger.android.io.model.receive.SocialReactionCount
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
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
object SocialReactionCountSerializer : GeneratedSerializer<SocialReactionCount> {
    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.SocialReactionCount") {
            // Both elements are optional, so an empty structure decodes to a SocialReactionCount
            // whose two properties are both null.
            element("count", childSerializers()[0].descriptor, isOptional = true)
            element("reactionType", childSerializers()[1].descriptor, isOptional = true)
        } }

    /**
     * Index 0 is a nullable Int serializer and index 1 a nullable String serializer. writeSelf
     * casts each entry to its element type.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Int.serializer().nullable,
        String.serializer().nullable
    )

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): SocialReactionCount {
        val composite = decoder.beginStructure(descriptor)
        // bit mask of the elements that were read
        var index1 = 0

        var input1: Int? = null
        var input2: String? = null

        // Sequential mode reads both elements in order and sets index1 to 3, which is binary 11,
        // marking both as seen.
        if (composite.decodeSequentially()) {
            input1 = composite.decodeNullableSerializableElement(descriptor, 0, Int.serializer())
            input2 = composite.decodeNullableSerializableElement(descriptor, 1, String.serializer())
            index1 = 3
        } else {
            while (true) {
                // Element 0 sets bit 1 and element 1 sets bit 2. Any other index raises
                // UnknownFieldException.
                when (val input0 = composite.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break

                    0 -> {
                        input1 = composite.decodeNullableSerializableElement(descriptor, 0, Int.serializer(), input1)
                        index1 = index1 or 1
                    }

                    1 -> {
                        input2 = composite.decodeNullableSerializableElement(descriptor, 1, String.serializer(), input2)
                        index1 = index1 or 2
                    }

                    else -> throw UnknownFieldException(input0)
                }
            }
        }
        composite.endStructure(descriptor)

        // If the input holds only "reactionType", index1 is 2, so count is null and reactionType
        // is the string read.
        return SocialReactionCount(
            count = if (index1 and 1 != 0) input1 else null,
            reactionType = if (index1 and 2 != 0) input2 else null,
        )
    }

    override fun serialize(encoder: Encoder, value: SocialReactionCount) {
        val composite = encoder.beginStructure(descriptor)
        writeSelf(value, composite, descriptor)
        composite.endStructure(descriptor)
    }

    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: SocialReactionCount, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        // A null count is left out unless shouldEncodeElementDefault is true. In that case it is
        // written as null.
        if (output.shouldEncodeElementDefault(serialDesc, 0) || value.count != null) {
            output.encodeNullableSerializableElement(serialDesc, 0, serializers[0] as SerializationStrategy<Int>, value.count)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 1) || value.reactionType != null) {
            output.encodeNullableSerializableElement(serialDesc, 1, serializers[1] as SerializationStrategy<String>, value.reactionType)
        }
    }
}
