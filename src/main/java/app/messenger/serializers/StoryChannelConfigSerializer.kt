/*
 * Converts StoryChannelConfig to and from a structure with two required elements, the string name
 * and the boolean enabled. Decoding accepts either fixed-order or keyed input. It marks name as
 * bit 1 and enabled as bit 2, then checks the result against mask 3 before it builds the value.
 * Encoding writes both elements unconditionally in index order.
 */
package app.messenger.serializers

import com.quaranix.messenger.android.io.model.send.StoryChannelConfig
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import app.serializers.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.SerializationStrategy
import app.serializers.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object StoryChannelConfigSerializer: GeneratedSerializer<StoryChannelConfig> {

    override val descriptor: SerialDescriptor

    init {
        val pluginDescriptor = buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.send.StoryChannelConfig") {
            // name takes index 0 and enabled takes index 1, matching childSerializers and the
            // decoding branches.
            element("name", childSerializers()[0].descriptor, isOptional = false)
            element("enabled", childSerializers()[1].descriptor, isOptional = false)
        }
        descriptor = pluginDescriptor
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(String.serializer(), Boolean.serializer())
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): StoryChannelConfig {
        val compositeDecoder = decoder.beginStructure(descriptor)
        var name: String? = null
        // Bit set of the elements that were read, checked by the serialization constructor
        var seenElements = 0
        // The starting false is only a placeholder for a primitive. A missing enabled is detected
        // by its clear bit in the mask check below, not by this value.
        var enabled = false
        var reading = true
        if (compositeDecoder.decodeSequentially()) {
            name = compositeDecoder.decodeStringElement(descriptor, 0)
            enabled = compositeDecoder.decodeBooleanElement(descriptor, 1)
            // Both bits are set at once: 1 | 2 = 3.
            seenElements = 3
        } else {
            while (reading) {
                val index = compositeDecoder.decodeElementIndex(descriptor)
                if (index != -1) {
                    if (index != 0) {
                        if (index != 1) {
                            // Indices other than 0 and 1 end decoding here instead of being passed
                            // over.
                            throw UnknownFieldException(index)
                        }
                        enabled = compositeDecoder.decodeBooleanElement(descriptor, 1)
                        seenElements = seenElements or 2
                    } else {
                        name = compositeDecoder.decodeStringElement(descriptor, 0)
                        seenElements = seenElements or 1
                    }
                } else {
                    reading = false
                }
            }
        }
        compositeDecoder.endStructure(descriptor)
        // Both elements are required. For input that holds only name, seenElements is 1, so bit 2
        // for enabled is absent against mask 3.
        throwMissingFieldException(seenElements, 3, descriptor)
        return StoryChannelConfig(
            name = name as String,
            enabled = enabled,
        )
    }

    override fun serialize(encoder: Encoder, value: StoryChannelConfig) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        writeSelf(value, compositeEncoder, descriptor)
        compositeEncoder.endStructure(descriptor)
    }

    /**
     * Neither element is optional, so neither write is guarded by shouldEncodeElementDefault. Both
     * are always written in index order.
     */
    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: StoryChannelConfig, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        output.encodeStringElement(serialDesc, 0, value.name)
        output.encodeBooleanElement(serialDesc, 1, value.enabled)
    }
}
