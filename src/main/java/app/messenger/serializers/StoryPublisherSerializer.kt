package app.messenger.serializers

import com.quaranix.messenger.android.io.model.send.StoryPublisher
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Handles StoryPublisher: id at index 0 is required and type at index 1 is optional.
 */
@OptIn(InternalSerializationApi::class)
object StoryPublisherSerializer : GeneratedSerializer<StoryPublisher> {
    override val descriptor: SerialDescriptor

    init {
        val pluginDescriptor = PluginGeneratedSerialDescriptor("com.quaranix.messenger.android.io.model.send.StoryPublisher", this, 2)
        pluginDescriptor.addElement("id", false)
        // Optional means the key may be absent; when present it is still decoded as a non-null
        // string.
        pluginDescriptor.addElement("type", true)
        descriptor = pluginDescriptor
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(String.serializer(), String.serializer())
    }

    override fun deserialize(decoder: Decoder): StoryPublisher {
        var type: String? = null
        val compositeDecoder = decoder.beginStructure(descriptor)
        // Bit set of the elements that were read, checked by the serialization constructor
        var seenElements = 0
        var reading = true
        var id: String? = null
        if (compositeDecoder.decodeSequentially()) {
            id = compositeDecoder.decodeStringElement(descriptor, 0)
            type = compositeDecoder.decodeStringElement(descriptor, 1)
            // Both elements are read in order, so the mask is 1 + 2 = 3.
            seenElements = 3
        } else {
            while (reading) {
                val index = compositeDecoder.decodeElementIndex(descriptor)
                if (index != -1) {
                    if (index != 0) {
                        if (index != 1) {
                            // Only indices 0 and 1 exist; any other index aborts decoding.
                            throw UnknownFieldException(index)
                        }
                        type = compositeDecoder.decodeStringElement(descriptor, 1)
                        seenElements = seenElements or 2
                    } else {
                        id = compositeDecoder.decodeStringElement(descriptor, 0)
                        seenElements = seenElements or 1
                    }
                } else {
                    reading = false
                }
            }
        }
        compositeDecoder.endStructure(descriptor)
        // With only id in the input, the mask is 1 and type is passed on as null.
        return StoryPublisher(seenElements, id, type, null)
    }

    override fun serialize(encoder: Encoder, value: StoryPublisher) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        StoryPublisher.`write$Self$app_6_58_0_wlRelease`(value, compositeEncoder, descriptor)
        compositeEncoder.endStructure(descriptor)
    }
}
