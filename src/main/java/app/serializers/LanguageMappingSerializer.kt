package app.serializers

import com.quaranix.messenger.android.io.model.receive.LanguageMapping
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializer for a single required map; its element serializer comes from the model's lazily built
 * childSerializers array.
 */
object LanguageMappingSerializer : GeneratedSerializer<LanguageMapping> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.quaranix.messenger.android.io.model.receive.LanguageMapping",
                this, 1).apply {
            addElement("languageMappings", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        LanguageMapping.`$childSerializers`[0].value as KSerializer<*>,
    )

    override fun deserialize(decoder: Decoder): LanguageMapping {
        // bit mask of the elements that were read
        var index: Int
        var map: Map<*, *>?
        val descriptor: SerialDescriptor = descriptor
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
        // The lazy entries are resolved only on access; the casts rely on entry 0 being a map
        // serializer.
        val lazySerializers = LanguageMapping.`$childSerializers`
        if (compositeDecoder.decodeSequentially()) {
            // The one element is always read in sequential mode, so bit 1 is set.
            index = 1
            map = compositeDecoder.decodeSerializableElement(descriptor, 0,
                    lazySerializers[0].value as DeserializationStrategy<Map<*, *>>, null)
        } else {
            var reading: Boolean = true
            index = 0
            var map2: Map<*, *>? = null
            while (reading) {
                val decodeElementIndex: Int = compositeDecoder.decodeElementIndex(descriptor)
                if (decodeElementIndex == -1) {
                    reading = false
                } else if (decodeElementIndex == 0) {
                    // Passing the map read so far lets a repeated key go to the map serializer as
                    // the previous value.
                    map2 = compositeDecoder.decodeSerializableElement(descriptor, 0,
                            lazySerializers[0].value as DeserializationStrategy<Map<*, *>>, map2)
                    index = index or 1
                } else {
                    throw UnknownFieldException(decodeElementIndex)
                }
            }
            // If the element never appeared, map stays null with mask 0, and the constructor sees
            // the required field as missing.
            map = map2
        }
        compositeDecoder.endStructure(descriptor)
        return LanguageMapping(index, map, null)
    }

    override fun serialize(encoder: Encoder, value: LanguageMapping) {
        val descriptor: SerialDescriptor = descriptor
        val compositeEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
        LanguageMapping.`write$Self$app_6_58_0_wlRelease`(value, compositeEncoder, descriptor)
        compositeEncoder.endStructure(descriptor)
    }
}
