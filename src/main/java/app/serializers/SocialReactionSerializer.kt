package app.serializers

import com.quaranix.messenger.android.io.model.receive.SocialReaction
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Hand-written form of a plugin serializer; element order in the descriptor, childSerializers and
 * deserialize must stay in step, since indexes 0..3 tie them together.
 */
@OptIn(InternalSerializationApi::class)
object SocialReactionSerializer : GeneratedSerializer<SocialReaction> {
    /**
     * All four elements are optional, so a payload with none of them still decodes, leaving every
     * field at its constructor default.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.quaranix.messenger.android.io.model.receive.SocialReaction", this, 4).apply {
        addElement("active", true)
        addElement("color", true)
        addElement("fallbackUnicode", true)
        addElement("reactionType", true)
    }
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Boolean.serializer().nullable, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable)
    override fun deserialize(decoder: Decoder): SocialReaction {
        val descriptor: SerialDescriptor = descriptor
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
        var bitMask0: Int = 0
        var local0: Boolean? = null
        var local1: String? = null
        var local2: String? = null
        var local3: String? = null
        // Sequential mode is only offered by formats that promise every element in index order, so
        // each one is read once with no index lookup.
        if (compositeDecoder.decodeSequentially()) {
            local0 = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, Boolean.serializer(), local0)
            // Each bit records that its element was present; the model constructor uses the mask
            // to pick defaults for unset fields, e.g. only "color" present gives mask 2.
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
        compositeDecoder.endStructure(descriptor)
        // The trailing null fills the constructor's synthetic marker slot that follows the
        // declared fields.
        return SocialReaction(bitMask0, local0, local1, local2, local3, null)
    }

    override fun serialize(
        encoder: Encoder,
        value: SocialReaction,
    ) {
        val descriptor: SerialDescriptor = descriptor
        val structureEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
        // Field writing is delegated to the model class so that defaulted values can be skipped by
        // the same rules used on decoding.
        SocialReaction.`write$Self$app_6_58_0_wlRelease`(value, structureEncoder, descriptor)
        structureEncoder.endStructure(descriptor)
    }
}
