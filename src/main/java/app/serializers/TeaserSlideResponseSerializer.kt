/*
 * Converts TeaserSlideResponse to and from a structure of four nullable elements: _url, _image,
 * _newTab and headline. All four are optional, so decoding never rejects missing input, and absent
 * elements simply become null. deserialize records the elements read in a bitmask and builds the
 * result from it. writeSelf leaves out any null element unless the format asks for defaults, so a
 * round trip still restores nulls for the elements it left out.
 */
@file:OptIn(InternalSerializationApi::class)
// Plugin-style serializer; it uses the library's internal descriptor and primitive serializers.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.serializers

import com.quaranix.messenger.android.io.model.receive.TeaserSlideResponse
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.SerializationStrategy

class TeaserSlideResponseSerializer: GeneratedSerializer<TeaserSlideResponse> {
    /**
     * Element names, including their leading underscores, are the keys matched in the input. Their
     * order fixes indices 0 to 3, which deserialize and writeSelf use.
     */
    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.TeaserSlideResponse") {
        element("_url", childSerializers()[0].descriptor, isOptional = true)
        element("_image", childSerializers()[1].descriptor, isOptional = true)
        element("_newTab", childSerializers()[2].descriptor, isOptional = true)
        element("headline", childSerializers()[3].descriptor, isOptional = true)
    } }

    /**
     * Each entry is nullable, so an element that is present may still carry null.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            String.serializer().nullable,
            String.serializer().nullable,
            Boolean.serializer().nullable,
            String.serializer().nullable
        )

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): TeaserSlideResponse {
        val dec = decoder.beginStructure(descriptor)
        // Bit n is set once element n has been read.
        var seen = 0
        // All holders start null, which is the value returned for any element that never arrives.
        var i_url: String? = null
        var i_image: String? = null
        var i_newTab: Boolean? = null
        var i_headline: String? = null
        // Sequential formats supply all four elements in order, and the mask is then set to 15 at
        // once.
        if (dec.decodeSequentially()) {
            i_url = dec.decodeNullableSerializableElement(descriptor, 0, String.serializer(), null)
            i_image = dec.decodeNullableSerializableElement(descriptor, 1, String.serializer(), null)
            i_newTab = dec.decodeNullableSerializableElement(descriptor, 2, Boolean.serializer(), null)
            i_headline = dec.decodeNullableSerializableElement(descriptor, 3, String.serializer(), null)
            // All four elements read in order.
            seen = 15
        } else {
            // Otherwise elements come by index in any order. An input with only _url and headline
            // ends with mask 1|8 = 9, and an unknown index throws.
            loop@ while (true) {
                when (val index = dec.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        i_url = dec.decodeNullableSerializableElement(descriptor, index, String.serializer(), i_url)
                        seen = seen or (1 shl 0)
                    }
                    1 -> {
                        i_image = dec.decodeNullableSerializableElement(descriptor, index, String.serializer(), i_image)
                        seen = seen or (1 shl 1)
                    }
                    2 -> {
                        i_newTab = dec.decodeNullableSerializableElement(descriptor, index, Boolean.serializer(), i_newTab)
                        seen = seen or (1 shl 2)
                    }
                    3 -> {
                        i_headline = dec.decodeNullableSerializableElement(descriptor, index, String.serializer(), i_headline)
                        seen = seen or (1 shl 3)
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // No missing-field check follows. Every element is optional, so even an empty structure
        // (mask 0) is accepted.
        dec.endStructure(descriptor)
        // Each field takes its decoded value only if its bit is set. With mask 9, _image and
        // _newTab come out null.
        return TeaserSlideResponse(
            _url = if (seen and 1 != 0) i_url else null,
            _image = if (seen and 2 != 0) i_image else null,
            _newTab = if (seen and 4 != 0) i_newTab else null,
            headline = if (seen and 8 != 0) i_headline else null,
        )
    }

    /**
     * Opens the structure with the decoding descriptor so element names and indices match on both
     * sides.
     */
    override fun serialize(encoder: Encoder, value: TeaserSlideResponse) {
        encoder.beginStructure(descriptor).run {
            writeSelf(value, this, descriptor)
            endStructure(descriptor)
        }
    }

    /**
     * A shared instance with no state, exposed to Java as a static field.
     */
    companion object {
        @JvmField
        val INSTANCE = TeaserSlideResponseSerializer()
    }

    /**
     * Each element is written only when it is non-null or when the format requests default values.
     * A slide with all fields null and defaults off produces an empty structure.
     */
    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: TeaserSlideResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        if (output.shouldEncodeElementDefault(serialDesc, 0) || value._url != null) {
            output.encodeNullableSerializableElement(serialDesc, 0, serializers[0] as SerializationStrategy<String>, value._url)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 1) || value._image != null) {
            output.encodeNullableSerializableElement(serialDesc, 1, serializers[1] as SerializationStrategy<String>, value._image)
        }
        // The _newTab flag follows the same rule, so false is written but null is skipped.
        if (output.shouldEncodeElementDefault(serialDesc, 2) || value._newTab != null) {
            output.encodeNullableSerializableElement(serialDesc, 2, serializers[2] as SerializationStrategy<Boolean>, value._newTab)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 3) || value.headline != null) {
            output.encodeNullableSerializableElement(serialDesc, 3, serializers[3] as SerializationStrategy<String>, value.headline)
        }
    }
}
