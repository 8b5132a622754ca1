// The serializer uses the library's internal descriptor and primitive serializers directly.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.model2

import app.serializers.AttachmentStorageSerializer
import com.quaranix.messenger.android.io.model.AttachmentType
import com.quaranix.messenger.android.io.model.receive.AttachmentStorage
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.serializer

/**
 * Converts Attachment to and from a structure of 21 elements whose indices, 0 to 20, are fixed by
 * the descriptor. The descriptor, childSerializers, deserialize and serialize all address elements
 * by these indices, so adding, removing or reordering a property means changing all four together.
 */
object AttachmentSerializer : GeneratedSerializer<Attachment> {
    /**
     * Entry 5 supplies the AttachmentType serializer for element 5 in childSerializers,
     * deserialize and serialize. Each serializer is looked up by its reified type, and lazy delays
     * that lookup until its first use rather than running it when the object is initialised.
     */
    private val childLazies: Array<Lazy<KSerializer<*>>> = arrayOf(
        lazy { kotlinx.serialization.serializer<String>() },
        lazy { kotlinx.serialization.serializer<String>() },
        lazy { kotlinx.serialization.serializer<String>() },
        lazy { kotlinx.serialization.serializer<String>() },
        lazy { kotlinx.serialization.serializer<String>() },
        lazy { kotlinx.serialization.serializer<AttachmentType>() },
        lazy { kotlinx.serialization.serializer<Long>() },
        lazy { kotlinx.serialization.serializer<Long>() },
        lazy { kotlinx.serialization.serializer<Long>() },
        lazy { kotlinx.serialization.serializer<String>() },
        lazy { kotlinx.serialization.serializer<String>() },
        lazy { kotlinx.serialization.serializer<String>() },
        lazy { kotlinx.serialization.serializer<AttachmentStorage>() },
        lazy { kotlinx.serialization.serializer<Boolean>() },
        lazy { kotlinx.serialization.serializer<String>() },
        lazy { kotlinx.serialization.serializer<Int>() },
        lazy { kotlinx.serialization.serializer<Int>() },
        lazy { kotlinx.serialization.serializer<String>() },
        lazy { kotlinx.serialization.serializer<Int>() },
    )


    /**
     * Describes the structure under a fixed serial name and holds 21 elements, so that count must
     * match the number of addElement calls below. The object passes itself as the serializer,
     * which lets the descriptor get the descriptors of child elements from childSerializers.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.quaranix.messenger.android.io.persistence.data.Attachment",
        AttachmentSerializer,
        21
    ).apply {
        // The order of these calls assigns the indices, so id is 0 and showPreview is 20. The
        // second argument marks an element as optional; only id and channelId are non-optional,
        // and every other element may be absent from the input.
        addElement("id", false)
        addElement("serverId", true)
        addElement("channelId", false)
        addElement("name", true)
        addElement("originalMimeType", true)
        addElement("contentType", true)
        addElement("length", true)
        addElement("created", true)
        addElement("modified", true)
        addElement("downloadUrl", true)
        addElement("localUri", true)
        addElement("fileId", true)
        addElement("storage", true)
        addElement("storageAvailable", true)
        addElement("webViewLink", true)
        addElement("width", true)
        addElement("height", true)
        addElement("displayName", true)
        addElement("orientation", true)
        addElement("isLoaded", true)
        addElement("showPreview", true)
    }

    /**
     * Returns one serializer per element index, in descriptor order. Elements 1 and 3 to 18 get
     * nullable serializers. Elements 0, 2, 19 and 20 (id, channelId, isLoaded, showPreview) are
     * non-null, which matches deserialize reading them with decodeStringElement and
     * decodeBooleanElement. Element 12 uses AttachmentStorageSerializer rather than a serializer
     * looked up by type.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            serializer<String>(),
            serializer<String?>(),
            serializer<String>(),
            serializer<String?>(),
            serializer<String?>(),
            (childLazies[5].value as KSerializer<AttachmentType>).nullable,
            serializer<Long?>(),
            serializer<Long?>(),
            serializer<Long?>(),
            serializer<String?>(),
            serializer<String?>(),
            serializer<String?>(),
            AttachmentStorageSerializer.nullable,
            serializer<Boolean?>(),
            serializer<String?>(),
            serializer<Int?>(),
            serializer<Int?>(),
            serializer<String?>(),
            serializer<Int?>(),
            serializer<Boolean>(),
            serializer<Boolean>()
        )
    }

    /**
     * Opens the structure and fills one local per element, recording in bitMask0 which element
     * indices were read. It then closes the structure and builds the object. An element missing
     * from the input leaves its local at null, or at false for isLoaded and showPreview.
     */
    override fun deserialize(decoder: Decoder): Attachment {
        // beginStructure pairs with the endStructure call after decoding. Every element read
        // between the two goes through compositeDecoder and names its own index in descriptor.
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
        var id: String? = null
        var serverId: String? = null
        var channelId: String? = null
        var name: String? = null
        var originalMimeType: String? = null
        var contentType: AttachmentType? = null
        var length: Long? = null
        var created: Long? = null
        var modified: Long? = null
        var downloadUrl: String? = null
        var localUri: String? = null
        var fileId: String? = null
        var storage: AttachmentStorage? = null
        var storageAvailable: Boolean? = null
        var webViewLink: String? = null
        var width: Int? = null
        var height: Int? = null
        var displayName: String? = null
        var orientation: Int? = null
        // These two are non-null Booleans, so an absent isLoaded or showPreview decodes as false,
        // not null.
        var isLoaded: Boolean = false
        var showPreview: Boolean = false
        // This is a presence mask: bit n is set once element n has been read, so bit 0 stands for
        // id and bit 20 for showPreview. For example, input holding only id, channelId and width
        // gives 1 + 4 + 32768 = 32773.
        var bitMask0: Int = 0
        // When decodeSequentially is true, the decoder supplies every element once and in index
        // order. This branch therefore reads all 21 elements by index without asking the decoder
        // which element comes next.
        if (compositeDecoder.decodeSequentially()) { // Sequential decoding protocol.
            // decodeStringElement yields a non-null String for id and channelId. Nullable elements
            // go through decodeNullableSerializableElement instead, and its last argument passes
            // the current local as the previous value.
            id = compositeDecoder.decodeStringElement(descriptor, 0)
            serverId = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, StringSerializer, serverId)
            channelId = compositeDecoder.decodeStringElement(descriptor, 2)
            name = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, StringSerializer, name)
            originalMimeType = compositeDecoder.decodeNullableSerializableElement(descriptor, 4, StringSerializer, originalMimeType)
            // Element 5 decodes through the lazily resolved AttachmentType serializer, cast to a
            // deserialization strategy. An encoded null leaves contentType null.
            contentType = compositeDecoder.decodeNullableSerializableElement(descriptor, 5, childLazies[5].value as DeserializationStrategy<AttachmentType>, contentType)
            length = compositeDecoder.decodeNullableSerializableElement(descriptor, 6, LongSerializer, length)
            created = compositeDecoder.decodeNullableSerializableElement(descriptor, 7, LongSerializer, created)
            modified = compositeDecoder.decodeNullableSerializableElement(descriptor, 8, LongSerializer, modified)
            downloadUrl = compositeDecoder.decodeNullableSerializableElement(descriptor, 9, StringSerializer, downloadUrl)
            localUri = compositeDecoder.decodeNullableSerializableElement(descriptor, 10, StringSerializer, localUri)
            fileId = compositeDecoder.decodeNullableSerializableElement(descriptor, 11, StringSerializer, fileId)
            // storage goes through AttachmentStorageSerializer here, in the other branch and in
            // serialize, so that serializer alone decides its encoded form.
            storage = compositeDecoder.decodeNullableSerializableElement(descriptor, 12, AttachmentStorageSerializer, storage)
            storageAvailable = compositeDecoder.decodeNullableSerializableElement(descriptor, 13, BooleanSerializer, storageAvailable)
            webViewLink = compositeDecoder.decodeNullableSerializableElement(descriptor, 14, StringSerializer, webViewLink)
            width = compositeDecoder.decodeNullableSerializableElement(descriptor, 15, IntSerializer, width)
            height = compositeDecoder.decodeNullableSerializableElement(descriptor, 16, IntSerializer, height)
            displayName = compositeDecoder.decodeNullableSerializableElement(descriptor, 17, StringSerializer, displayName)
            orientation = compositeDecoder.decodeNullableSerializableElement(descriptor, 18, IntSerializer, orientation)
            isLoaded = compositeDecoder.decodeBooleanElement(descriptor, 19)
            showPreview = compositeDecoder.decodeBooleanElement(descriptor, 20)
            // All 21 elements have been read, so every bit is set: 2097151 is 2^21 - 1, which is
            // twenty-one ones in binary.
            bitMask0 = 2097151
        } else { // Elements in any order, by index.
            var input: Int = 0
            READ_ALL@ while (true) {
                // decodeElementIndex returns the index of the next element present in the input.
                // Elements may therefore arrive in any order, and absent ones are never visited.
                // It returns -1 once the structure has no more elements, and that ends the
                // labelled loop.
                input = compositeDecoder.decodeElementIndex(descriptor)
                // Maps a slug to the RecipientType constant named by its root-locale upper-case
                // form, or returns NOT_SUPPORTED when valueOf rejects it.
                when (input) {
                    -1 -> break@READ_ALL
                    // Each branch decodes its element with the same call as the sequential branch,
                    // then sets bit 1 shl index; for example, index 5 sets 0b100000 = 32. A
                    // repeated element is decoded again and overwrites its local, with the earlier
                    // value passed in as the previous value.
                    0 -> {
                        id = compositeDecoder.decodeStringElement(descriptor, 0)
                        bitMask0 = bitMask0 or 0b00000000000000000000000000000001
                    }
                    1 -> {
                        serverId = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, StringSerializer, serverId)
                        bitMask0 = bitMask0 or 0b00000000000000000000000000000010
                    }
                    2 -> {
                        channelId = compositeDecoder.decodeStringElement(descriptor, 2)
                        bitMask0 = bitMask0 or 0b00000000000000000000000000000100
                    }
                    3 -> {
                        name = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, StringSerializer, name)
                        bitMask0 = bitMask0 or 0b00000000000000000000000000001000
                    }
                    4 -> {
                        originalMimeType = compositeDecoder.decodeNullableSerializableElement(descriptor, 4, StringSerializer, originalMimeType)
                        bitMask0 = bitMask0 or 0b00000000000000000000000000010000
                    }
                    5 -> {
                        contentType = compositeDecoder.decodeNullableSerializableElement(descriptor, 5, childLazies[5].value as DeserializationStrategy<AttachmentType>, contentType)
                        bitMask0 = bitMask0 or 0b00000000000000000000000000100000
                    }
                    6 -> {
                        length = compositeDecoder.decodeNullableSerializableElement(descriptor, 6, LongSerializer, length)
                        bitMask0 = bitMask0 or 0b00000000000000000000000001000000
                    }
                    7 -> {
                        created = compositeDecoder.decodeNullableSerializableElement(descriptor, 7, LongSerializer, created)
                        bitMask0 = bitMask0 or 0b00000000000000000000000010000000
                    }
                    8 -> {
                        modified = compositeDecoder.decodeNullableSerializableElement(descriptor, 8, LongSerializer, modified)
                        bitMask0 = bitMask0 or 0b00000000000000000000000100000000
                    }
                    9 -> {
                        downloadUrl = compositeDecoder.decodeNullableSerializableElement(descriptor, 9, StringSerializer, downloadUrl)
                        bitMask0 = bitMask0 or 0b00000000000000000000001000000000
                    }
                    10 -> {
                        localUri = compositeDecoder.decodeNullableSerializableElement(descriptor, 10, StringSerializer, localUri)
                        bitMask0 = bitMask0 or 0b00000000000000000000010000000000
                    }
                    11 -> {
                        fileId = compositeDecoder.decodeNullableSerializableElement(descriptor, 11, StringSerializer, fileId)
                        bitMask0 = bitMask0 or 0b00000000000000000000100000000000
                    }
                    12 -> {
                        storage = compositeDecoder.decodeNullableSerializableElement(descriptor, 12, AttachmentStorageSerializer, storage)
                        bitMask0 = bitMask0 or 0b00000000000000000001000000000000
                    }
                    13 -> {
                        storageAvailable = compositeDecoder.decodeNullableSerializableElement(descriptor, 13, BooleanSerializer, storageAvailable)
                        bitMask0 = bitMask0 or 0b00000000000000000010000000000000
                    }
                    14 -> {
                        webViewLink = compositeDecoder.decodeNullableSerializableElement(descriptor, 14, StringSerializer, webViewLink)
                        bitMask0 = bitMask0 or 0b00000000000000000100000000000000
                    }
                    15 -> {
                        width = compositeDecoder.decodeNullableSerializableElement(descriptor, 15, IntSerializer, width)
                        bitMask0 = bitMask0 or 0b00000000000000001000000000000000
                    }
                    16 -> {
                        height = compositeDecoder.decodeNullableSerializableElement(descriptor, 16, IntSerializer, height)
                        bitMask0 = bitMask0 or 0b00000000000000010000000000000000
                    }
                    17 -> {
                        displayName = compositeDecoder.decodeNullableSerializableElement(descriptor, 17, StringSerializer, displayName)
                        bitMask0 = bitMask0 or 0b00000000000000100000000000000000
                    }
                    18 -> {
                        orientation = compositeDecoder.decodeNullableSerializableElement(descriptor, 18, IntSerializer, orientation)
                        bitMask0 = bitMask0 or 0b00000000000001000000000000000000
                    }
                    19 -> {
                        isLoaded = compositeDecoder.decodeBooleanElement(descriptor, 19)
                        // Bit 19 is 524288 and bit 20 is 1048576. Together with bits 0 to 18 they
                        // sum to the 2097151 set by the sequential branch.
                        bitMask0 = bitMask0 or 0b00000000000010000000000000000000
                    }
                    20 -> {
                        showPreview = compositeDecoder.decodeBooleanElement(descriptor, 20)
                        bitMask0 = bitMask0 or 0b00000000000100000000000000000000
                    }
                    else -> throw UnknownFieldException(input)
                }
            }
        }
        // endStructure must follow the last element read. It runs before the object is built, so
        // any failure in the !! checks or in the constructor happens after the decoder has left
        // the structure.
        compositeDecoder.endStructure(descriptor)
        // seen1 hands the presence mask to Attachment along with the decoded values. If id or
        // channelId was absent, its local is still null and !! throws a NullPointerException here.
        // Every other property takes its decoded value or its local default.
        return Attachment(
            seen1 = bitMask0,
            id = id!!,
            serverId = serverId,
            channelId = channelId!!,
            name = name,
            originalMimeType = originalMimeType,
            contentType = contentType,
            length = length,
            created = created,
            modified = modified,
            downloadUrl = downloadUrl,
            localUri = localUri,
            fileId = fileId,
            storage = storage,
            storageAvailable = storageAvailable,
            webViewLink = webViewLink,
            width = width,
            height = height,
            displayName = displayName,
            orientation = orientation,
            isLoaded = isLoaded,
            showPreview = showPreview
        )
    }

    /**
     * Writes the same 21-element structure in index order. id and channelId are always written.
     * Every other element is written when shouldEncodeElementDefault reports that the format wants
     * default-valued elements, or when the value differs from the one that element is skipped at.
     * A reader may therefore see only a subset of indices.
     */
    override fun serialize(encoder: Encoder, obj: Attachment) {
        val compositeEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeStringElement(descriptor, 0, obj.id)
        // This is the usual rule for optional elements: a null serverId is omitted unless the
        // format asks for defaults, and deserialize then leaves it null.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || obj.serverId != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 1, StringSerializer, obj.serverId)
        }
        compositeEncoder.encodeStringElement(descriptor, 2, obj.channelId)
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || obj.name != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 3, StringSerializer, obj.name)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 4) || obj.originalMimeType != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 4, StringSerializer, obj.originalMimeType)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 5) || obj.contentType != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 5, childLazies[5].value as SerializationStrategy<AttachmentType>, obj.contentType)
        }
        // length breaks the null rule. It is skipped only when it equals 0L, and a null length is
        // written as an explicit null. For example, length 0 is omitted unless defaults are
        // requested, while length null or 1024 is always written.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 6) || obj.length == null || obj.length != 0.toLong()) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 6, LongSerializer, obj.length)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 7) || obj.created != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 7, LongSerializer, obj.created)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 8) || obj.modified != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 8, LongSerializer, obj.modified)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 9) || obj.downloadUrl != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 9, StringSerializer, obj.downloadUrl)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 10) || obj.localUri != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 10, StringSerializer, obj.localUri)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 11) || obj.fileId != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 11, StringSerializer, obj.fileId)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 12) || obj.storage != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 12, AttachmentStorageSerializer, obj.storage)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 13) || obj.storageAvailable != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 13, BooleanSerializer, obj.storageAvailable)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 14) || obj.webViewLink != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 14, StringSerializer, obj.webViewLink)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 15) || obj.width != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 15, IntSerializer, obj.width)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 16) || obj.height != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 16, IntSerializer, obj.height)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 17) || obj.displayName != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 17, StringSerializer, obj.displayName)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 18) || obj.orientation != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 18, IntSerializer, obj.orientation)
        }
        // isLoaded is written only when true, or when defaults are requested, so false is the
        // value it is omitted at.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 19) || obj.isLoaded) {
            compositeEncoder.encodeBooleanElement(descriptor, 19, obj.isLoaded)
        }
        // showPreview works the other way round: it is written only when false, or when defaults
        // are requested, so true is the value it is omitted at.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 20) || !obj.showPreview) {
            compositeEncoder.encodeBooleanElement(descriptor, 20, obj.showPreview)
        }
        // Closes the structure opened by beginStructure. Elements appear in index order, and
        // skipped ones are simply missing.
        compositeEncoder.endStructure(descriptor)
    }
}
