/*
 * Serializer that converts FileItem to and from a six-element structure: id, name, folder,
 * defaultTitle, modifiedDate and context. The descriptor fixes each element's index and
 * optionality, childSerializers lists one serializer per index in the same order, and deserialize
 * and serialize both address elements by those indices. Decoding records each element read as a
 * bit in a mask, checks that mask for the required elements, then substitutes defaults for absent
 * optional ones. Encoding skips an optional element that equals its default unless the format asks
 * for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package model.response

import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.SerializationStrategy
import app.serializers.throwMissingFieldException

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object FileItemSerializer : GeneratedSerializer<FileItem> {
    /**
     * Indices 0 to 5 match the bit values 1, 2, 4, 8, 16 and 32 used in deserialize; id and
     * context are marked non-optional, the other four optional.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.haiilo.mobile.shared.data.model.response.GlobalSearchDataResponseBase.FileItem", FileItemSerializer, 6).apply {
        addElement("id", false)
        addElement("name", true)
        addElement("folder", true)
        addElement("defaultTitle", true)
        addElement("modifiedDate", true)
        addElement("context", false)
    }
    /**
     * Order must match the descriptor indices; every element except id accepts null.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer, StringSerializer.nullable, BooleanSerializer.nullable, StringSerializer.nullable, LongSerializer.nullable, SearchDataContextSerializer.nullable)

    override fun deserialize(decoder: Decoder): FileItem {
        var bitMask0 = 0
        var local0: String? = null
        var local1: String? = null
        var local2: Boolean? = null
        var local3: String? = null
        var local4: Long? = null
        var local5: SearchDataContext? = null
        val local6 = decoder.beginStructure(descriptor)
        // In sequential mode the format delivers all six elements in index order, so each is read
        // once without index lookup and the mask is set to 63, all six bits.
        if (local6.decodeSequentially()) {
            local0 = local6.decodeStringElement(descriptor, 0)
            local1 = local6.decodeNullableSerializableElement(descriptor, 1, StringSerializer, null)
            local2 = local6.decodeNullableSerializableElement(descriptor, 2, BooleanSerializer, null)
            local3 = local6.decodeNullableSerializableElement(descriptor, 3, StringSerializer, null)
            local4 = local6.decodeNullableSerializableElement(descriptor, 4, LongSerializer, null)
            local5 = local6.decodeNullableSerializableElement(descriptor, 5, SearchDataContextSerializer, null)
            bitMask0 = 63
        } else {
            // Otherwise elements arrive in any order; each index read sets its bit, and a repeated
            // index is decoded again with the earlier value passed in as the previous value.
            loop@while (true) {
                when (val local7 = local6.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        local0 = local6.decodeStringElement(descriptor, 0)
                        bitMask0 = bitMask0 or 1
                    }

                    1 -> {
                        local1 = local6.decodeNullableSerializableElement(descriptor, 1, StringSerializer, local1)
                        bitMask0 = bitMask0 or 2
                    }

                    2 -> {
                        local2 = local6.decodeNullableSerializableElement(descriptor, 2, BooleanSerializer, local2)
                        bitMask0 = bitMask0 or 4
                    }

                    3 -> {
                        local3 = local6.decodeNullableSerializableElement(descriptor, 3, StringSerializer, local3)
                        bitMask0 = bitMask0 or 8
                    }

                    4 -> {
                        local4 = local6.decodeNullableSerializableElement(descriptor, 4, LongSerializer, local4)
                        bitMask0 = bitMask0 or 16
                    }

                    5 -> {
                        local5 = local6.decodeNullableSerializableElement(descriptor, 5, SearchDataContextSerializer, local5)
                        bitMask0 = bitMask0 or 32
                    }

                    else -> throw UnknownFieldException(local7)
                }
            }
        }
        local6.endStructure(descriptor)
        // 33 is 1 (id) plus 32 (context), the two non-optional elements; the check runs after
        // endStructure, so the whole structure has been consumed.
        throwMissingFieldException(bitMask0, 33, descriptor)
        // Optional elements fall back to defaults only when absent, not when null: input with just
        // id and context gives mask 33, so name becomes the empty string, whereas an explicit null
        // name sets bit 2 and stays null.
        return FileItem(
            id = local0 as String,
            name = if (bitMask0 and 2 != 0) local1 else "",
            folder = if (bitMask0 and 4 != 0) local2 else false,
            defaultTitle = if (bitMask0 and 8 != 0) local3 else "",
            modifiedDate = if (bitMask0 and 16 != 0) local4 else 0,
            context = local5,
        )
    }

    /**
     * id and context are always written; each optional element is written when the format requests
     * defaults or its value differs from the default.
     */
    override fun serialize(encoder: Encoder, value: FileItem) {
        val local0 = encoder.beginStructure(descriptor)
        local0.encodeStringElement(descriptor, 0, value.id)
        if (local0.shouldEncodeElementDefault(descriptor, 1 as Int) || value.name != "") {
            local0.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.name)
        }
        if (local0.shouldEncodeElementDefault(descriptor, 2 as Int) || value.folder != false) {
            local0.encodeNullableSerializableElement(descriptor, 2, BooleanSerializer, value.folder)
        }
        if (local0.shouldEncodeElementDefault(descriptor, 3 as Int) || value.defaultTitle != "") {
            local0.encodeNullableSerializableElement(descriptor, 3, StringSerializer, value.defaultTitle)
        }
        // A null modifiedDate is written too, since null differs from the default 0.
        if (local0.shouldEncodeElementDefault(descriptor, 4 as Int) || value.modifiedDate == null || value.modifiedDate != 0L) {
            local0.encodeNullableSerializableElement(descriptor, 4, LongSerializer, value.modifiedDate)
        }
        // context is written even when null, matching its non-optional descriptor entry.
        local0.encodeNullableSerializableElement(descriptor, 5, SearchDataContextSerializer, value.context)
        local0.endStructure(descriptor)
    }
}
