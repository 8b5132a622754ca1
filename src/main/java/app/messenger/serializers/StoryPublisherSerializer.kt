/*
 * Converts StoryPublisher to and from a structure with a required string id and an optional string
 * type whose default is "USER". Decoding marks id as bit 1 and type as bit 2, requires only bit 1,
 * and substitutes "USER" when type never arrived. Encoding leaves type out when it equals that
 * default, so decoding the output restores the same value.
 */
package app.messenger.serializers

import com.quaranix.messenger.android.io.model.send.StoryPublisher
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
object StoryPublisherSerializer : GeneratedSerializer<StoryPublisher> {
    override val descriptor: SerialDescriptor

    init {
        val pluginDescriptor = buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.send.StoryPublisher") {
            element("id", childSerializers()[0].descriptor, isOptional = false)
            // Type is optional, so input without a type key still decodes. The default comes from
            // deserialize, not from the descriptor.
            element("type", childSerializers()[1].descriptor, isOptional = true)
        }
        descriptor = pluginDescriptor
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(String.serializer(), String.serializer())
    }

    @Suppress("UNCHECKED_CAST")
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
            // Sequential input carries both elements, so both bits are set: 1 | 2 = 3.
            seenElements = 3
        } else {
            while (reading) {
                val index = compositeDecoder.decodeElementIndex(descriptor)
                if (index != -1) {
                    if (index != 0) {
                        if (index != 1) {
                            // Any index other than 0 or 1 ends decoding here.
                            throw UnknownFieldException(index)
                        }
                        type = compositeDecoder.decodeStringElement(descriptor, 1)
                        seenElements = seenElements or 2
                    } else {
                        // A repeated id key overwrites the earlier one.
                        id = compositeDecoder.decodeStringElement(descriptor, 0)
                        seenElements = seenElements or 1
                    }
                } else {
                    reading = false
                }
            }
        }
        compositeDecoder.endStructure(descriptor)
        // Only id is required, hence mask 1. Input with just id gives seenElements 1, which
        // satisfies the mask.
        throwMissingFieldException(seenElements, 1, descriptor)
        // Without bit 2 the default applies, so input that holds only id decodes with type "USER".
        return StoryPublisher(
            id = id as String,
            type = if (seenElements and 2 != 0) type as String else "USER",
        )
    }

    override fun serialize(encoder: Encoder, value: StoryPublisher) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        writeSelf(value, compositeEncoder, descriptor)
        compositeEncoder.endStructure(descriptor)
    }

    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: StoryPublisher, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        output.encodeStringElement(serialDesc, 0, value.id)
        // A type of "USER" is skipped unless the encoder asks for defaults, and any other value is
        // always written. Decoding the shortened output restores "USER" through the default in
        // deserialize.
        if (output.shouldEncodeElementDefault(serialDesc, 1) || value.type != "USER") {
            output.encodeStringElement(serialDesc, 1, value.type)
        }
    }
}
