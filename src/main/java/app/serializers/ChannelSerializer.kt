/*
 * Converts Channel values, with the three required elements type, enabled and configs, to and from
 * kotlinx.serialization formats. The serializer for the configs list is resolved lazily through
 * modelChildSerializers and shared by childSerializers and deserialize. The descriptor fixes
 * indices 0 to 2, which every decode branch and writeSelf use. Decoding either reads all three
 * elements in order or loops over keyed input and then requires all three bits.
 */
package app.serializers

import com.quaranix.messenger.android.io.model.receive.Channel
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.InternalSerializationApi
import com.quaranix.messenger.android.io.model.receive.Config
import kotlinx.serialization.serializer
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.SerializationStrategy

@OptIn(InternalSerializationApi::class)
object ChannelSerializer : GeneratedSerializer<Channel> {
    /**
     * Each entry is resolved on its first .value call. Index 2 looks up the List<Config>
     * serializer by its reified type.
     */
    private val modelChildSerializers: Array<Lazy<KSerializer<*>>> = arrayOf(
        lazy { serializer<String>() },
        lazy { serializer<Boolean>() },
        lazy { serializer<List<Config>>() },
    )

    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.Channel") {
        element("type", childSerializers()[0].descriptor, isOptional = false)
        element("enabled", childSerializers()[1].descriptor, isOptional = false)
        element("configs", childSerializers()[2].descriptor, isOptional = false)
    } }

    /**
     * Position 2 is the lazily resolved list serializer, so the first call here, including the
     * calls made while building the descriptor, triggers that lookup.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), Boolean.serializer(), modelChildSerializers[2].value)

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): Channel {
        val serialDescriptor = descriptor
        val compositeDecoder = decoder.beginStructure(serialDescriptor)
        val lazySerializers = modelChildSerializers
        if (compositeDecoder.decodeSequentially()) {
            val type = compositeDecoder.decodeStringElement(serialDescriptor, 0)
            val enabled = compositeDecoder.decodeBooleanElement(serialDescriptor, 1)
            // The list comes back typed as List<*>. The cast to List<Config> below is unchecked
            // because generic element types are erased at run time, so the element type depends on
            // the list serializer alone.
            val configs = compositeDecoder.decodeSerializableElement(serialDescriptor, 2, lazySerializers[2].value as DeserializationStrategy<List<*>>, null)
            compositeDecoder.endStructure(serialDescriptor)
            return Channel(
                type = type,
                enabled = enabled,
                configs = configs as List<Config>,
            )
        }
        var decoding = true
        // one bit per element that was present in the input
        var seenElements = 0
        var type: String? = null
        var enabled = false
        var configs: List<*>? = null
        while (decoding) {
            val index = compositeDecoder.decodeElementIndex(serialDescriptor)
            when (index) {
                -1 -> {
                    decoding = false
                }
                0 -> {
                    type = compositeDecoder.decodeStringElement(serialDescriptor, 0)
                    seenElements = seenElements or 1
                }
                1 -> {
                    enabled = compositeDecoder.decodeBooleanElement(serialDescriptor, 1)
                    seenElements = seenElements or 2
                }
                2 -> {
                    // The list decoded so far is passed as the previous value, and this assignment
                    // keeps whatever the decoder returns for a repeated key.
                    configs = compositeDecoder.decodeSerializableElement(serialDescriptor, 2, lazySerializers[2].value as DeserializationStrategy<List<*>>, configs)
                    seenElements = seenElements or 4
                }
                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(serialDescriptor)
        // Mask 7 is bits 1, 2 and 4 together, so all three elements are required. Input with type
        // and enabled but no configs gives 3, which lacks bit 4, so decoding fails here.
        throwMissingFieldException(seenElements, 7, descriptor)
        return Channel(
            type = type as String,
            enabled = enabled,
            configs = configs as List<Config>,
        )
    }

    override fun serialize(encoder: Encoder, value: Channel) {
        val serialDescriptor = descriptor
        val compositeEncoder = encoder.beginStructure(serialDescriptor)
        writeSelf(value, compositeEncoder, serialDescriptor)
        compositeEncoder.endStructure(serialDescriptor)
    }

    /**
     * Writes all three elements without any default check, since none of them has a fallback that
     * deserialize could restore.
     */
    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: Channel, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        output.encodeStringElement(serialDesc, 0, value.type)
        output.encodeBooleanElement(serialDesc, 1, value.enabled)
        output.encodeSerializableElement(serialDesc, 2, serializers[2] as SerializationStrategy<List<Config>>, value.configs)
    }
}
