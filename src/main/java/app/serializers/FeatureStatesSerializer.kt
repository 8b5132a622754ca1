/*
 * Converts FeatureStates to and from any kotlinx.serialization format as a structure of two
 * optional nullable booleans: license at index 0 and analytics at index 1. deserialize opens a
 * structure with the descriptor, reads the elements either in fixed order or by index, and then
 * builds the model. serialize opens the same structure and passes the value to writeSelf.
 * childSerializers feeds both the lazily built descriptor and writeSelf, so its order must match
 * the element indices used everywhere else. No element is required, so an empty object decodes
 * with both fields null.
 */
package app.serializers

import com.quaranix.messenger.android.io.model.receive.FeatureStates
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.SerializationStrategy

@OptIn(InternalSerializationApi::class)
object FeatureStatesSerializer : GeneratedSerializer<FeatureStates> {
    /**
     * Returns a new array on each call. Both entries are nullable, so either element accepts a
     * null or absent value.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            Boolean.serializer().nullable,
            Boolean.serializer().nullable
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): FeatureStates {
        @Suppress("NAME_SHADOWING") val decoder = decoder.beginStructure(descriptor)
        var license: Boolean? = null
        var analytics: Boolean? = null
        // Bit mask of the decoded elements, checked by the generated constructor.
        var seen = 0
        // This is true only when the format promises every element in declaration order. The index
        // loop is then skipped, and both bits are set at once (3 = 1 or 2).
        if (decoder.decodeSequentially()) {
            license = decoder.decodeNullableSerializableElement(descriptor, 0, Boolean.serializer(), null)
            analytics = decoder.decodeNullableSerializableElement(descriptor, 1, Boolean.serializer(), null)
            seen = 3
        } else {
            while (true) when (val index = decoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> {
                    // The value read so far is passed as the previous value, which matters only
                    // when the same key appears more than once.
                    license = decoder.decodeNullableSerializableElement(descriptor, 0, Boolean.serializer(), license)
                    seen = seen or 1
                }

                1 -> {
                    analytics = decoder.decodeNullableSerializableElement(descriptor, 1, Boolean.serializer(), analytics)
                    seen = seen or 2
                }

                else -> throw UnknownFieldException(index)
            }
        }
        decoder.endStructure(descriptor)
        // A clear bit means the key never appeared. For example, input holding only analytics =
        // true gives seen = 2, so license comes out null.
        return FeatureStates(
            license = if (seen and 1 != 0) license else null,
            analytics = if (seen and 2 != 0) analytics else null,
        )
    }

    override fun serialize(encoder: Encoder, value: FeatureStates) {
        @Suppress("NAME_SHADOWING") val encoder = encoder.beginStructure(descriptor)
        writeSelf(value, encoder, descriptor)
        encoder.endStructure(descriptor)
    }

    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.FeatureStates") {
                element("license", childSerializers()[0].descriptor, isOptional = true)
                element("analytics", childSerializers()[1].descriptor, isOptional = true)
            } }

    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: FeatureStates, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        // A null field is written only when the format asks for defaults. Otherwise it is left out
        // and reads back as null.
        if (output.shouldEncodeElementDefault(serialDesc, 0) || value.license != null) {
            output.encodeNullableSerializableElement(serialDesc, 0, serializers[0] as SerializationStrategy<Boolean>, value.license)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 1) || value.analytics != null) {
            output.encodeNullableSerializableElement(serialDesc, 1, serializers[1] as SerializationStrategy<Boolean>, value.analytics)
        }
    }
}
