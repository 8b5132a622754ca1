/*
 * Serializes WikiArticleItem as a structure of eleven elements, with the indices fixed by the
 * addElement order in init. deserialize collects elements into locals and tracks which ones it has
 * seen in a bit mask. It requires only id and context, and gives absent modifiedDate, title,
 * defaultTitle and textContent their defaults before building the item from id through target.
 * serialize writes id and context always. Every other element is written only when the encoder
 * asks for defaults or the value differs from what deserialize or the fallbacks would produce.
 * This keeps the output minimal while preserving round trips.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package model.response

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

object WikiArticleItemSerializer: GeneratedSerializer<WikiArticleItem> {
    override val descriptor: SerialDescriptor
    /**
     * Only id and context are added as non-optional. This matches the 0x5 mask checked in
     * deserialize, where bit 0x1 is id and bit 0x4 is context.
     */
    init {
        val serialClassDesc = PluginGeneratedSerialDescriptor("com.haiilo.mobile.shared.data.model.response.GlobalSearchDataResponseBase.WikiArticleItem", this, 11)
        serialClassDesc.addElement("id", false)
        serialClassDesc.addElement("modifiedDate", true)
        serialClassDesc.addElement("context", false)
        serialClassDesc.addElement("title", true)
        serialClassDesc.addElement("defaultTitle", true)
        serialClassDesc.addElement("textContent", true)
        serialClassDesc.addElement("target", true)
        serialClassDesc.addElement("safeTitle", true)
        serialClassDesc.addElement("senderId", true)
        serialClassDesc.addElement("appId", true)
        serialClassDesc.addElement("senderType", true)
        descriptor = serialClassDesc
    }
    /**
     * Element types by index: id and elements 7 to 10 use the non-null StringSerializer, and the
     * rest are nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(StringSerializer, LongSerializer.nullable, SearchDataContextSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable, SearchDataTargetSerializer.nullable, StringSerializer, StringSerializer, StringSerializer, StringSerializer)
    }
    override fun deserialize(decoder: Decoder): WikiArticleItem {
        // Bits 0x1 through 0x400 mark indices 0 through 10. For example, reading target (index 6)
        // sets 0x40.
        var bitField0 = 0
        var local0: String? = null
        var local1: Long? = null
        var local2: SearchDataContext? = null
        var local3: String? = null
        var local4: String? = null
        var local5: String? = null
        var local6: SearchDataTarget? = null
        var local7: String? = null
        var local8: String? = null
        var local9: String? = null
        var local10: String? = null
        val input: CompositeDecoder = decoder.beginStructure(descriptor)
        // The sequential path reads all eleven elements in order and sets every bit, so the
        // default substitutions below never take effect on this path.
        if (input.decodeSequentially()) {
            // The local is declared nullable only so it can start unset; decodeStringElement
            // itself yields a String.
            local0 = input.decodeStringElement(descriptor, 0)
            bitField0 = bitField0 or 0x1
            local1 = input.decodeNullableSerializableElement(descriptor, 1, LongSerializer)
            bitField0 = bitField0 or 0x2
            local2 = input.decodeNullableSerializableElement(descriptor, 2, SearchDataContextSerializer)
            bitField0 = bitField0 or 0x4
            local3 = input.decodeNullableSerializableElement(descriptor, 3, StringSerializer)
            bitField0 = bitField0 or 0x8
            local4 = input.decodeNullableSerializableElement(descriptor, 4, StringSerializer)
            bitField0 = bitField0 or 0x10
            local5 = input.decodeNullableSerializableElement(descriptor, 5, StringSerializer)
            bitField0 = bitField0 or 0x20
            local6 = input.decodeNullableSerializableElement(descriptor, 6, SearchDataTargetSerializer)
            bitField0 = bitField0 or 0x40
            local7 = input.decodeStringElement(descriptor, 7)
            bitField0 = bitField0 or 0x80
            local8 = input.decodeStringElement(descriptor, 8)
            bitField0 = bitField0 or 0x100
            local9 = input.decodeStringElement(descriptor, 9)
            bitField0 = bitField0 or 0x200
            local10 = input.decodeStringElement(descriptor, 10)
            bitField0 = bitField0 or 0x400
        } else {
            var input1 = true
            while (input1) {
                // Loops until decodeElementIndex returns -1. A repeated key overwrites the earlier
                // local, and an index outside 0 to 10 throws UnknownFieldException.
                when (val index = input.decodeElementIndex(descriptor)) {
                    -1 -> {
                        input1 = false
                    }
                    0 -> {
                        local0 = input.decodeStringElement(descriptor, 0)
                        bitField0 = bitField0 or 0x1
                    }
                    1 -> {
                        // The previous value is passed in, but for Long the newly decoded value
                        // simply replaces it.
                        local1 = input.decodeNullableSerializableElement(descriptor, 1, LongSerializer, local1)
                        bitField0 = bitField0 or 0x2
                    }
                    2 -> {
                        local2 = input.decodeNullableSerializableElement(descriptor, 2, SearchDataContextSerializer, local2)
                        bitField0 = bitField0 or 0x4
                    }
                    3 -> {
                        local3 = input.decodeNullableSerializableElement(descriptor, 3, StringSerializer, local3)
                        bitField0 = bitField0 or 0x8
                    }
                    4 -> {
                        local4 = input.decodeNullableSerializableElement(descriptor, 4, StringSerializer, local4)
                        bitField0 = bitField0 or 0x10
                    }
                    5 -> {
                        local5 = input.decodeNullableSerializableElement(descriptor, 5, StringSerializer, local5)
                        bitField0 = bitField0 or 0x20
                    }
                    6 -> {
                        local6 = input.decodeNullableSerializableElement(descriptor, 6, SearchDataTargetSerializer, local6)
                        bitField0 = bitField0 or 0x40
                    }
                    7 -> {
                        local7 = input.decodeStringElement(descriptor, 7)
                        bitField0 = bitField0 or 0x80
                    }
                    8 -> {
                        local8 = input.decodeStringElement(descriptor, 8)
                        bitField0 = bitField0 or 0x100
                    }
                    9 -> {
                        local9 = input.decodeStringElement(descriptor, 9)
                        bitField0 = bitField0 or 0x200
                    }
                    10 -> {
                        local10 = input.decodeStringElement(descriptor, 10)
                        bitField0 = bitField0 or 0x400
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        input.endStructure(descriptor)
        // id and context have no default and must be present
        if ((bitField0 and 0x5) != 0x5) {
            // For example, input with only id and title gives 0x1 or 0x8 = 0x9. Then 0x9 and 0x5
            // is 0x1, not 0x5, so the missing context is reported.
            throwMissingFieldException(bitField0, 0x5, descriptor)
        }
        // absent optional fields fall back to their defaults
        val modifiedDate = if ((bitField0 and 0x2) != 0) local1 else 0L
        // An explicit null title keeps null, while an absent title becomes the empty string. The
        // same rule holds for defaultTitle and textContent below.
        val title = if ((bitField0 and 0x8) != 0) local3 else ""
        val defaultTitle = if ((bitField0 and 0x10) != 0) local4 else ""
        val textContent = if ((bitField0 and 0x20) != 0) local5 else ""
        val displayTitle = local7 ?: title ?: textContent ?: defaultTitle ?: ""
        val senderId = local8 ?: (local6?.params?.get("senderId") ?: "")
        val appId = local9 ?: (local6?.params?.get("appId") ?: "")
        val senderType = local10 ?: (local6?.params?.get("senderType") ?: "")
        // local0!! cannot throw here, because the mask check has already guaranteed that bit 0x1
        // was set by a string read.
        return WikiArticleItem(id = local0!!, modifiedDate =  modifiedDate, context = local2, title = title, defaultTitle = defaultTitle, textContent = textContent, target = local6)
    }
    /**
     * Each optional element is left out when it equals the value that decoding would restore.
     * shouldEncodeElementDefault overrides this, so an encoder configured to encode defaults
     * writes every element.
     */
    override fun serialize(encoder: Encoder, value: WikiArticleItem) {
        val output: CompositeEncoder = encoder.beginStructure(descriptor)
        val local0 = value.id
        val local1 = value.modifiedDate
        val local2 = value.context
        val local3 = value.title
        val local4 = value.defaultTitle
        val local5 = value.textContent
        val local6 = value.target
        val local7 = value.displayTitle
        val local8 = value.senderId
        val local9 = value.appId
        val local10 = value.senderType
        output.encodeStringElement(descriptor, 0, local0)
        // Writes modifiedDate when it is null or nonzero. 0L is dropped because an absent
        // modifiedDate decodes back to 0L.
        if (output.shouldEncodeElementDefault(descriptor, 1) || local1 == null || local1 != 0L) {
            output.encodeNullableSerializableElement(descriptor, 1, LongSerializer, local1)
        }
        // context is required on input, so it is always written, even when null.
        output.encodeNullableSerializableElement(descriptor, 2, SearchDataContextSerializer, local2)
        // An empty title is dropped because absence decodes to the empty string. A null title is
        // still written.
        if (output.shouldEncodeElementDefault(descriptor, 3) || local3 != "") {
            output.encodeNullableSerializableElement(descriptor, 3, StringSerializer, local3)
        }
        if (output.shouldEncodeElementDefault(descriptor, 4) || local4 != "") {
            output.encodeNullableSerializableElement(descriptor, 4, StringSerializer, local4)
        }
        if (output.shouldEncodeElementDefault(descriptor, 5) || local5 != "") {
            output.encodeNullableSerializableElement(descriptor, 5, StringSerializer, local5)
        }
        // target is dropped when null, since that is also the decoder's starting value for it.
        if (output.shouldEncodeElementDefault(descriptor, 6) || local6 != null) {
            output.encodeNullableSerializableElement(descriptor, 6, SearchDataTargetSerializer, local6)
        }
        // Rebuilds the fallback chain title, textContent, defaultTitle, then the empty string. For
        // example, title "A" with displayTitle "A" writes nothing, while displayTitle "B" writes
        // element 7.
        if (!output.shouldEncodeElementDefault(descriptor, 7)) {
            val local11 = if (local3 != null) {
                local3
            } else if (local5 != null) {
                local5
            } else {
                if (local4 != null) {
                    local4
                } else {
                    ""
                }
            }
            if (local7 != local11) {
                output.encodeStringElement(descriptor, 7, local7)
            }
        } else {
            // When defaults are requested, displayTitle is written even if it matches the
            // fallback.
            output.encodeStringElement(descriptor, 7, local7)
        }
        if (!output.shouldEncodeElementDefault(descriptor, 8)) {
            // The fallback is the target's senderId param, or the empty string when there is no
            // target or no such param. senderId is written only when it differs from that
            // fallback.
            val local11 = (local6?.params?.get("senderId") ?: "") as String?
            if (local8 != local11) {
                output.encodeStringElement(descriptor, 8, local8)
            }
        } else {
            output.encodeStringElement(descriptor, 8, local8)
        }
        if (!output.shouldEncodeElementDefault(descriptor, 9)) {
            // Same rule as senderId, using the appId param of target.
            val local11 = (local6?.params?.get("appId") ?: "") as String?
            if (local9 != local11) {
                output.encodeStringElement(descriptor, 9, local9)
            }
        } else {
            output.encodeStringElement(descriptor, 9, local9)
        }
        if (!output.shouldEncodeElementDefault(descriptor, 10)) {
            // Same rule as senderId, using the senderType param of target.
            val local11 = (local6?.params?.get("senderType") ?: "") as String?
            if (local10 != local11) {
                output.encodeStringElement(descriptor, 10, local10)
            }
        } else {
            output.encodeStringElement(descriptor, 10, local10)
        }
        output.endStructure(descriptor)
    }
}
