/*
 * Converts StoryChannel to and from a structure with three elements: a required string type, a
 * required boolean enabled, and an optional, nullable list of StoryChannelConfig named configs.
 * The list serializer is resolved lazily and wrapped with nullable in childSerializers, so the
 * descriptor built in init marks element 2 as accepting null. Decoding records elements in a bit
 * set, requires only bits 1 and 2, and falls back to null for configs when bit 4 is absent.
 * Encoding omits configs when it is null, unless the encoder asks for defaults.
 */
package app.messenger.serializers

import com.quaranix.messenger.android.io.model.send.StoryChannel
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import app.serializers.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import com.quaranix.messenger.android.io.model.send.StoryChannelConfig
import kotlinx.serialization.serializer
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.SerializationStrategy
import app.serializers.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object StoryChannelSerializer: GeneratedSerializer<StoryChannel> {
    /**
     * This array must stay above init. childSerializers reads slot 2 while the descriptor is being
     * built, which forces the lazy list serializer at that point.
     */
    private val modelChildSerializers: Array<Lazy<KSerializer<*>>> = arrayOf(
        lazy { serializer<String>() },
        lazy { serializer<Boolean>() },
        lazy { serializer<List<StoryChannelConfig>>() },
    )


    override val descriptor: SerialDescriptor

    init {
        val pluginDescriptor = buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.send.StoryChannel") {
            element("type", childSerializers()[0].descriptor, isOptional = false)
            element("enabled", childSerializers()[1].descriptor, isOptional = false)
            // Optional means the key may be absent from the input. In that case deserialize
            // applies the null default.
            element("configs", childSerializers()[2].descriptor, isOptional = true)
        }
        descriptor = pluginDescriptor
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val typeArgs = modelChildSerializers
        val selfSerializer = String.serializer()
        // Wrapping with nullable lets element 2 hold an explicit null as well as a list.
        return arrayOf(selfSerializer, Boolean.serializer(), (typeArgs[2].value as KSerializer<Any>).nullable)
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): StoryChannel {
        val compositeDecoder = decoder.beginStructure(descriptor)
        val typeArgs = modelChildSerializers
        var reading = true
        var type: String? = null
        var enabled = false
        var configs: Any? = null
        // Bit set of the elements that were read, checked by the serialization constructor
        var seenElements = 0
        if (compositeDecoder.decodeSequentially()) {
            type = compositeDecoder.decodeStringElement(descriptor, 0)
            enabled = compositeDecoder.decodeBooleanElement(descriptor, 1)
            // The nullable variant accepts a null in the input for configs, unlike the string and
            // boolean reads.
            configs = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, typeArgs[2].value as DeserializationStrategy<Any?>, null)
            // All three bits are set, 1 | 2 | 4 = 7, including the bit for the optional list.
            seenElements = 7
        } else {
            while (reading) {
                val index = compositeDecoder.decodeElementIndex(descriptor)
                if (index != -1) {
                    if (index != 0) {
                        if (index != 1) {
                            if (index != 2) {
                                throw UnknownFieldException(index)
                            }
                            configs = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, typeArgs[2].value as DeserializationStrategy<Any?>, configs)
                            seenElements = seenElements or 4
                        } else {
                            enabled = compositeDecoder.decodeBooleanElement(descriptor, 1)
                            seenElements = seenElements or 2
                        }
                    } else {
                        type = compositeDecoder.decodeStringElement(descriptor, 0)
                        seenElements = seenElements or 1
                    }
                } else {
                    reading = false
                }
            }
        }
        compositeDecoder.endStructure(descriptor)
        // Mask 3 covers only type and enabled. Input with type and enabled but no configs gives 3
        // and passes this check.
        throwMissingFieldException(seenElements, 3, descriptor)
        // Bit 4 tells a configs key that was read, possibly as an explicit null, apart from one
        // that never appeared. Both cases can end as null, but only the first uses the decoded
        // value.
        return StoryChannel(
            type = type as String,
            enabled = enabled,
            configs = if (seenElements and 4 != 0) (configs as List<String>?) as List<StoryChannelConfig>? else null,
        )
    }

    override fun serialize(encoder: Encoder, value: StoryChannel) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        writeSelf(value, compositeEncoder, descriptor)
        compositeEncoder.endStructure(descriptor)
    }

    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: StoryChannel, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        output.encodeStringElement(serialDesc, 0, value.type)
        output.encodeBooleanElement(serialDesc, 1, value.enabled)
        // When configs is null, its default, the element is skipped unless the encoder reports
        // that it should write defaults. Any non-null list is always written.
        if (output.shouldEncodeElementDefault(serialDesc, 2) || value.configs != null) {
            output.encodeNullableSerializableElement(serialDesc, 2, serializers[2] as SerializationStrategy<List<StoryChannelConfig>>, value.configs)
        }
    }
}
