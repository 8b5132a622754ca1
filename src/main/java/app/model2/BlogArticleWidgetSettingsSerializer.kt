/*
 * Converts BlogArticleWidgetSettings to and from a three-element structure: hideMobile as a
 * Boolean, key as a String and articleId as a nullable String, all optional. Decoding reads the
 * elements sequentially or by index and keeps a default for any element that is absent.
 * Serializing omits an element that still equals its default unless the format asks for defaults,
 * so decoding the output restores the same values. Indices 0 to 2 in every method must match the
 * addElement order.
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

@OptIn(InternalSerializationApi::class)
object BlogArticleWidgetSettingsSerializer : GeneratedSerializer<BlogArticleWidgetSettings> {
    /**
     * All three elements are optional, so input missing any of them still decodes.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.quaranix.messenger.android.io.persistence.data.WidgetSettings.BlogArticleWidgetSettings", this, 3).apply {
            addElement("hideMobile", isOptional = true)
            addElement("key", isOptional = true)
            addElement("articleId", isOptional = true)
        }

    /**
     * Element types in index order. hideMobile and key use non-null serializers, unlike articleId.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            // hideMobile
            Boolean.serializer(),
            // key
            String.serializer(),
            // articleId
            String.serializer().nullable,
        )
    }

    override fun deserialize(decoder: Decoder): BlogArticleWidgetSettings {
        val descriptor: SerialDescriptor = descriptor
        val output: CompositeDecoder = decoder.beginStructure(descriptor)
        // These starting values are what the result gets for absent elements. key stays null until
        // it is read and is only replaced by its default when the result is built.
        var hideMobile = false
        var key: String? = null
        var articleId: String? = null

        // Sequential formats deliver every element in order, so no index lookup or previous value
        // is needed.
        if (output.decodeSequentially()) {
            hideMobile = output.decodeBooleanElement(descriptor, 0)
            key = output.decodeStringElement(descriptor, 1)
            articleId = output.decodeNullableSerializableElement(
                descriptor,
                2,
                String.serializer(), null
            )
        } else {
            var input = true
            while (input) {
                // Any index besides 0..2 or DECODE_DONE throws UnknownFieldException.
                when (val index = output.decodeElementIndex(descriptor)) {
                    0 -> {
                        hideMobile = output.decodeBooleanElement(descriptor, 0)
                    }
                    1 -> {
                        key = output.decodeStringElement(descriptor, 1)
                    }

                    2 -> {
                        articleId = output.decodeNullableSerializableElement(
                            descriptor,
                            2,
                            String.serializer(),
                            articleId,
                        )
                    }

                    CompositeDecoder.DECODE_DONE -> input = false
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        output.endStructure(descriptor)
        // An absent key falls back to its default ""
        return BlogArticleWidgetSettings(
            hideMobile,
            key ?: "",
            articleId
        )
    }

    /**
     * Example with shouldEncodeElementDefault false: hideMobile = false and articleId = null are
     * both skipped, so the structure holds at most key. Decoding it gives back false and null
     * through the starting values in deserialize.
     */
    override fun serialize(encoder: Encoder, value: BlogArticleWidgetSettings) {
        val descriptor: SerialDescriptor = descriptor
        val output: CompositeEncoder = encoder.beginStructure(descriptor)
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.hideMobile) {
            output.encodeBooleanElement(descriptor, 0, value.hideMobile)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.key != "") {
            output.encodeStringElement(descriptor, 1, value.key)
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.articleId != null) {
            output.encodeNullableSerializableElement(
                descriptor,
                2, String.serializer(), value.articleId
            )
        }
        output.endStructure(descriptor)
    }
}
