/*
 * Converts RecommendedArticleWidgetSettings to and from a seven-element structure in which
 * articleCount, showTeaserText and showTeaserImage are required and the other four elements are
 * optional. Decoding records each element it sees as one bit in bitMask0. After the structure
 * closes, it fails with a missing-field error unless all three required bits are set. Encoding
 * always writes the required elements, and writes the optional ones only when they differ from
 * their defaults or the format asks for defaults. Indices 0 to 6 are shared by every method and
 * must move together.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.model2

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object RecommendedArticleWidgetSettingsSerializer : GeneratedSerializer<RecommendedArticleWidgetSettings> {
    /**
     * isOptional = false on indices 2 to 4 marks the elements the input must contain. The bit-mask
     * test in deserialize enforces this.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.quaranix.messenger.android.io.persistence.data.WidgetSettings.RecommendedArticleWidgetSettings", this, 7).apply {
            addElement("hideMobile", isOptional = true)
            addElement("key", isOptional = true)
            addElement("articleCount", isOptional = false)
            addElement("showTeaserText", isOptional = false)
            addElement("showTeaserImage", isOptional = false)
            addElement("layout", isOptional = true)
            addElement("title", isOptional = true)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            // hideMobile
            Boolean.serializer(),
            // key
            String.serializer(),
            // articleCount
            Int.serializer(),
            // showTeaserText
            Boolean.serializer(),
            // showTeaserImage
            Boolean.serializer(),
            // layout
            String.serializer().nullable,
            // title
            String.serializer().nullable,
        )
    }

    override fun deserialize(decoder: Decoder): RecommendedArticleWidgetSettings {
        val descriptor: SerialDescriptor = descriptor
        val output: CompositeDecoder = decoder.beginStructure(descriptor)
        // Starting values for absent elements. Optional elements keep these as their defaults,
        // while the values for required elements never reach the result, because a missing
        // required element aborts decoding.
        var hideMobile = false
        var key: String? = null
        var articleCount = 0
        var showTeaserText = false
        var showTeaserImage = false
        var layout: String? = null
        var title: String? = null
        // Bit i is set once element i has been read. For example, reading hideMobile and
        // articleCount gives 0x01 or 0x04 = 0x05.
        var bitMask0 = 0

        if (output.decodeSequentially()) {
            hideMobile = output.decodeBooleanElement(descriptor, 0)
            key = output.decodeStringElement(descriptor, 1)
            articleCount = output.decodeIntElement(descriptor, 2)
            showTeaserText = output.decodeBooleanElement(descriptor, 3)
            showTeaserImage = output.decodeBooleanElement(descriptor, 4)
            layout = output.decodeNullableSerializableElement(
                descriptor,
                5,
                String.serializer()
            )
            title = output.decodeNullableSerializableElement(
                descriptor,
                6,
                String.serializer()
            )
            // A sequential read covers all seven elements, so every bit from 0x01 to 0x40 is set
            // and the required-field check always passes.
            bitMask0 = 0x0000007F
        } else {
            var input = true
            while (input) {
                // Each branch reads its element and then sets that element's bit. Any index other
                // than 0..6 or DECODE_DONE throws UnknownFieldException.
                when (val index = output.decodeElementIndex(descriptor)) {
                    0 -> {
                        hideMobile = output.decodeBooleanElement(descriptor, 0)
                        bitMask0 = bitMask0 or 0x00000001
                    }

                    1 -> {
                        key = output.decodeStringElement(descriptor, 1)
                        bitMask0 = bitMask0 or 0x00000002
                    }

                    2 -> {
                        articleCount = output.decodeIntElement(descriptor, 2)
                        bitMask0 = bitMask0 or 0x00000004
                    }

                    3 -> {
                        showTeaserText = output.decodeBooleanElement(descriptor, 3)
                        bitMask0 = bitMask0 or 0x00000008
                    }

                    4 -> {
                        showTeaserImage = output.decodeBooleanElement(descriptor, 4)
                        bitMask0 = bitMask0 or 0x00000010
                    }

                    5 -> {
                        layout = output.decodeNullableSerializableElement(
                            descriptor,
                            5,
                            String.serializer(),
                            layout,
                        )
                        bitMask0 = bitMask0 or 0x00000020
                    }

                    6 -> {
                        title = output.decodeNullableSerializableElement(
                            descriptor,
                            6,
                            String.serializer(),
                            title,
                        )
                        bitMask0 = bitMask0 or 0x00000040
                    }

                    CompositeDecoder.DECODE_DONE -> input = false
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        output.endStructure(descriptor)
        // articleCount, showTeaserText and showTeaserImage are required
        if (bitMask0 and 0x0000001C != 0x0000001C) {
            // With mask 0x05, only 0x04 of the required 0x1C (0x04 + 0x08 + 0x10) is present. So
            // 0x05 and 0x1C gives 0x04, which differs from 0x1C, and this call throws.
            throwMissingFieldException(bitMask0, 0x0000001C, descriptor)
        }
        // Positional in descriptor index order, so this list and the constructor's parameter order
        // must stay in step.
        return RecommendedArticleWidgetSettings(
            hideMobile,
            key ?: "",
            articleCount,
            showTeaserText,
            showTeaserImage,
            layout,
            title
        )
    }

    override fun serialize(encoder: Encoder, value: RecommendedArticleWidgetSettings) {
        val descriptor: SerialDescriptor = descriptor
        val output: CompositeEncoder = encoder.beginStructure(descriptor)
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.hideMobile) {
            output.encodeBooleanElement(descriptor, 0, value.hideMobile)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.key != "") {
            output.encodeStringElement(descriptor, 1, value.key)
        }
        val articleCount = value.articleCount
        val title = value.title
        val layout = value.layout
        // Required elements are written unconditionally, because deserialize rejects any structure
        // missing them. For example, articleCount = 0 is still written.
        output.encodeIntElement(descriptor, 2, articleCount)
        output.encodeBooleanElement(descriptor, 3, value.showTeaserText)
        output.encodeBooleanElement(descriptor, 4, value.showTeaserImage)
        // layout and title are skipped when null unless defaults are requested, and decoding
        // restores them as null.
        if (output.shouldEncodeElementDefault(descriptor, 5) || layout != null) {
            output.encodeNullableSerializableElement(
                descriptor,
                5,
                String.serializer(),
                layout,
            )
        }
        if (output.shouldEncodeElementDefault(descriptor, 6) || title != null) {
            output.encodeNullableSerializableElement(
                descriptor,
                6,
                String.serializer(),
                title,
            )
        }
        output.endStructure(descriptor)
    }
}
