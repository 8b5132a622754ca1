/*
 * Converts RecommendedBlogArticlesWidgetSettingsResponse to and from a structure of six optional,
 * nullable elements: three booleans, an integer count and two strings. The descriptor,
 * childSerializers, deserialize and writeSelf all use the same index order, 0 to 5. Decoding
 * records one bit per element read and runs no missing-field check, because every element is
 * optional; any element not seen becomes null. Encoding writes each element only when it is
 * non-null or when the format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.serializers

import com.quaranix.messenger.android.io.model.receive.RecommendedBlogArticlesWidgetSettingsResponse
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.SerializationStrategy

@OptIn(InternalSerializationApi::class)
object RecommendedBlogArticlesWidgetSettingsResponseSerializer :
    GeneratedSerializer<RecommendedBlogArticlesWidgetSettingsResponse> {
    /**
     * Every element is optional, so an empty input object decodes to an instance with all six
     * properties null.
     */
    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.RecommendedBlogArticlesWidgetSettingsResponse") {
        element("_hideMobile", childSerializers()[0].descriptor, isOptional = true)
        element("_articleCount", childSerializers()[1].descriptor, isOptional = true)
        element("_showTeaserText", childSerializers()[2].descriptor, isOptional = true)
        element("_showTeaserImage", childSerializers()[3].descriptor, isOptional = true)
        element("_layout", childSerializers()[4].descriptor, isOptional = true)
        element("_title", childSerializers()[5].descriptor, isOptional = true)
    } }

    /**
     * The nullable wrapper at each index lets an explicit null in the input decode the same as a
     * missing element. writeSelf casts these entries by index.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            Boolean.serializer().nullable,
            Int.serializer().nullable,
            Boolean.serializer().nullable,
            Boolean.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
        )

    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): RecommendedBlogArticlesWidgetSettingsResponse {
        val dec = decoder.beginStructure(descriptor)
        // field1 gets one bit per element read: 1 for _hideMobile, 2 for _articleCount, 4 for
        // _showTeaserText, 8 for _showTeaserImage, 16 for _layout and 32 for _title.
        var field1 = 0
        var field2: Boolean? = null
        var field3: Int? = null
        var field4: Boolean? = null
        var field5: Boolean? = null
        var field6: String? = null
        var field7: String? = null

        // Ordered, complete input reads each of the six elements in turn and marks all of them
        // present with 0b111111.
        if (dec.decodeSequentially()) { // sequential decoding protocol
            field2 = dec.decodeNullableSerializableElement(descriptor, 0, Boolean.serializer())
            field3 = dec.decodeNullableSerializableElement(descriptor, 1, Int.serializer())
            field4 = dec.decodeNullableSerializableElement(descriptor, 2, Boolean.serializer())
            field5 = dec.decodeNullableSerializableElement(descriptor, 3, Boolean.serializer())
            field6 = dec.decodeNullableSerializableElement(descriptor, 4, String.serializer())
            field7 = dec.decodeNullableSerializableElement(descriptor, 5, String.serializer())

            field1 = field1 or 0b111111
        } else {
            // Unordered input: each index reported until DECODE_DONE is decoded with its previous
            // value passed along, and an index above 5 raises UnknownFieldException.
            var index: Int
            loop@ while (true) {
                when (dec.decodeElementIndex(descriptor).also { index = it }) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        field2 = dec.decodeNullableSerializableElement(descriptor, 0, Boolean.serializer(), field2)
                        field1 = field1 or 0b1
                    }
                    1 -> {
                        field3 = dec.decodeNullableSerializableElement(descriptor, 1, Int.serializer(), field3)
                        field1 = field1 or 0b10
                    }
                    2 -> {
                        field4 = dec.decodeNullableSerializableElement(descriptor, 2, Boolean.serializer(), field4)
                        field1 = field1 or 0b100
                    }
                    3 -> {
                        field5 = dec.decodeNullableSerializableElement(descriptor, 3, Boolean.serializer(), field5)
                        field1 = field1 or 0b1000
                    }
                    4 -> {
                        field6 = dec.decodeNullableSerializableElement(descriptor, 4, String.serializer(), field6)
                        field1 = field1 or 0b10000
                    }
                    5 -> {
                        field7 = dec.decodeNullableSerializableElement(descriptor, 5, String.serializer(), field7)
                        field1 = field1 or 0b100000
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // The structure is closed with no required-field mask, because every element is optional.
        dec.endStructure(descriptor)
        // Each property takes its slot only when its bit is set. Example: input holding only
        // _articleCount 4 and _title gives field1 = 0b100010 = 34, so those two are filled and the
        // other four are null.
        return RecommendedBlogArticlesWidgetSettingsResponse(
            _hideMobile = if (field1 and 1 != 0) field2 else null,
            _articleCount = if (field1 and 2 != 0) field3 else null,
            _showTeaserText = if (field1 and 4 != 0) field4 else null,
            _showTeaserImage = if (field1 and 8 != 0) field5 else null,
            _layout = if (field1 and 16 != 0) field6 else null,
            _title = if (field1 and 32 != 0) field7 else null,
        )
    }

    /**
     * Brackets the element writes done in writeSelf between beginStructure and endStructure on the
     * same descriptor.
     */
    override fun serialize(encoder: Encoder, value: RecommendedBlogArticlesWidgetSettingsResponse) {
        val enc = encoder.beginStructure(descriptor)
        writeSelf(value, enc, descriptor)
        enc.endStructure(descriptor)
    }

    /**
     * Mirrors the decoder: a null property is left out of the output unless
     * shouldEncodeElementDefault reports that the format keeps defaults. Because a missing element
     * decodes as null, a round trip through a format that drops nulls still restores those
     * properties as null.
     */
    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: RecommendedBlogArticlesWidgetSettingsResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        // The same test guards each of the six elements, and each index's cast matches the
        // nullable serializer at that index in childSerializers.
        if (output.shouldEncodeElementDefault(serialDesc, 0) || value._hideMobile != null) {
            output.encodeNullableSerializableElement(serialDesc, 0, serializers[0] as SerializationStrategy<Boolean>, value._hideMobile)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 1) || value._articleCount != null) {
            output.encodeNullableSerializableElement(serialDesc, 1, serializers[1] as SerializationStrategy<Int>, value._articleCount)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 2) || value._showTeaserText != null) {
            output.encodeNullableSerializableElement(serialDesc, 2, serializers[2] as SerializationStrategy<Boolean>, value._showTeaserText)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 3) || value._showTeaserImage != null) {
            output.encodeNullableSerializableElement(serialDesc, 3, serializers[3] as SerializationStrategy<Boolean>, value._showTeaserImage)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 4) || value._layout != null) {
            output.encodeNullableSerializableElement(serialDesc, 4, serializers[4] as SerializationStrategy<String>, value._layout)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 5) || value._title != null) {
            output.encodeNullableSerializableElement(serialDesc, 5, serializers[5] as SerializationStrategy<String>, value._title)
        }
    }
}
