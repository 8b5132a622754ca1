/*
 * Reads and writes CodeWidgetSettings as a five-element structure: a required hideMobile flag, a
 * key, and nullable JS, CSS and HTML content. Deserialization either reads all five in declared
 * order or loops over elements in any order. Each element read sets its own bit in a mask, and the
 * constructor call uses that mask to choose between the decoded value and a default. Serialization
 * is the mirror image: each optional element is written only when it differs from its default or
 * the format asks for defaults. As a result, omitted elements decode back to the same defaults.
 * Element indices 0 to 4 must agree across the descriptor, both decoding paths and serialize.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.model2

import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.SerializationStrategy
import app.serializers.throwMissingFieldException

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object CodeWidgetSettingsSerializer : GeneratedSerializer<CodeWidgetSettings> {
    /**
     * Only hideMobile is required. The mask bits are 1 for hideMobile, 2 for key, 4 for jsContent,
     * 8 for cssContent and 16 for htmlContent.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.quaranix.messenger.android.io.persistence.data.WidgetSettings.CodeWidgetSettings", this, 5)
            .apply {
                addElement("hideMobile", false)
                addElement("key", true)
                addElement("jsContent", true)
                addElement("cssContent", true)
                addElement("htmlContent", true)
            }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        BooleanSerializer,
        StringSerializer,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable
    )

    override fun deserialize(decoder: Decoder): CodeWidgetSettings {
        val descriptor: SerialDescriptor = this.descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        // bit mask of the elements that were read
        var index: Int
        var z = false
        var str = ""
        var str5: String? = null
        var str4: String? = null
        var str3: String? = null
        // In sequential mode every element is present and in order, so the mask is 31, which is
        // 1+2+4+8+16.
        if (compositeDecoder.decodeSequentially()) {
            z = compositeDecoder.decodeBooleanElement(descriptor, 0)
            str = compositeDecoder.decodeStringElement(descriptor, 1)
            val stringSerializer = StringSerializer
            str5 = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, stringSerializer, null)
            str4 = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, stringSerializer, null)
            str3 = compositeDecoder.decodeNullableSerializableElement(descriptor, 4, stringSerializer, null)
            index = 31
        } else {
            // The loop collects elements 3 and 4 in str6 and str7, then copies them into str4 and
            // str3. After either path, str5, str4 and str3 therefore hold elements 2, 3 and 4.
            var str7: String? = null
            var str6: String? = null
            index = 0
            var z2 = true
            while (z2) {
                val decodeElementIndex = compositeDecoder.decodeElementIndex(descriptor)
                when (decodeElementIndex) {
                    -1 -> {
                        z2 = false
                    }
                    0 -> {
                        z = compositeDecoder.decodeBooleanElement(descriptor, 0)
                        index = index or 1
                    }
                    1 -> {
                        str = compositeDecoder.decodeStringElement(descriptor, 1)
                        index = index or 2
                    }
                    2 -> {
                        // The current value is passed as the previous value, so when the element
                        // repeats, the later occurrence is the one kept.
                        str5 = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, StringSerializer, str5)
                        index = index or 4
                    }
                    3 -> {
                        str6 = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, StringSerializer, str6)
                        index = index or 8
                    }
                    4 -> {
                        str7 = compositeDecoder.decodeNullableSerializableElement(descriptor, 4, StringSerializer, str7)
                        index = index or 16
                    }
                    else -> throw UnknownFieldException(decodeElementIndex)
                }
            }
            str3 = str7
            str4 = str6
        }


        compositeDecoder.endStructure(descriptor)
        // The call is given the collected mask and 1, the mask of the single required element
        // (hideMobile). It happens only after endStructure has closed the structure.
        throwMissingFieldException(index, 1, descriptor)
        // Example: input containing only hideMobile gives mask 1. Key then becomes "", and
        // jsContent, cssContent and htmlContent stay null. This matches exactly what serialize
        // omits.
        return CodeWidgetSettings(
            z,
            if (index and 2 != 0) str else "",
            if (index and 4 != 0) str5 else null,
            if (index and 8 != 0) str4 else null,
            if (index and 16 != 0) str3 else null,
        )
    }

    override fun serialize(encoder: Encoder, obj: CodeWidgetSettings) {
        val descriptor: SerialDescriptor = this.descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        val hideMobile = obj.hideMobile
        val htmlContent = obj.htmlContent
        val cssContent = obj.cssContent
        val jsContent = obj.jsContent
        val key = obj.key
        // hideMobile is required, so it is written unconditionally.
        compositeEncoder.encodeBooleanElement(descriptor, 0, hideMobile)
        // default values are only written when the format asks for them
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || key != "") {
            compositeEncoder.encodeStringElement(descriptor, 1, key)
        }
        // A null content element is skipped unless the format asks for defaults. The decoder then
        // restores null from the missing bit.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || jsContent != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 2, StringSerializer, jsContent)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || cssContent != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 3, StringSerializer, cssContent)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 4) || htmlContent != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 4, StringSerializer, htmlContent)
        }
        compositeEncoder.endStructure(descriptor)
    }
}
