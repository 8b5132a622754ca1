/*
 * Converts AttachmentResponse to and from any kotlinx.serialization format by hand. The descriptor
 * fixes twelve elements with indices 0 to 11. childSerializers, deserialize and serialize all use
 * those same indices and element types, so adding or reordering an element means changing all four
 * places together. deserialize gathers values into locals, records which indices arrived in a bit
 * mask, and passes the mask and the values to the AttachmentResponse constructor. serialize always
 * writes id, and writes each other element unless it holds its skip value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package model.response

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object AttachmentResponseSerializer : GeneratedSerializer<AttachmentResponse> {
    /** The instance under the name that Java callers read. */
    @JvmField val instance = this

    /**
     * The third argument, 12, is the element count; the addElement calls below must add exactly
     * that many names in index order, since a name's position in this list is the index the
     * decoder reports for it.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.haiilo.mobile.shared.data.model.response.AttachmentResponse", this, 12
    ).apply {
        // false marks id as required; every other element is flagged optional, so a format may
        // leave it out of the input.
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
     * Element serializers in descriptor index order; only index 0 is non-nullable, matching the
     * decodeStringElement call for id in deserialize.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
            String.serializer(),
            String.serializer().nullable,
            String.serializer().nullable,
            Long.serializer().nullable,
            Long.serializer().nullable,
            Long.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            AttachmentStorage.serializer().nullable,
            Boolean.serializer().nullable,
            AttachmentMetadata.serializer().nullable
    )

    /**
     * Locals start at null, so an element absent from the input reaches the constructor as null
     * with its bit in bitMap clear.
     */
    override fun deserialize(decoder: Decoder): AttachmentResponse {
        var id: String? = null
        var name: String? = null
        var contentType: String? = null
        var length: Long? = null
        var created: Long? = null
        var modified: Long? = null
        var downloadUrl: String? = null
        var fileId: String? = null
        var modelId: String? = null
        var storage: AttachmentStorage? = null
        var storageAvailable: Boolean? = null
        var metadata: AttachmentMetadata? = null

        // Bit i is set once element i has been read; for example, input holding only id and length
        // gives 1 or 8 = 9.
        var bitMap: Int = 0

        return decoder.decodeStructure(descriptor) {
            // Decoders that return true here never call decodeElementIndex; previousValue is null
            // because each element is read exactly once.
            if (decodeSequentially()) {
                // Every element is present, in declaration order
                id = decodeStringElement(descriptor, 0)
                name = decodeNullableSerializableElement(descriptor, 1, String.serializer(), null)
                contentType = decodeNullableSerializableElement(descriptor, 2, String.serializer(), null)
                length = decodeNullableSerializableElement(descriptor, 3, Long.serializer(), null)
                created = decodeNullableSerializableElement(descriptor, 4, Long.serializer(), null)
                modified = decodeNullableSerializableElement(descriptor, 5, Long.serializer(), null)
                downloadUrl = decodeNullableSerializableElement(descriptor, 6, String.serializer(), null)
                fileId = decodeNullableSerializableElement(descriptor, 7, String.serializer(), null)
                modelId = decodeNullableSerializableElement(descriptor, 8, String.serializer(), null)
                storage = decodeNullableSerializableElement(descriptor, 9, AttachmentStorage.serializer(), null)
                storageAvailable = decodeNullableSerializableElement(descriptor, 10, Boolean.serializer(), null)
                metadata = decodeNullableSerializableElement(descriptor, 11, AttachmentMetadata.serializer(), null)
                // 4095 is 2^12 - 1, the twelve low bits set, one per element.
                bitMap = 4095
            } else {
                // Elements may arrive in any order and some may be absent; decodeElementIndex
                // reports the next one until DECODE_DONE.
                while (true) {
                    when (val index = decodeElementIndex(descriptor)) {
                        0 -> {
                            id = decodeStringElement(descriptor, 0)
                            bitMap = bitMap or (1 shl 0)
                        }
                        1 -> {
                            // The current value is passed as previousValue, so a key repeated in
                            // the input is decoded again and its variable reassigned; setting the
                            // same bit twice changes nothing.
                            name = decodeNullableSerializableElement(descriptor, 1, String.serializer(), name)
                            bitMap = bitMap or (1 shl 1)
                        }
                        2 -> {
                            contentType = decodeNullableSerializableElement(descriptor, 2, String.serializer(), contentType)
                            bitMap = bitMap or (1 shl 2)
                        }
                        3 -> {
                            length = decodeNullableSerializableElement(descriptor, 3, Long.serializer(), length)
                            bitMap = bitMap or (1 shl 3)
                        }
                        4 -> {
                            created = decodeNullableSerializableElement(descriptor, 4, Long.serializer(), created)
                            bitMap = bitMap or (1 shl 4)
                        }
                        5 -> {
                            modified = decodeNullableSerializableElement(descriptor, 5, Long.serializer(), modified)
                            bitMap = bitMap or (1 shl 5)
                        }
                        6 -> {
                            downloadUrl = decodeNullableSerializableElement(descriptor, 6, String.serializer(), downloadUrl)
                            bitMap = bitMap or (1 shl 6)
                        }
                        7 -> {
                            fileId = decodeNullableSerializableElement(descriptor, 7, String.serializer(), fileId)
                            bitMap = bitMap or (1 shl 7)
                        }
                        8 -> {
                            modelId = decodeNullableSerializableElement(descriptor, 8, String.serializer(), modelId)
                            bitMap = bitMap or (1 shl 8)
                        }
                        9 -> {
                            storage = decodeNullableSerializableElement(descriptor, 9, AttachmentStorage.serializer(), storage)
                            bitMap = bitMap or (1 shl 9)
                        }
                        10 -> {
                            storageAvailable = decodeNullableSerializableElement(descriptor, 10, Boolean.serializer(), storageAvailable)
                            bitMap = bitMap or (1 shl 10)
                        }
                        11 -> {
                            metadata = decodeNullableSerializableElement(descriptor, 11, AttachmentMetadata.serializer(), metadata)
                            bitMap = bitMap or (1 shl 11)
                        }
                        // An index outside 0 to 11 fails the whole decode with
                        // UnknownFieldException rather than being skipped.
                        CompositeDecoder.DECODE_DONE -> break
                        else -> throw UnknownFieldException(index)
                    }
                }
            }

            // The lambda's last expression becomes the value decodeStructure returns once it has
            // ended the structure; bitMap goes first, ahead of the twelve values in descriptor
            // order.
            AttachmentResponse(
                bitMap,
                id,
                name,
                contentType,
                length,
                created,
                modified,
                downloadUrl,
                fileId,
                modelId,
                storage,
                storageAvailable,
                metadata
            )
        }
    }

    /**
     * id is written unconditionally; each other element is written when the format asks for
     * defaults or when the value differs from its skip value.
     */
    override fun serialize(encoder: Encoder, value: AttachmentResponse) {
        encoder.encodeStructure(descriptor) {
            encodeStringElement(descriptor, 0, value.id)
            // The skip value for name, contentType and downloadUrl is an empty string, so a null
            // there is still written: name = null gives null != "" as true, and an explicit null
            // is encoded.
            if (shouldEncodeElementDefault(descriptor, 1) || value.name != "")
                encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.name)
            if (shouldEncodeElementDefault(descriptor, 2) || value.contentType != "")
                encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.contentType)
            // length, created and modified are skipped only when exactly 0L; a null compares
            // unequal and is written.
            if (shouldEncodeElementDefault(descriptor, 3) || value.length != 0L)
                encodeNullableSerializableElement(descriptor, 3, Long.serializer(), value.length)
            if (shouldEncodeElementDefault(descriptor, 4) || value.created != 0L)
                encodeNullableSerializableElement(descriptor, 4, Long.serializer(), value.created)
            if (shouldEncodeElementDefault(descriptor, 5) || value.modified != 0L)
                encodeNullableSerializableElement(descriptor, 5, Long.serializer(), value.modified)
            if (shouldEncodeElementDefault(descriptor, 6) || value.downloadUrl != "")
                encodeNullableSerializableElement(descriptor, 6, String.serializer(), value.downloadUrl)
            // From fileId onward the skip value is null, so these elements are left out whenever
            // they are null and the format does not ask for defaults.
            if (shouldEncodeElementDefault(descriptor, 7) || value.fileId != null)
                encodeNullableSerializableElement(descriptor, 7, String.serializer(), value.fileId)
            if (shouldEncodeElementDefault(descriptor, 8) || value.modelId != null)
                encodeNullableSerializableElement(descriptor, 8, String.serializer(), value.modelId)
            if (shouldEncodeElementDefault(descriptor, 9) || value.storage != null)
                encodeNullableSerializableElement(descriptor, 9, AttachmentStorage.serializer(), value.storage)
            if (shouldEncodeElementDefault(descriptor, 10) || value.storageAvailable != null)
                encodeNullableSerializableElement(descriptor, 10, Boolean.serializer(), value.storageAvailable)
            if (shouldEncodeElementDefault(descriptor, 11) || value.metadata != null)
                encodeNullableSerializableElement(descriptor, 11, AttachmentMetadata.serializer(), value.metadata)
        }
    }
}
