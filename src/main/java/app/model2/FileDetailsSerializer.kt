/*
 * Converts FileDetails to and from any kotlinx.serialization format by treating its 22 properties
 * as indexed elements that are read or written one at a time. The descriptor fixes each element's
 * name, index and optional flag, and childSerializers supplies the serializer for the same index,
 * so both lists must stay aligned with each other and with the index numbers used in deserialize
 * and writeSelf. Decoding gathers values into locals plus a bit mask of the elements seen, then
 * builds FileDetails from both. Encoding always writes the four required elements and writes an
 * optional one only when it differs from its default or the format asks for defaults. The
 * file-level suppressions and opt-in allow use of the library's internal serializer and descriptor
 * classes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.model2

import kotlinx.serialization.SerializationStrategy

import kotlinx.serialization.InternalSerializationApi
import app.serializers.ImageMetaDataResponse
import app.serializers.ImageMetaDataResponseSerializer
import app.serializers.LikeCountResponseSerializer
import app.serializers.PermissionsResponseSerializer
import app.serializers.SenderItemResponseSerializer
import com.quaranix.messenger.android.io.model.receive.LikeCountResponse
import com.quaranix.messenger.android.io.model.receive.PermissionsResponse
import com.quaranix.messenger.android.io.model.receive.SenderItemResponse
import com.quaranix.messenger.android.io.persistence.data.FileDetails
import kotlinx.serialization.KSerializer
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

/**
 * Singleton serializer, so descriptor and childSerializers are shared by every encode and decode
 * of FileDetails.
 */
public object FileDetailsSerializer : GeneratedSerializer<FileDetails> {
    /**
     * The serial name is the fully qualified FileDetails class name, and the count 22 must equal
     * the number of addElement calls below. Passing this lets the descriptor look up element
     * descriptors through childSerializers.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.quaranix.messenger.android.io.persistence.data.FileDetails",
            this, 22)
            .apply {
                // The second argument is the optional flag. Only id, senderId, created and
                // modified are false, and those four are also the only elements writeSelf writes
                // without a condition.
                addElement("id", false)
                addElement("senderId", false)
                // Optional elements may be missing from the input. In the keyed path their mask
                // bit then stays clear and the local keeps its initial value.
                addElement("name", true)
                addElement("displayName", true)
                addElement("created", false)
                addElement("modified", false)
                addElement("typeName", true)
                addElement("contentType", true)
                addElement("description", true)
                addElement("length", true)
                addElement("folder", true)
                addElement("parentId", true)
                addElement("appRoot", true)
                addElement("subscriptionToken", true)
                addElement("likeCountResponse", true)
                addElement("commentCount", true)
                addElement("permissions", true)
                addElement("imageMetaData", true)
                addElement("subscribedForNotifications", true)
                addElement("authorName", true)
                addElement("sender", true)
                // realTargetId is optional even though its serializer at index 21 is non-null.
                // writeSelf leaves it out when it equals id.
                addElement("realTargetId", true)
            }

    /**
     * Position i in this array is the serializer for element i. The nullable wrappers line up with
     * the nullable properties. Indexes 18 (Boolean) and 21 (String) are plain, so a null cannot be
     * written for them. writeSelf fetches the array and casts its entries by these positions.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer,
            StringSerializer, StringSerializer.nullable, StringSerializer.nullable, LongSerializer,
            LongSerializer, StringSerializer.nullable, StringSerializer.nullable,
            StringSerializer.nullable, LongSerializer.nullable, BooleanSerializer.nullable,
            StringSerializer.nullable, BooleanSerializer.nullable, StringSerializer.nullable,
            LikeCountResponseSerializer.nullable, IntSerializer.nullable,
            PermissionsResponseSerializer.nullable, ImageMetaDataResponseSerializer.nullable,
            BooleanSerializer, StringSerializer.nullable, SenderItemResponseSerializer.nullable,
            StringSerializer)

    /**
     * Reads one FileDetails. Either decodes all 22 elements in fixed order, or loops over whatever
     * element indexes the format reports, then closes the structure and constructs the result.
     */
    override fun deserialize(decoder: Decoder): FileDetails {
        // Local copy so every decode call below refers to the same descriptor instance.
        val descriptor = this.descriptor
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
        // One bit per element index, set when that element is read. For example, reading only id
        // and created gives 0x1 or 0x10 = 17.
        var bitMask0 = 0
        // All locals start out holding a value because the keyed path below may never assign some
        // of them.
        var id: String?
        var senderId: String?
        var name: String?
        var displayName: String?
        var created: Long
        var modified: Long
        var typeName: String?
        var contentType: String?
        var description: String?
        var length: Long?
        var folder: Boolean?
        var parentId: String?
        var appRoot: Boolean?
        var subscriptionToken: String?
        var likeCountResponse: LikeCountResponse?
        var commentCount: Int?
        var permissions: PermissionsResponse?
        var imageMetaData: ImageMetaDataResponse?
        var subscribedForNotifications: Boolean
        var authorName: String?
        var sender: SenderItemResponse?
        var realTargetId: String?
        id = null
        senderId = null
        name = null
        displayName = null
        // The non-null Long and Boolean locals need a starting value. If created or modified never
        // arrive in the keyed path, 0 is passed on with bit 0x10 or 0x20 clear.
        created = 0
        modified = 0
        typeName = null
        contentType = null
        description = null
        length = null
        folder = null
        parentId = null
        appRoot = null
        subscriptionToken = null
        likeCountResponse = null
        commentCount = null
        permissions = null
        imageMetaData = null
        // Matches the default that writeSelf checks against, so an omitted
        // subscribedForNotifications reads back as false.
        subscribedForNotifications = false
        authorName = null
        sender = null
        realTargetId = null

        // The format returns true only when it guarantees that every element arrives in index
        // order. Each element is then read directly by its index, with no index lookups and no
        // unknown-field check.
        if (compositeDecoder.decodeSequentially()) {
            id = compositeDecoder.decodeStringElement(descriptor, 0)
            senderId = compositeDecoder.decodeStringElement(descriptor, 1)
            // In this path the previous value is always null because each element is read exactly
            // once.
            name = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, StringSerializer, null)
            displayName = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, StringSerializer, null)
            created = compositeDecoder.decodeLongElement(descriptor, 4)
            modified = compositeDecoder.decodeLongElement(descriptor, 5)
            typeName = compositeDecoder.decodeNullableSerializableElement(descriptor, 6, StringSerializer, null)
            contentType = compositeDecoder.decodeNullableSerializableElement(descriptor, 7, StringSerializer, null)
            description = compositeDecoder.decodeNullableSerializableElement(descriptor, 8, StringSerializer, null)
            length = compositeDecoder.decodeNullableSerializableElement(descriptor, 9, LongSerializer, null)
            folder = compositeDecoder.decodeNullableSerializableElement(descriptor, 10, BooleanSerializer, null)
            parentId = compositeDecoder.decodeNullableSerializableElement(descriptor, 11, StringSerializer, null)
            appRoot = compositeDecoder.decodeNullableSerializableElement(descriptor, 12, BooleanSerializer, null)
            subscriptionToken = compositeDecoder.decodeNullableSerializableElement(descriptor, 13, StringSerializer,
                    null)
            likeCountResponse = compositeDecoder.decodeNullableSerializableElement(descriptor, 14,
                    LikeCountResponseSerializer, null)
            commentCount = compositeDecoder.decodeNullableSerializableElement(descriptor, 15, IntSerializer, null)
            permissions = compositeDecoder.decodeNullableSerializableElement(descriptor, 16,
                    PermissionsResponseSerializer, null)
            imageMetaData = compositeDecoder.decodeNullableSerializableElement(descriptor, 17,
                    ImageMetaDataResponseSerializer, null)
            subscribedForNotifications = compositeDecoder.decodeBooleanElement(descriptor, 18)
            authorName = compositeDecoder.decodeNullableSerializableElement(descriptor, 19, StringSerializer, null)
            sender = compositeDecoder.decodeNullableSerializableElement(descriptor, 20,
                    SenderItemResponseSerializer, null)
            // Read as a plain string here, even though writeSelf may omit it. The sequential path
            // therefore depends on the format always supplying it.
            realTargetId = compositeDecoder.decodeStringElement(descriptor, 21)
            // all 22 elements marked as seen
            bitMask0 = 4194303
        } else {
            // The loop runs until the format reports DECODE_DONE, which sets the cursor to 0.
            var cursor: Int = 1
            while (cursor != 0) {
                // The format decides the order and which elements appear. Each branch stores the
                // value and sets bit 1 shl index, so repeats of an element overwrite the local and
                // leave the mask unchanged.
                when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                    0 -> {
                        id = compositeDecoder.decodeStringElement(descriptor, 0)
                        bitMask0 = bitMask0 or 0x1
                    }
                    1 -> {
                        senderId = compositeDecoder.decodeStringElement(descriptor, 1)
                        bitMask0 = bitMask0 or 0x2
                    }
                    2 -> {
                        // The current local is passed as the previous value, so a format that
                        // merges repeated elements can build on what was already read.
                        name = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, StringSerializer, name)
                        bitMask0 = bitMask0 or 0x4
                    }
                    3 -> {
                        displayName = compositeDecoder.decodeNullableSerializableElement(descriptor, 3,
                                StringSerializer, displayName)
                        bitMask0 = bitMask0 or 0x8
                    }
                    4 -> {
                        created = compositeDecoder.decodeLongElement(descriptor, 4)
                        bitMask0 = bitMask0 or 0x10
                    }
                    5 -> {
                        modified = compositeDecoder.decodeLongElement(descriptor, 5)
                        bitMask0 = bitMask0 or 0x20
                    }
                    6 -> {
                        typeName = compositeDecoder.decodeNullableSerializableElement(descriptor, 6,
                                StringSerializer, typeName)
                        bitMask0 = bitMask0 or 0x40
                    }
                    7 -> {
                        contentType = compositeDecoder.decodeNullableSerializableElement(descriptor, 7,
                                StringSerializer, contentType)
                        bitMask0 = bitMask0 or 0x80
                    }
                    8 -> {
                        description = compositeDecoder.decodeNullableSerializableElement(descriptor, 8,
                                StringSerializer, description)
                        bitMask0 = bitMask0 or 0x100
                    }
                    9 -> {
                        length = compositeDecoder.decodeNullableSerializableElement(descriptor, 9, LongSerializer,
                                length)
                        // 0x200 is 1 shl 9, the bit for length at index 9.
                        bitMask0 = bitMask0 or 0x200
                    }
                    10 -> {
                        folder = compositeDecoder.decodeNullableSerializableElement(descriptor, 10,
                                BooleanSerializer, folder)
                        bitMask0 = bitMask0 or 0x400
                    }
                    11 -> {
                        parentId = compositeDecoder.decodeNullableSerializableElement(descriptor, 11,
                                StringSerializer, parentId)
                        bitMask0 = bitMask0 or 0x800
                    }
                    12 -> {
                        appRoot = compositeDecoder.decodeNullableSerializableElement(descriptor, 12,
                                BooleanSerializer, appRoot)
                        bitMask0 = bitMask0 or 0x1000
                    }
                    13 -> {
                        subscriptionToken = compositeDecoder.decodeNullableSerializableElement(descriptor, 13,
                                StringSerializer, subscriptionToken)
                        bitMask0 = bitMask0 or 0x2000
                    }
                    14 -> {
                        likeCountResponse = compositeDecoder.decodeNullableSerializableElement(descriptor, 14,
                                LikeCountResponseSerializer, likeCountResponse)
                        bitMask0 = bitMask0 or 0x4000
                    }
                    15 -> {
                        commentCount = compositeDecoder.decodeNullableSerializableElement(descriptor, 15,
                                IntSerializer, commentCount)
                        bitMask0 = bitMask0 or 0x8000
                    }
                    16 -> {
                        permissions = compositeDecoder.decodeNullableSerializableElement(descriptor, 16,
                                PermissionsResponseSerializer, permissions)
                        bitMask0 = bitMask0 or 0x10000
                    }
                    17 -> {
                        imageMetaData = compositeDecoder.decodeNullableSerializableElement(descriptor, 17,
                                ImageMetaDataResponseSerializer, imageMetaData)
                        bitMask0 = bitMask0 or 0x20000
                    }
                    18 -> {
                        subscribedForNotifications = compositeDecoder.decodeBooleanElement(descriptor, 18)
                        bitMask0 = bitMask0 or 0x40000
                    }
                    19 -> {
                        authorName = compositeDecoder.decodeNullableSerializableElement(descriptor, 19,
                                StringSerializer, authorName)
                        bitMask0 = bitMask0 or 0x80000
                    }
                    20 -> {
                        sender = compositeDecoder.decodeNullableSerializableElement(descriptor, 20,
                                SenderItemResponseSerializer, sender)
                        bitMask0 = bitMask0 or 0x100000
                    }
                    21 -> {
                        realTargetId = compositeDecoder.decodeStringElement(descriptor, 21)
                        // 0x200000 is 1 shl 21, the highest bit. The full mask for all 22 elements
                        // is 0x3FFFFF = 4194303.
                        bitMask0 = bitMask0 or 0x200000
                    }
                    // DECODE_DONE ends the loop. Any other index outside 0..21 aborts decoding
                    // with UnknownFieldException, before endStructure is reached.
                    CompositeDecoder.DECODE_DONE -> cursor = 0
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // Must follow the last element read so the format can finish the structure, for example by
        // consuming a closing delimiter.
        compositeDecoder.endStructure(descriptor)
        // bitMask0 goes first so the constructor receives which elements were actually read
        // together with their values. Required locals such as id can still be null here if the
        // keyed path never saw them. The trailing argument is always passed as null.
        return FileDetails(bitMask0, id, senderId, name, displayName, created, modified, typeName,
                contentType, description, length, folder, parentId, appRoot, subscriptionToken,
                likeCountResponse, commentCount, permissions, imageMetaData, subscribedForNotifications,
                authorName, sender, realTargetId, null)
    }

    /**
     * Opens a structure with the shared descriptor, writes the elements, then closes it. The begin
     * and end calls must bracket writeSelf.
     */
    override fun serialize(encoder: Encoder, value: FileDetails) {
        val descriptor = this.descriptor
        val compositeEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
        writeSelf(value, compositeEncoder, descriptor)
        compositeEncoder.endStructure(descriptor)
    }

    /**
     * The casts are unchecked because childSerializers returns KSerializer<*>. Each cast assumes
     * the array position matches the element type, so reordering that array without updating these
     * casts breaks encoding.
     */
    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: FileDetails, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        // childSerializers builds a new array on every call, so each serialize call allocates one.
        val serializers = childSerializers()
        // Required elements 0, 1, 4 and 5 are written every time, in index order.
        output.encodeSerializableElement(serialDesc, 0, serializers[0] as SerializationStrategy<String>, value.id)
        output.encodeSerializableElement(serialDesc, 1, serializers[1] as SerializationStrategy<String>, value.senderId)
        // An optional element is written when the format asks for defaults or the value differs
        // from its default. With name = null and a format that skips defaults, index 2 is left
        // out, and decoding then leaves its bit 0x4 clear.
        if (output.shouldEncodeElementDefault(serialDesc, 2) || value.name != null) {
            output.encodeSerializableElement(serialDesc, 2, serializers[2] as SerializationStrategy<String?>, value.name)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 3) || value.displayName != null) {
            output.encodeSerializableElement(serialDesc, 3, serializers[3] as SerializationStrategy<String?>, value.displayName)
        }
        output.encodeSerializableElement(serialDesc, 4, serializers[4] as SerializationStrategy<Long>, value.created)
        output.encodeSerializableElement(serialDesc, 5, serializers[5] as SerializationStrategy<Long>, value.modified)
        if (output.shouldEncodeElementDefault(serialDesc, 6) || value.typeName != null) {
            output.encodeSerializableElement(serialDesc, 6, serializers[6] as SerializationStrategy<String?>, value.typeName)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 7) || value.contentType != null) {
            output.encodeSerializableElement(serialDesc, 7, serializers[7] as SerializationStrategy<String?>, value.contentType)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 8) || value.description != null) {
            output.encodeSerializableElement(serialDesc, 8, serializers[8] as SerializationStrategy<String?>, value.description)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 9) || value.length != null) {
            output.encodeSerializableElement(serialDesc, 9, serializers[9] as SerializationStrategy<Long?>, value.length)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 10) || value.folder != null) {
            output.encodeSerializableElement(serialDesc, 10, serializers[10] as SerializationStrategy<Boolean?>, value.folder)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 11) || value.parentId != null) {
            output.encodeSerializableElement(serialDesc, 11, serializers[11] as SerializationStrategy<String?>, value.parentId)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 12) || value.appRoot != null) {
            output.encodeSerializableElement(serialDesc, 12, serializers[12] as SerializationStrategy<Boolean?>, value.appRoot)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 13) || value.subscriptionToken != null) {
            output.encodeSerializableElement(serialDesc, 13, serializers[13] as SerializationStrategy<String?>, value.subscriptionToken)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 14) || value.likeCountResponse != null) {
            output.encodeSerializableElement(serialDesc, 14, serializers[14] as SerializationStrategy<LikeCountResponse?>, value.likeCountResponse)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 15) || value.commentCount != null) {
            output.encodeSerializableElement(serialDesc, 15, serializers[15] as SerializationStrategy<Int?>, value.commentCount)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 16) || value.permissions != null) {
            output.encodeSerializableElement(serialDesc, 16, serializers[16] as SerializationStrategy<PermissionsResponse?>, value.permissions)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 17) || value.imageMetaData != null) {
            output.encodeSerializableElement(serialDesc, 17, serializers[17] as SerializationStrategy<ImageMetaDataResponse?>, value.imageMetaData)
        }
        // The default here is false, not null. subscribedForNotifications = false is omitted
        // unless defaults are requested, and true is always written.
        if (output.shouldEncodeElementDefault(serialDesc, 18) || value.subscribedForNotifications != false) {
            output.encodeSerializableElement(serialDesc, 18, serializers[18] as SerializationStrategy<Boolean>, value.subscribedForNotifications)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 19) || value.authorName != null) {
            output.encodeSerializableElement(serialDesc, 19, serializers[19] as SerializationStrategy<String?>, value.authorName)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 20) || value.sender != null) {
            output.encodeSerializableElement(serialDesc, 20, serializers[20] as SerializationStrategy<SenderItemResponse?>, value.sender)
        }
        // The default compared against is the object's own id. With id "a" and realTargetId "a"
        // the element is skipped unless defaults are requested; with realTargetId "b" it is
        // written.
        if (output.shouldEncodeElementDefault(serialDesc, 21) || value.realTargetId != value.id) {
            output.encodeSerializableElement(serialDesc, 21, serializers[21] as SerializationStrategy<String>, value.realTargetId)
        }
    }
}
