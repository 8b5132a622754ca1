/*
 * Serializes Properties as a structure of four nullable String elements: company, department,
 * jobTitle and location. The descriptor is built once in init, and its element order fixes the
 * indices 0 to 3 that childSerializers, deserialize and serialize all use. deserialize gathers the
 * elements into locals and records each one it sees in a bit mask, then requires all four keys
 * even when their values are null. serialize always writes all four. The file-level suppression
 * and opt-in give access to library-internal helpers such as PluginGeneratedSerialDescriptor and
 * throwMissingFieldException.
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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

object PropertiesSerializer: GeneratedSerializer<Properties> {
    override val descriptor: SerialDescriptor
    /**
     * Every element is added with optional set to false, which is why deserialize demands all four
     * bits. Reordering these calls would shift the indices that the other methods hard-code.
     */
    init {
        val serialClassDesc = PluginGeneratedSerialDescriptor("com.haiilo.mobile.shared.data.model.response.Properties", this, 4)
        serialClassDesc.addElement("company", false)
        serialClassDesc.addElement("department", false)
        serialClassDesc.addElement("jobTitle", false)
        serialClassDesc.addElement("location", false)
        descriptor = serialClassDesc
    }
    /**
     * Returns one nullable String serializer per element, in descriptor order.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable)
    }
    override fun deserialize(decoder: Decoder): Properties {
        // Bit i is set once element i has been read. For example, input with only company and
        // location yields 0x1 or 0x8 = 0x9.
        var bitField0 = 0
        var local0: String? = null
        var local1: String? = null
        var local2: String? = null
        var local3: String? = null
        val input: CompositeDecoder = decoder.beginStructure(descriptor)
        // When the format guarantees that every element arrives in order, indices 0 to 3 are read
        // directly without asking the decoder for each index.
        if (input.decodeSequentially()) {
            local0 = input.decodeNullableSerializableElement(descriptor, 0, StringSerializer)
            bitField0 = bitField0 or 0x1
            local1 = input.decodeNullableSerializableElement(descriptor, 1, StringSerializer)
            bitField0 = bitField0 or 0x2
            local2 = input.decodeNullableSerializableElement(descriptor, 2, StringSerializer)
            bitField0 = bitField0 or 0x4
            local3 = input.decodeNullableSerializableElement(descriptor, 3, StringSerializer)
            bitField0 = bitField0 or 0x8
        } else {
            var input1 = true
            while (input1) {
                // Returns -1 when the structure ends. Any index outside 0 to 3 throws
                // UnknownFieldException.
                when (val index = input.decodeElementIndex(descriptor)) {
                    -1 -> {
                        input1 = false
                    }
                    0 -> {
                        // The earlier value is passed in, so a repeated key simply replaces it for
                        // a String.
                        local0 = input.decodeNullableSerializableElement(descriptor, 0, StringSerializer, local0)
                        bitField0 = bitField0 or 0x1
                    }
                    1 -> {
                        local1 = input.decodeNullableSerializableElement(descriptor, 1, StringSerializer, local1)
                        bitField0 = bitField0 or 0x2
                    }
                    2 -> {
                        local2 = input.decodeNullableSerializableElement(descriptor, 2, StringSerializer, local2)
                        bitField0 = bitField0 or 0x4
                    }
                    3 -> {
                        local3 = input.decodeNullableSerializableElement(descriptor, 3, StringSerializer, local3)
                        bitField0 = bitField0 or 0x8
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // Must run before the missing-field check, so that the whole structure is consumed even
        // when that check throws.
        input.endStructure(descriptor)
        // every field must be present, even though each may be null
        if ((bitField0 and 0xf) != 0xf) {
            // With mask 0x9, 0x9 and 0xf is 0x9, which is not 0xf, so the exception reports
            // department and jobTitle as missing.
            throwMissingFieldException(bitField0, 0xf, descriptor)
        }
        return Properties(company =  local0, department =  local1, jobTitle =  local2, location =  local3)
    }
    /**
     * Writes all four elements unconditionally, including nulls. The output therefore always
     * carries every key that deserialize requires.
     */
    override fun serialize(encoder: Encoder, value: Properties) {
        val output: CompositeEncoder = encoder.beginStructure(descriptor)
        val local0 = value.company
        val local1 = value.department
        val local2 = value.jobTitle
        val local3 = value.location
        output.encodeNullableSerializableElement(descriptor, 0, StringSerializer, local0)
        output.encodeNullableSerializableElement(descriptor, 1, StringSerializer, local1)
        output.encodeNullableSerializableElement(descriptor, 2, StringSerializer, local2)
        output.encodeNullableSerializableElement(descriptor, 3, StringSerializer, local3)
        output.endStructure(descriptor)
    }
}
