package app.serializers

import com.quaranix.messenger.android.io.model.receive.RecommendedBlogArticlesWidgetSettingsResponse
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Every element is optional and nullable, so an empty object decodes to mask 0 with all fields
 * null, and the constructor then decides the defaults.
 */
object RecommendedBlogArticlesWidgetSettingsResponseSerializer :
    GeneratedSerializer<RecommendedBlogArticlesWidgetSettingsResponse> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.quaranix.messenger.android.io.model.receive.RecommendedBlogArticlesWidgetSettingsResponse",
        this,
        6,
    ).apply {
        // The underscore-prefixed names are the wire keys; renaming them changes what JSON this
        // accepts and produces.
        addElement("_hideMobile", true)
        addElement("_articleCount", true)
        addElement("_showTeaserText", true)
        addElement("_showTeaserImage", true)
        addElement("_layout", true)
        addElement("_title", true)
    }

    /**
     * The order of this array must match element indices 0..5: hideMobile, articleCount,
     * showTeaserText, showTeaserImage, layout, title.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            BooleanSerializer.nullable,
            IntSerializer.nullable,
            BooleanSerializer.nullable,
            BooleanSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
        )

    }

    override fun deserialize(decoder: Decoder): RecommendedBlogArticlesWidgetSettingsResponse {
        val dec = decoder.beginStructure(descriptor)
        var field1 = 0
        var field2: Boolean? = null
        var field3: Int? = null
        var field4: Boolean? = null
        var field5: Boolean? = null
        var field6: String? = null
        var field7: String? = null

        // In sequential mode all six elements are read in declaration order, and the mask becomes
        // 0b111111, which is 63.
        if (dec.decodeSequentially()) { // sequential decoding protocol
            field2 = dec.decodeNullableSerializableElement(descriptor, 0, BooleanSerializer)
            field3 = dec.decodeNullableSerializableElement(descriptor, 1, IntSerializer)
            field4 = dec.decodeNullableSerializableElement(descriptor, 2, BooleanSerializer)
            field5 = dec.decodeNullableSerializableElement(descriptor, 3, BooleanSerializer)
            field6 = dec.decodeNullableSerializableElement(descriptor, 4, StringSerializer)
            field7 = dec.decodeNullableSerializableElement(descriptor, 5, StringSerializer)

            field1 = field1 or 0b111111
        } else {
            // index is captured so that an unexpected element number can be reported in
            // UnknownFieldException.
            var index: Int
            loop@ while (true) {
                when (dec.decodeElementIndex(descriptor).also { index = it }) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        // Each branch passes the current value as the previous one; for these
                        // nullable primitives a repeated key ends up with its last value.
                        field2 = dec.decodeNullableSerializableElement(descriptor, 0, BooleanSerializer, field2)
                        field1 = field1 or 0b1
                    }
                    1 -> {
                        field3 = dec.decodeNullableSerializableElement(descriptor, 1, IntSerializer, field3)
                        field1 = field1 or 0b10
                    }
                    2 -> {
                        field4 = dec.decodeNullableSerializableElement(descriptor, 2, BooleanSerializer, field4)
                        field1 = field1 or 0b100
                    }
                    3 -> {
                        field5 = dec.decodeNullableSerializableElement(descriptor, 3, BooleanSerializer, field5)
                        field1 = field1 or 0b1000
                    }
                    4 -> {
                        field6 = dec.decodeNullableSerializableElement(descriptor, 4, StringSerializer, field6)
                        field1 = field1 or 0b10000
                    }
                    5 -> {
                        field7 = dec.decodeNullableSerializableElement(descriptor, 5, StringSerializer, field7)
                        field1 = field1 or 0b100000
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        dec.endStructure(descriptor)
        // The mask's bits 0..5 follow the element order above, so reordering elements without
        // changing the mask would attach the defaults to the wrong fields.
        return RecommendedBlogArticlesWidgetSettingsResponse(field1, field2, field3, field4, field5, field6, field7, null)
    }

    override fun serialize(encoder: Encoder, value: RecommendedBlogArticlesWidgetSettingsResponse) {
        val enc = encoder.beginStructure(descriptor)
        // Encoding goes through write$Self, which may leave out fields that still hold their
        // default values.
        RecommendedBlogArticlesWidgetSettingsResponse.`write$Self`(value, enc, descriptor)
        enc.endStructure(descriptor)
    }
}
