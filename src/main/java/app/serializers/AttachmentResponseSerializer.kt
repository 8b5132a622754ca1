package app.serializers

import com.quaranix.messenger.android.io.model.receive.AttachmentMetadata
import com.quaranix.messenger.android.io.model.receive.AttachmentResponse
import com.quaranix.messenger.android.io.model.receive.AttachmentStorage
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

/**
 * Twelve elements fit in one Int mask, using bits 1 through 2048; a thirty-third field would need
 * a second mask.
 */
@OptIn(InternalSerializationApi::class)
object AttachmentResponseSerializer : GeneratedSerializer<AttachmentResponse> {
    /**
     * Only "id" is required; the other eleven elements may be absent.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.quaranix.messenger.android.io.model.receive.AttachmentResponse", this, 12).apply {
        // Missing "id" leaves bit 1 unset, which the model constructor treats as a missing
        // required field.
        addElement("id", false)
        addElement("name", true)
        addElement("contentType", true)
        addElement("length", true)
        addElement("created", true)
        addElement("modified", true)
        addElement("downloadUrl", true)
        addElement("fileId", true)
        addElement("modelId", true)
        addElement("storage", true)
        addElement("storageAvailable", true)
        addElement("metadata", true)
    }
    /**
     * Order must match the descriptor; nested storage and metadata use their own serializers
     * wrapped as nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), String.serializer().nullable, String.serializer().nullable, Long.serializer().nullable, Long.serializer().nullable, Long.serializer().nullable, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, AttachmentStorageSerializer.nullable, Boolean.serializer().nullable, AttachmentMetadataSerializer.nullable)
    override fun deserialize(decoder: Decoder): AttachmentResponse {
        val descriptor: SerialDescriptor = descriptor
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
        var bitMask0: Int = 0
        var local0: String? = null
        var local1: String? = null
        var local2: String? = null
        var local3: Long? = null
        var local4: Long? = null
        var local5: Long? = null
        var local6: String? = null
        var local7: String? = null
        var local8: String? = null
        var local9: AttachmentStorage? = null
        var local10: Boolean? = null
        var local11: AttachmentMetadata? = null
        // Sequential reading is used only when the format guarantees all twelve elements in index
        // order.
        if (compositeDecoder.decodeSequentially()) {
            // Non-null string decode, so "id": null fails instead of yielding null.
            local0 = compositeDecoder.decodeStringElement(descriptor, 0)
            bitMask0 = bitMask0 or 1
            local1 = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, String.serializer(), local1)
            bitMask0 = bitMask0 or 2
            local2 = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, String.serializer(), local2)
            bitMask0 = bitMask0 or 4
            // The three Long fields at indexes 3 to 5 are boxed nullables, so absent and null both
            // leave them null.
            local3 = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, Long.serializer(), local3)
            bitMask0 = bitMask0 or 8
            local4 = compositeDecoder.decodeNullableSerializableElement(descriptor, 4, Long.serializer(), local4)
            bitMask0 = bitMask0 or 16
            local5 = compositeDecoder.decodeNullableSerializableElement(descriptor, 5, Long.serializer(), local5)
            bitMask0 = bitMask0 or 32
            local6 = compositeDecoder.decodeNullableSerializableElement(descriptor, 6, String.serializer(), local6)
            bitMask0 = bitMask0 or 64
            local7 = compositeDecoder.decodeNullableSerializableElement(descriptor, 7, String.serializer(), local7)
            bitMask0 = bitMask0 or 128
            local8 = compositeDecoder.decodeNullableSerializableElement(descriptor, 8, String.serializer(), local8)
            bitMask0 = bitMask0 or 256
            local9 = compositeDecoder.decodeNullableSerializableElement(descriptor, 9, AttachmentStorageSerializer, local9)
            bitMask0 = bitMask0 or 512
            local10 = compositeDecoder.decodeNullableSerializableElement(descriptor, 10, Boolean.serializer(), local10)
            bitMask0 = bitMask0 or 1024
            local11 = compositeDecoder.decodeNullableSerializableElement(descriptor, 11, AttachmentMetadataSerializer, local11)
            // After a full sequential pass the mask is 4095, every bit from 1 to 2048 set.
            bitMask0 = bitMask0 or 2048
        } else {
            var done: Boolean = false
            while (!done) {
                // In looped mode elements may arrive in any order, each setting only its own bit;
                // for example "id" plus "name" gives mask 3.
                val elementIndex: Int = compositeDecoder.decodeElementIndex(descriptor)
                when (elementIndex) {
                    -1 -> done = true
                    0 -> {
                        local0 = compositeDecoder.decodeStringElement(descriptor, 0)
                        bitMask0 = bitMask0 or 1
                    }
                    1 -> {
                        local1 = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, String.serializer(), local1)
                        bitMask0 = bitMask0 or 2
                    }
                    2 -> {
                        local2 = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, String.serializer(), local2)
                        bitMask0 = bitMask0 or 4
                    }
                    3 -> {
                        local3 = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, Long.serializer(), local3)
                        bitMask0 = bitMask0 or 8
                    }
                    4 -> {
                        local4 = compositeDecoder.decodeNullableSerializableElement(descriptor, 4, Long.serializer(), local4)
                        bitMask0 = bitMask0 or 16
                    }
                    5 -> {
                        local5 = compositeDecoder.decodeNullableSerializableElement(descriptor, 5, Long.serializer(), local5)
                        bitMask0 = bitMask0 or 32
                    }
                    6 -> {
                        local6 = compositeDecoder.decodeNullableSerializableElement(descriptor, 6, String.serializer(), local6)
                        bitMask0 = bitMask0 or 64
                    }
                    7 -> {
                        local7 = compositeDecoder.decodeNullableSerializableElement(descriptor, 7, String.serializer(), local7)
                        bitMask0 = bitMask0 or 128
                    }
                    8 -> {
                        local8 = compositeDecoder.decodeNullableSerializableElement(descriptor, 8, String.serializer(), local8)
                        bitMask0 = bitMask0 or 256
                    }
                    9 -> {
                        // Storage is decoded by its own serializer; its fields follow that
                        // serializer's rules.
                        local9 = compositeDecoder.decodeNullableSerializableElement(descriptor, 9, AttachmentStorageSerializer, local9)
                        bitMask0 = bitMask0 or 512
                    }
                    10 -> {
                        local10 = compositeDecoder.decodeNullableSerializableElement(descriptor, 10, Boolean.serializer(), local10)
                        bitMask0 = bitMask0 or 1024
                    }
                    11 -> {
                        local11 = compositeDecoder.decodeNullableSerializableElement(descriptor, 11, AttachmentMetadataSerializer, local11)
                        bitMask0 = bitMask0 or 2048
                    }
                    else -> throw UnknownFieldException(elementIndex)
                }
            }
        }
        // Closes the structure only after the loop, letting the format validate trailing input.
        compositeDecoder.endStructure(descriptor)
        // Thirteen mask-plus-field arguments, then the trailing marker slot.
        return AttachmentResponse(bitMask0, local0, local1, local2, local3, local4, local5, local6, local7, local8, local9, local10, local11, null)
    }

    override fun serialize(
        encoder: Encoder,
        value: AttachmentResponse,
    ) {
        val descriptor: SerialDescriptor = descriptor
        val structureEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
        // Shared write method keeps encoding consistent with which fields are optional.
        AttachmentResponse.`write$Self$app_6_58_0_wlRelease`(value, structureEncoder, descriptor)
        structureEncoder.endStructure(descriptor)
    }
}
