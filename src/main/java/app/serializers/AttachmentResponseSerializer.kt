/*
 * Converts AttachmentResponse to and from any kotlinx.serialization format by hand. The lazily
 * built descriptor, the childSerializers array, both decode branches and writeSelf all refer to
 * the twelve properties by the same index, from 0 for id to 11 for metadata, so any reordering has
 * to touch all four places together. Decoding records each element it sees in a bit mask and uses
 * that mask to choose property defaults. Encoding skips any property that still holds its default
 * unless the format asks for defaults to be written.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.serializers

import com.quaranix.messenger.android.io.model.receive.AttachmentMetadata
import com.quaranix.messenger.android.io.model.receive.AttachmentResponse
import com.quaranix.messenger.android.io.model.receive.AttachmentStorage
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.SerializationStrategy

@OptIn(InternalSerializationApi::class)
object AttachmentResponseSerializer : GeneratedSerializer<AttachmentResponse> {
    /**
     * Built on first access rather than when the object is initialised. Only id is marked
     * non-optional, which matches the single required bit checked after decoding; every other
     * element may be absent from the input.
     */
    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.AttachmentResponse") {
        element("id", childSerializers()[0].descriptor, isOptional = false)
        element("name", childSerializers()[1].descriptor, isOptional = true)
        element("contentType", childSerializers()[2].descriptor, isOptional = true)
        element("length", childSerializers()[3].descriptor, isOptional = true)
        element("created", childSerializers()[4].descriptor, isOptional = true)
        element("modified", childSerializers()[5].descriptor, isOptional = true)
        element("downloadUrl", childSerializers()[6].descriptor, isOptional = true)
        element("fileId", childSerializers()[7].descriptor, isOptional = true)
        element("modelId", childSerializers()[8].descriptor, isOptional = true)
        element("storage", childSerializers()[9].descriptor, isOptional = true)
        element("storageAvailable", childSerializers()[10].descriptor, isOptional = true)
        element("metadata", childSerializers()[11].descriptor, isOptional = true)
    } }
    /**
     * Element types listed by index. Every property except id is nullable, so an explicit null in
     * the input is accepted and kept as null instead of being replaced by a default. The storage
     * and metadata entries delegate to AttachmentStorageSerializer and
     * AttachmentMetadataSerializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), String.serializer().nullable, String.serializer().nullable, Long.serializer().nullable, Long.serializer().nullable, Long.serializer().nullable, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, AttachmentStorageSerializer.nullable, Boolean.serializer().nullable, AttachmentMetadataSerializer.nullable)
    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): AttachmentResponse {
        // Reads the lazy descriptor once, so beginStructure, every element call and endStructure
        // all receive the same instance.
        val descriptor: SerialDescriptor = descriptor
        // Opens the object; endStructure below must be called on this same decoder after all
        // elements have been read.
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
        // Bit i is set once element i has been read (1 shl i). For example, id sets 1 and metadata
        // sets 2048; twelve bits fit in one Int.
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
        // A true answer means the format supplies every element in descriptor order, so each one
        // is read exactly once without asking for indices and all twelve bits end up set.
        if (compositeDecoder.decodeSequentially()) {
            local0 = compositeDecoder.decodeStringElement(descriptor, 0)
            bitMask0 = bitMask0 or 1
            local1 = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, String.serializer(), local1)
            bitMask0 = bitMask0 or 2
            local2 = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, String.serializer(), local2)
            bitMask0 = bitMask0 or 4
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
            // Storage and metadata are handed to their own serializers, and this structure stays
            // open while they run.
            local9 = compositeDecoder.decodeNullableSerializableElement(descriptor, 9, AttachmentStorageSerializer, local9)
            bitMask0 = bitMask0 or 512
            local10 = compositeDecoder.decodeNullableSerializableElement(descriptor, 10, Boolean.serializer(), local10)
            bitMask0 = bitMask0 or 1024
            local11 = compositeDecoder.decodeNullableSerializableElement(descriptor, 11, AttachmentMetadataSerializer, local11)
            bitMask0 = bitMask0 or 2048
        } else {
            // Otherwise elements may arrive in any order or not at all. A repeated key overwrites
            // the earlier value, which is passed back in as the previous value.
            var done: Boolean = false
            while (!done) {
                // Returns -1 when the object ends. Any index outside 0..11 falls to the else
                // branch and aborts with UnknownFieldException.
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
        // The structure is closed before the required-field check, so the decoder has finished the
        // whole object even when id turns out to be missing.
        compositeDecoder.endStructure(descriptor)
        // Mask 1 covers bit 0 alone, so this throws when id was never read. For input {"name":"a"}
        // the mask is 2, bit 0 is clear, and decoding fails here.
        throwMissingFieldException(bitMask0, 1, descriptor)
        // Elements that were never read fall back to defaults: an empty string for name,
        // contentType and downloadUrl, 0L for length, created and modified, and null for the rest.
        // A value that is present but null stays null, so {"id":"x","name":null} gives name null
        // while {"id":"x"} gives name "". The cast on id relies on the check above having
        // confirmed bit 0.
        return AttachmentResponse(
            id = local0 as String,
            name = if (bitMask0 and 2 != 0) local1 else "",
            contentType = if (bitMask0 and 4 != 0) local2 else "",
            length = if (bitMask0 and 8 != 0) local3 else 0L,
            created = if (bitMask0 and 16 != 0) local4 else 0L,
            modified = if (bitMask0 and 32 != 0) local5 else 0L,
            downloadUrl = if (bitMask0 and 64 != 0) local6 else "",
            fileId = if (bitMask0 and 128 != 0) local7 else null,
            modelId = if (bitMask0 and 256 != 0) local8 else null,
            storage = if (bitMask0 and 512 != 0) local9 else null,
            storageAvailable = if (bitMask0 and 1024 != 0) local10 else null,
            metadata = if (bitMask0 and 2048 != 0) local11 else null,
        )
    }

    override fun serialize(
        encoder: Encoder,
        value: AttachmentResponse,
    ) {
        val descriptor: SerialDescriptor = descriptor
        // writeSelf must run between beginStructure and endStructure on the same encoder.
        val structureEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
        writeSelf(value, structureEncoder, descriptor)
        structureEncoder.endStructure(descriptor)
    }

    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: AttachmentResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        // Uses the same index order as the descriptor; the casts only narrow the element type so
        // the typed encode calls compile.
        val serializers = childSerializers()
        // id has no default, so it is always written.
        output.encodeStringElement(serialDesc, 0, value.id)
        // Each optional property is written only when the format asks for defaults or the value
        // differs from the default used in decoding. A name of "" is skipped, but a null name
        // differs from "" and is written as an explicit null.
        if (output.shouldEncodeElementDefault(serialDesc, 1) || value.name != "") {
            output.encodeNullableSerializableElement(serialDesc, 1, serializers[1] as SerializationStrategy<String>, value.name)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 2) || value.contentType != "") {
            output.encodeNullableSerializableElement(serialDesc, 2, serializers[2] as SerializationStrategy<String>, value.contentType)
        }
        // Numeric properties are compared against 0L, so a length of 0 is left out and a reader
        // restores it as 0L.
        if (output.shouldEncodeElementDefault(serialDesc, 3) || value.length != 0L) {
            output.encodeNullableSerializableElement(serialDesc, 3, serializers[3] as SerializationStrategy<Long>, value.length)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 4) || value.created != 0L) {
            output.encodeNullableSerializableElement(serialDesc, 4, serializers[4] as SerializationStrategy<Long>, value.created)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 5) || value.modified != 0L) {
            output.encodeNullableSerializableElement(serialDesc, 5, serializers[5] as SerializationStrategy<Long>, value.modified)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 6) || value.downloadUrl != "") {
            output.encodeNullableSerializableElement(serialDesc, 6, serializers[6] as SerializationStrategy<String>, value.downloadUrl)
        }
        // From here on the default is null, so each of these properties is written whenever it is
        // set.
        if (output.shouldEncodeElementDefault(serialDesc, 7) || value.fileId != null) {
            output.encodeNullableSerializableElement(serialDesc, 7, serializers[7] as SerializationStrategy<String>, value.fileId)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 8) || value.modelId != null) {
            output.encodeNullableSerializableElement(serialDesc, 8, serializers[8] as SerializationStrategy<String>, value.modelId)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 9) || value.storage != null) {
            output.encodeNullableSerializableElement(serialDesc, 9, serializers[9] as SerializationStrategy<AttachmentStorage>, value.storage)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 10) || value.storageAvailable != null) {
            output.encodeNullableSerializableElement(serialDesc, 10, serializers[10] as SerializationStrategy<Boolean>, value.storageAvailable)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 11) || value.metadata != null) {
            output.encodeNullableSerializableElement(serialDesc, 11, serializers[11] as SerializationStrategy<AttachmentMetadata>, value.metadata)
        }
    }
}
