/*
 * Reads and writes WikiArticleWidgetSettings, three elements at fixed indexes (hideMobile 0, key
 * 1, articleId 2), for any kotlinx.serialization format. All three are optional: decoding starts
 * from false, empty and null and overwrites only what the input holds, and encoding skips any
 * element still at that starting value unless the format asks for defaults. Nothing is required,
 * so no missing-field check is made.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.model2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

internal object WikiArticleWidgetSettingsSerializer : GeneratedSerializer<WikiArticleWidgetSettings> {
    /**
     * Every element is marked optional, so an empty structure decodes to the starting values set
     * in deserialize.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.quaranix.messenger.android.io.persistence.data.WidgetSettings.WikiArticleWidgetSettings", this, 3).apply {
        addElement("hideMobile", true)
        addElement("key", true)
        addElement("articleId", true)
    }

    /**
     * articleId alone takes a nullable serializer; hideMobile and key are non-null.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            BooleanSerializer,
            StringSerializer,
            StringSerializer.nullable
        )
    }

    override fun deserialize(decoder: Decoder): WikiArticleWidgetSettings {
        val dec = decoder.beginStructure(descriptor)
        var hideMobile: Boolean = false
        var key: String = ""
        var articleId: String? = null
        // Sequential mode reads all three in declaration order; keyed mode below reads whatever
        // indexes arrive until DECODE_DONE, throwing UnknownFieldException for any other index.
        if (dec.decodeSequentially()) {
            hideMobile = dec.decodeBooleanElement(descriptor, 0)
            key = dec.decodeStringElement(descriptor, 1)
            articleId = dec.decodeNullableSerializableElement(descriptor, 2, StringSerializer, articleId)
        } else while (true) {
            when (val i = dec.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> {
                    hideMobile = dec.decodeBooleanElement(descriptor, 0)
                }

                1 -> {
                    key = dec.decodeStringElement(descriptor, 1)
                }

                2 -> {
                    articleId = dec.decodeNullableSerializableElement(descriptor, 2, StringSerializer, articleId)
                }

                else -> throw UnknownFieldException(i)
            }
        }
        dec.endStructure(descriptor)
        // No presence check: any element missing from input keeps its starting value.
        return WikiArticleWidgetSettings(hideMobile, key, articleId)
    }

    override fun serialize(encoder: Encoder, value: WikiArticleWidgetSettings) {
        val output = encoder.beginStructure(descriptor)
        // Example: hideMobile false, key "k", articleId null writes only key unless the format
        // encodes defaults.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.hideMobile) {
            output.encodeBooleanElement(descriptor, 0, value.hideMobile)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.key != "") {
            output.encodeStringElement(descriptor, 1, value.key)
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.articleId != null) {
            output.encodeNullableSerializableElement(descriptor, 2, StringSerializer, value.articleId)
        }
        output.endStructure(descriptor)
    }
}
