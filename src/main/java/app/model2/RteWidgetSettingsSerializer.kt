/*
 * Converts RTEWidgetSettings, imported under the alias RteWidgetSettings, to and from five serial
 * elements in plugin-generated style. Only hideMobile is required. When key, htmlContent,
 * contentTranslation or isTranslationDisplayed is absent from input, it falls back to an empty
 * string, null, null or false. Serialization mirrors this: hideMobile is always written, and each
 * optional element is skipped while it holds its fallback value unless the encoder asks for
 * defaults. A round trip without defaults therefore restores the same values.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.model2

import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.SerializationStrategy

import app.model2.RTEWidgetSettings as RteWidgetSettings
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.serializer

@OptIn(InternalSerializationApi::class)
object RteWidgetSettingsSerializer : GeneratedSerializer<RteWidgetSettings> {

    /**
     * The boolean passed to addElement marks the element optional, and indices 0 to 4 follow the
     * order of these calls and must match the when branches and the encode calls.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.quaranix.messenger.android.io.persistence.data.WidgetSettings.RTEWidgetSettings",
            this,
            5,
        ).apply {
            addElement("hideMobile", false)
            addElement("key", true)
            addElement("htmlContent", true)
            addElement("contentTranslation", true)
            addElement("isTranslationDisplayed", true)
        }

    /**
     * Indices 2 and 3 are nullable strings, matching the decodeNullableSerializableElement calls
     * used for them.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            serializer<Boolean>(),
            serializer<String>(),
            serializer<String?>(),
            serializer<String?>(),
            serializer<Boolean>(),
        )
    }

    override fun deserialize(decoder: Decoder): RteWidgetSettings {
        // These starting values are what the result gets for any optional element the input leaves
        // out.
        var hideMobile = false
        var key = ""
        var htmlContent: String? = null
        var contentTranslation: String? = null
        var isTranslationDisplayed = false
        // Bit mask of the elements that were read
        var seen = 0

        val cd = decoder.beginStructure(descriptor)
        // In sequential mode every element is read by index in order, and seen becomes 31, all
        // five bits set.
        if (cd.decodeSequentially()) {
            hideMobile = cd.decodeBooleanElement(descriptor, 0)
            key = cd.decodeStringElement(descriptor, 1)
            // The nullable call reads a null marker itself, so a plain String serializer is enough
            // here.
            htmlContent = cd.decodeNullableSerializableElement(
                descriptor = descriptor,
                index = 2,
                deserializer = serializer<String>(),
                previousValue = null
            )
            contentTranslation = cd.decodeNullableSerializableElement(
                descriptor = descriptor,
                index = 3,
                deserializer = serializer<String>(),
                previousValue = null
            )
            isTranslationDisplayed = cd.decodeBooleanElement(descriptor, 4)
            seen = 31
        } else {
            while (true)
                when (val index = cd.decodeElementIndex(descriptor)) {
                    -1 -> break
                    0 -> {
                        hideMobile = cd.decodeBooleanElement(descriptor, index)
                        seen = seen or 1
                    }
                    1 -> {
                        key = cd.decodeStringElement(descriptor, index)
                        seen = seen or 2
                    }
                    2 -> {
                        // previousValue carries any earlier value so that formats which merge
                        // repeated elements can combine them.
                        htmlContent = cd.decodeNullableSerializableElement(
                            descriptor = descriptor,
                            index = index,
                            deserializer = serializer<String>(),
                            previousValue = htmlContent
                        )
                        seen = seen or 4
                    }
                    3 -> {
                        contentTranslation = cd.decodeNullableSerializableElement(
                            descriptor = descriptor,
                            index = index,
                            deserializer = serializer<String>(),
                            previousValue = contentTranslation
                        )
                        seen = seen or 8
                    }
                    4 -> {
                        isTranslationDisplayed = cd.decodeBooleanElement(descriptor, index)
                        // Index 4 takes bit 0x10, that is 16, continuing the series 1, 2, 4, 8.
                        seen = seen or 0x10
                    }
                    else -> throw UnknownFieldException(index)
                }
        }
        cd.endStructure(descriptor)
        // hideMobile is the only required element
        if ((seen and 1) != 1) {
            // For example, input carrying only key gives seen = 2, and 2 and 1 is 0, so this
            // throws naming hideMobile.
            throwMissingFieldException(seen, 1, descriptor)
        }
        return RteWidgetSettings(
            hideMobile = hideMobile,
            key = key,
            htmlContent = htmlContent,
            contentTranslation = contentTranslation,
            isTranslationDisplayed = isTranslationDisplayed,
        )
    }

    override fun serialize(encoder: Encoder, value: RteWidgetSettings) {
        val cd = encoder.beginStructure(descriptor)
        cd.encodeBooleanElement(descriptor, 0, value.hideMobile)
        // shouldEncodeElementDefault returns true when the format is set to write defaults;
        // otherwise key is written only when it is not the empty string.
        if (cd.shouldEncodeElementDefault(descriptor, 1) || value.key != "") {
            cd.encodeStringElement(descriptor, 1, value.key)
        }
        if (cd.shouldEncodeElementDefault(descriptor, 2) || value.htmlContent != null) {
            cd.encodeNullableSerializableElement(
                descriptor = descriptor,
                index = 2,
                serializer = serializer<String>(),
                value = value.htmlContent
            )
        }
        if (cd.shouldEncodeElementDefault(descriptor, 3) || value.contentTranslation != null) {
            cd.encodeNullableSerializableElement(
                descriptor = descriptor,
                index = 3,
                serializer = serializer<String>(),
                value = value.contentTranslation
            )
        }
        // false is the fallback, so with defaults off a false flag is omitted and reads back as
        // false.
        if (cd.shouldEncodeElementDefault(descriptor, 4) || value.isTranslationDisplayed != false) {
            cd.encodeBooleanElement(descriptor, 4, value.isTranslationDisplayed)
        }
        cd.endStructure(descriptor)
    }
}
