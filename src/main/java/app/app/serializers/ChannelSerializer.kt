package app.serializers

import com.quaranix.messenger.android.io.model.receive.Channel
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Serializer for Channel. All three elements are required, so any missing key leaves its bit clear
 * in the mask.
 */
object ChannelSerializer : GeneratedSerializer<Channel> {
    override val descriptor = PluginGeneratedSerialDescriptor("com.quaranix.messenger.android.io.model.receive.Channel", this, 3).apply {
        addElement("type", false)
        addElement("enabled", false)
        addElement("configs", false)
    }

    /**
     * The serializer for "configs" comes from the class's lazy table at index 2, matching the
     * descriptor index.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer, BooleanSerializer, Channel.`$childSerializers`[2].value)

    override fun deserialize(decoder: Decoder): Channel {
        val serialDescriptor = descriptor
        val compositeDecoder = decoder.beginStructure(serialDescriptor)
        val lazySerializers = Channel.`$childSerializers`
        if (compositeDecoder.decodeSequentially()) {
            val type = compositeDecoder.decodeStringElement(serialDescriptor, 0)
            val enabled = compositeDecoder.decodeBooleanElement(serialDescriptor, 1)
            // The cast to List<*> drops the element type. The actual element serializer is
            // whatever the lazy table holds.
            val configs = compositeDecoder.decodeSerializableElement(serialDescriptor, 2, lazySerializers[2].value as DeserializationStrategy<List<*>>, null)
            compositeDecoder.endStructure(serialDescriptor)
            // 7 = 1+2+4 means all three elements are present, which sequential decoding
            // guarantees.
            return Channel(7, type, enabled, configs, null)
        }
        var decoding = true
        // one bit per element that was present in the input
        var seenElements = 0
        var type: String? = null
        // The false placeholder is only meaningful when bit 2 is set. Otherwise the constructor
        // handles the absent value.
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
                    // A repeated "configs" key passes the earlier value as the previous one.
                    configs = compositeDecoder.decodeSerializableElement(serialDescriptor, 2, lazySerializers[2].value as DeserializationStrategy<List<*>>, configs)
                    seenElements = seenElements or 4
                }
                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(serialDescriptor)
        return Channel(seenElements, type, enabled, configs, null)
    }

    override fun serialize(encoder: Encoder, value: Channel) {
        val serialDescriptor = descriptor
        val compositeEncoder = encoder.beginStructure(serialDescriptor)
        Channel.`write$Self`(value, compositeEncoder, serialDescriptor)
        compositeEncoder.endStructure(serialDescriptor)
    }
}
