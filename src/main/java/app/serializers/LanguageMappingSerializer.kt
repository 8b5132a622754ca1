/*
 * Converts LanguageMapping to and from kotlinx.serialization formats. Its single required element,
 * languageMappings, is a map from string keys to Language values. The map serializer is looked up
 * through the reified serializer() function and held in a lazy, so the descriptor,
 * childSerializers, decoding and encoding all share one instance. Decoding requires the element to
 * be present, and encoding always writes it.
 */
package app.serializers

import com.quaranix.messenger.android.io.model.receive.LanguageMapping
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.InternalSerializationApi
import com.quaranix.messenger.android.io.model.receive.Language
import kotlinx.serialization.serializer
import kotlinx.serialization.SerializationStrategy

@OptIn(InternalSerializationApi::class)
object LanguageMappingSerializer : GeneratedSerializer<LanguageMapping> {
    /**
     * Resolved on first use rather than when the object initializes. childSerializers and
     * deserialize read the same Lazy, so the lookup runs once.
     */
    private val modelChildSerializers: Array<Lazy<KSerializer<*>>> = arrayOf(
        lazy { serializer<Map<String, Language>>() },
    )

    /**
     * The only element's descriptor comes from the map serializer, which forces the lazy above.
     */
    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.LanguageMapping") {
            element("languageMappings", childSerializers()[0].descriptor, isOptional = false)
        } }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        modelChildSerializers[0].value,
    )

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): LanguageMapping {
        // bit mask of the elements that were read
        var index: Int
        var map: Map<*, *>?
        val descriptor: SerialDescriptor = descriptor
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
        val lazySerializers = modelChildSerializers
        // Sequential formats supply the one element directly, so the mask is set to 1 at once.
        if (compositeDecoder.decodeSequentially()) {
            index = 1
            map = compositeDecoder.decodeSerializableElement(descriptor, 0,
                    lazySerializers[0].value as DeserializationStrategy<Map<*, *>>, null)
        } else {
            var reading: Boolean = true
            index = 0
            var map2: Map<*, *>? = null
            // Index 0 is the map and -1 ends the loop. Any other index raises
            // UnknownFieldException.
            while (reading) {
                val decodeElementIndex: Int = compositeDecoder.decodeElementIndex(descriptor)
                if (decodeElementIndex == -1) {
                    reading = false
                } else if (decodeElementIndex == 0) {
                    // A repeated element passes the earlier map in as the old value.
                    map2 = compositeDecoder.decodeSerializableElement(descriptor, 0,
                            lazySerializers[0].value as DeserializationStrategy<Map<*, *>>, map2)
                    index = index or 1
                } else {
                    throw UnknownFieldException(decodeElementIndex)
                }
            }
            map = map2
        }
        compositeDecoder.endStructure(descriptor)
        // With no languageMappings element the mask stays 0, which lacks bit 1, so this throws.
        throwMissingFieldException(index, 1, descriptor)
        // The cast restores the key and value types that the star-projected map hides. The check
        // above ensures the map was read.
        return LanguageMapping(
            languageMappings = map as Map<String, Language>,
        )
    }

    override fun serialize(encoder: Encoder, value: LanguageMapping) {
        val descriptor: SerialDescriptor = descriptor
        val compositeEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
        writeSelf(value, compositeEncoder, descriptor)
        compositeEncoder.endStructure(descriptor)
    }

    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: LanguageMapping, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        output.encodeSerializableElement(serialDesc, 0, serializers[0] as SerializationStrategy<Map<String, Language>>, value.languageMappings)
    }
}
