/*
 * Reads and writes SocialReaction as four optional, nullable elements: active, color,
 * fallbackUnicode and reactionType. The descriptor, childSerializers, both decode branches and
 * writeSelf share the index order 0 to 3, and a bit mask records which elements were read. No
 * element is required, so every field defaults to null. writeSelf leaves out null fields unless
 * the format asks for defaults.
 */
package app.serializers

import com.quaranix.messenger.android.io.model.receive.SocialReaction
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.SerializationStrategy

@OptIn(InternalSerializationApi::class)
object SocialReactionSerializer : GeneratedSerializer<SocialReaction> {
    /**
     * All four elements are optional, so an empty object is valid input.
     */
    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.SocialReaction") {
        element("active", childSerializers()[0].descriptor, isOptional = true)
        element("color", childSerializers()[1].descriptor, isOptional = true)
        element("fallbackUnicode", childSerializers()[2].descriptor, isOptional = true)
        element("reactionType", childSerializers()[3].descriptor, isOptional = true)
    } }
    /**
     * The index order here must match the descriptor and the indices used in deserialize and
     * writeSelf.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Boolean.serializer().nullable, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable)
    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): SocialReaction {
        val descriptor: SerialDescriptor = descriptor
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
        // Bit i is set when element i is read; for example, reading color sets 2.
        var bitMask0: Int = 0
        var local0: Boolean? = null
        var local1: String? = null
        var local2: String? = null
        var local3: String? = null
        // A true answer means all four elements arrive in order and each is read once.
        if (compositeDecoder.decodeSequentially()) {
            local0 = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, Boolean.serializer(), local0)
            bitMask0 = bitMask0 or 1
            local1 = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, String.serializer(), local1)
            bitMask0 = bitMask0 or 2
            local2 = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, String.serializer(), local2)
            bitMask0 = bitMask0 or 4
            local3 = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, String.serializer(), local3)
            bitMask0 = bitMask0 or 8
        } else {
            var done: Boolean = false
            while (!done) {
                // -1 ends the object. An index above 3 aborts with UnknownFieldException, and a
                // repeated key overwrites the earlier value.
                val elementIndex: Int = compositeDecoder.decodeElementIndex(descriptor)
                when (elementIndex) {
                    -1 -> done = true
                    0 -> {
                        local0 = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, Boolean.serializer(), local0)
                        bitMask0 = bitMask0 or 1
                    }
                    1 -> {
                        local1 = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, String.serializer(), local1)
                        bitMask0 = bitMask0 or 2
                    }
                    2 -> {
                        local2 = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, String.serializer(), local2)
                        bitMask0 = bitMask0 or 4
                    }
                    3 -> {
                        local3 = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, String.serializer(), local3)
                        bitMask0 = bitMask0 or 8
                    }
                    else -> throw UnknownFieldException(elementIndex)
                }
            }
        }
        // No required-field check follows the close, since none of the elements is required.
        compositeDecoder.endStructure(descriptor)
        // Absent elements and explicit nulls both end up as null, so {} and {"color":null} decode
        // to the same value. For example, {"active":true} sets mask 1, and only active is
        // non-null.
        return SocialReaction(
            active = if (bitMask0 and 1 != 0) local0 else null,
            color = if (bitMask0 and 2 != 0) local1 else null,
            fallbackUnicode = if (bitMask0 and 4 != 0) local2 else null,
            reactionType = if (bitMask0 and 8 != 0) local3 else null,
        )
    }

    override fun serialize(
        encoder: Encoder,
        value: SocialReaction,
    ) {
        val descriptor: SerialDescriptor = descriptor
        val structureEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
        writeSelf(value, structureEncoder, descriptor)
        structureEncoder.endStructure(descriptor)
    }

    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: SocialReaction, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        // Each field is written when it is non-null or when the format asks for defaults. Without
        // that request, a reaction with only color set encodes just the color element.
        val serializers = childSerializers()
        if (output.shouldEncodeElementDefault(serialDesc, 0) || value.active != null) {
            output.encodeNullableSerializableElement(serialDesc, 0, serializers[0] as SerializationStrategy<Boolean>, value.active)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 1) || value.color != null) {
            output.encodeNullableSerializableElement(serialDesc, 1, serializers[1] as SerializationStrategy<String>, value.color)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 2) || value.fallbackUnicode != null) {
            output.encodeNullableSerializableElement(serialDesc, 2, serializers[2] as SerializationStrategy<String>, value.fallbackUnicode)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 3) || value.reactionType != null) {
            output.encodeNullableSerializableElement(serialDesc, 3, serializers[3] as SerializationStrategy<String>, value.reactionType)
        }
    }
}
